/*
 * Supplies the mass transfer coefficient, length and diffusivity names, and compute divides the
 * product of the first two by the third.
 */
package com.dormetro.tdcalc;

/**
 * Sherwood number: Sh = K·L / D.
 */
public class SherwoodNumberActivity extends FormulaActivity {

    public SherwoodNumberActivity() {
        super(R.string.sherwood_tchead, R.string.sherwood_tcname, R.string.sherwood_tcdefinition,
                R.string.sherwood_coefficient_tcname,
                R.string.sherwood_length_tcname,
                R.string.sherwood_diffusivity_tcname);
    }

    @Override
    double compute(double[] values) {
        // K 0.02, L 0.5 and D 0.001 give 10.
        return values[0] * values[1] / values[2];
    }
}
