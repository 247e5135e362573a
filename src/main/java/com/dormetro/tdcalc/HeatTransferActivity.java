/*
 * Supplies the coefficient, area and temperature difference names; compute is the same three-value
 * product as HeatStorageActivity's.
 */
package com.dormetro.tdcalc;

/**
 * Heat transfer rate from a heat transfer coefficient: Q = h·A·ΔT.
 */
public class HeatTransferActivity extends FormulaActivity {

    public HeatTransferActivity() {
        super(R.string.heattransfer_tchead, R.string.heattransfer_tcname, R.string.heattransfer_tcdefinition,
                R.string.heattransfer_coefficient_tcname,
                R.string.heattransfer_area_tcname,
                R.string.heattransfer_deltat_tcname);
    }

    @Override
    double compute(double[] values) {
        // h 25, A 2 and ΔT 10 give 500.
        return values[0] * values[1] * values[2];
    }
}
