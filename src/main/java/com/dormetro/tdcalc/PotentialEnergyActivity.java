/*
 * Asks only for mass and height, because gravity is a fixed constant, so FormulaActivity shows two
 * inputs.
 */
package com.dormetro.tdcalc;

/**
 * Potential energy of a raised mass: E = m·g·h.
 */
public class PotentialEnergyActivity extends FormulaActivity {

    /** Standard gravity g (m/s²) */
    private static final double GRAVITY = 9.80665;

    public PotentialEnergyActivity() {
        super(R.string.potential_tchead, R.string.potential_tcname, R.string.potential_tcdefinition,
                R.string.potential_mass_tcname, R.string.potential_height_tcname);
    }

    @Override
    double compute(double[] values) {
        // m 10 and h 2 give 10 · 9.80665 · 2 = 196.133.
        return values[0] * GRAVITY * values[1];
    }
}
