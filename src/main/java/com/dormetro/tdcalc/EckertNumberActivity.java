/*
 * Gives FormulaActivity the velocity, specific heat and temperature difference names, in the order
 * compute reads them.
 */
package com.dormetro.tdcalc;

/**
 * Eckert number: Ec = v² / (cp·ΔT).
 */
public class EckertNumberActivity extends FormulaActivity {

    public EckertNumberActivity() {
        super(R.string.eckert_tchead, R.string.eckert_tcname, R.string.eckert_tcdefinition,
                R.string.eckert_velocity_tcname,
                R.string.eckert_specificheat_tcname,
                R.string.eckert_deltat_tcname);
    }

    @Override
    double compute(double[] values) {
        // v 10, cp 1000 and ΔT 2 give 100 / 2000 = 0.05.
        return values[0] * values[0] / (values[1] * values[2]);
    }
}
