/*
 * Supplies the heat flow, thickness, area and temperature difference names, which uses all four
 * layout inputs.
 */
package com.dormetro.tdcalc;

/**
 * Thermal conductivity from heat flow rate, thickness, area and temperature difference: k = Q·L / (A·ΔT).
 */
public class ThermalConductivityActivity extends FormulaActivity {

    public ThermalConductivityActivity() {
        super(R.string.thermalcond_tchead, R.string.thermalcond_tcname, R.string.thermalcond_tcdefinition,
                R.string.thermalcond_heatflow_tcname,
                R.string.thermalcond_thickness_tcname,
                R.string.thermalcond_area_tcname,
                R.string.thermalcond_deltat_tcname);
    }

    @Override
    double compute(double[] values) {
        // Inverts HeatFlowActivity: Q 120, L 0.5, A 3 and ΔT 10 give 60 / 30 = 2.
        return values[0] * values[1] / (values[2] * values[3]);
    }
}
