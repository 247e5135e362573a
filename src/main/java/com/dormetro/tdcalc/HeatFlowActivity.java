/*
 * Supplies four names (conductivity, area, temperature difference and thickness), so all four
 * layout inputs stay visible.
 */
package com.dormetro.tdcalc;

/**
 * Heat flow rate through a layer: Q = k·A·ΔT / L.
 */
public class HeatFlowActivity extends FormulaActivity {

    public HeatFlowActivity() {
        super(R.string.heatflow_tchead, R.string.heatflow_tcname, R.string.heatflow_tcdefinition,
                R.string.heatflow_conductivity_tcname,
                R.string.heatflow_area_tcname,
                R.string.heatflow_deltat_tcname,
                R.string.heatflow_thickness_tcname);
    }

    @Override
    double compute(double[] values) {
        // k 2, A 3, ΔT 10 and L 0.5 give 60 / 0.5 = 120.
        return values[0] * values[1] * values[2] / values[3];
    }
}
