/*
 * Gives FormulaActivity the mass and velocity names, and compute squares the velocity.
 */
package com.dormetro.tdcalc;

/**
 * Kinetic energy of a moving mass: E = m·v² / 2.
 */
public class KineticEnergyActivity extends FormulaActivity {

    public KineticEnergyActivity() {
        super(R.string.kinetic_tchead, R.string.kinetic_tcname, R.string.kinetic_tcdefinition,
                R.string.kinetic_mass_tcname, R.string.kinetic_velocity_tcname);
    }

    @Override
    double compute(double[] values) {
        // m 4 and v 3 give 4 · 9 / 2 = 18.
        return values[0] * values[1] * values[1] / 2;
    }
}
