/*
 * Supplies the thickness and conductivity names, and compute divides thickness by conductivity.
 */
package com.dormetro.tdcalc;

/**
 * Thermal resistance of a layer: R = d / k.
 */
public class ThermalResistivityActivity extends FormulaActivity {

    public ThermalResistivityActivity() {
        super(R.string.thermalres_tchead, R.string.thermalres_tcname, R.string.thermalres_tcdefinition,
                R.string.thermalres_thickness_tcname, R.string.thermalres_conductivity_tcname);
    }

    @Override
    double compute(double[] values) {
        // d 0.2 and k 0.04 give 5.
        return values[0] / values[1];
    }
}
