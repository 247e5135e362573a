/*
 * Supplies the heat, mass and temperature change names, and compute inverts HeatStorageActivity's
 * product.
 */
package com.dormetro.tdcalc;

/**
 * Specific heat capacity from heat, mass and temperature change: c = Q / (m·ΔT).
 */
public class SpecificHeatActivity extends FormulaActivity {

    public SpecificHeatActivity() {
        super(R.string.specificheat_tchead, R.string.specificheat_tcname, R.string.specificheat_tcdefinition,
                R.string.specificheat_heat_tcname,
                R.string.specificheat_mass_tcname,
                R.string.specificheat_deltat_tcname);
    }

    @Override
    double compute(double[] values) {
        // Q 8372, m 2 and ΔT 1 give 4186; the parentheses keep m·ΔT together in the denominator.
        return values[0] / (values[1] * values[2]);
    }
}
