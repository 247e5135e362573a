/*
 * Uses one input, so FormulaActivity hides the other three layout fields.
 */
package com.dormetro.tdcalc;

/**
 * Volumetric expansion coefficient from the linear one: β = 3·α.
 */
public class ThermalRelationshipActivity extends FormulaActivity {

    public ThermalRelationshipActivity() {
        super(R.string.thermalrel_tchead, R.string.thermalrel_tcname, R.string.thermalrel_tcdefinition,
                R.string.thermalrel_linear_tcname);
    }

    @Override
    double compute(double[] values) {
        // α 0.5 gives 1.5.
        return 3 * values[0];
    }
}
