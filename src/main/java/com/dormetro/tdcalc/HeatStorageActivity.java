/*
 * Gives FormulaActivity the mass, specific heat and temperature change names, and compute
 * multiplies the three parsed values.
 */
package com.dormetro.tdcalc;

/**
 * Heat stored by a mass: Q = m·c·ΔT.
 */
public class HeatStorageActivity extends FormulaActivity {

    public HeatStorageActivity() {
        super(R.string.heatstorage_tchead, R.string.heatstorage_tcname, R.string.heatstorage_tcdefinition,
                R.string.heatstorage_mass_tcname,
                R.string.heatstorage_specificheat_tcname,
                R.string.heatstorage_deltat_tcname);
    }

    @Override
    double compute(double[] values) {
        // m 2, c 4186 and ΔT 10 give 83720.
        return values[0] * values[1] * values[2];
    }
}
