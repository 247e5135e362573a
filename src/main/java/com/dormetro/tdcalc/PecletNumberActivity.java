/*
 * Supplies the length, velocity and diffusivity names; compute has the same shape as
 * NusseltNumberActivity's.
 */
package com.dormetro.tdcalc;

/**
 * Peclet number: Pe = L·v / α.
 */
public class PecletNumberActivity extends FormulaActivity {

    public PecletNumberActivity() {
        super(R.string.peclet_tchead, R.string.peclet_tcname, R.string.peclet_tcdefinition,
                R.string.peclet_length_tcname,
                R.string.peclet_velocity_tcname,
                R.string.peclet_diffusivity_tcname);
    }

    @Override
    double compute(double[] values) {
        // L 2, v 3 and α 0.5 give 12.
        return values[0] * values[1] / values[2];
    }
}
