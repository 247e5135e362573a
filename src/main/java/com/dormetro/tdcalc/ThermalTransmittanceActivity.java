/*
 * Supplies the heat flow, area and temperature difference names, and compute divides heat flow by
 * the product of the other two.
 */
package com.dormetro.tdcalc;

/**
 * Thermal transmittance (U-value): U = Q / (A·ΔT).
 */
public class ThermalTransmittanceActivity extends FormulaActivity {

    public ThermalTransmittanceActivity() {
        super(R.string.thermaltrans_tchead, R.string.thermaltrans_tcname, R.string.thermaltrans_tcdefinition,
                R.string.thermaltrans_heatflow_tcname,
                R.string.thermaltrans_area_tcname,
                R.string.thermaltrans_deltat_tcname);
    }

    @Override
    double compute(double[] values) {
        // Q 200, A 10 and ΔT 20 give 1.
        return values[0] / (values[1] * values[2]);
    }
}
