/*
 * Supplies the hot and cold temperature names to FormulaActivity, which parses the two inputs and
 * passes them to compute in that order.
 */
package com.dormetro.tdcalc;

/**
 * Carnot efficiency between a hot and a cold reservoir: η = 1 − Tc / Th.
 */
public class CarnotEfficiencyActivity extends FormulaActivity {

    public CarnotEfficiencyActivity() {
        super(R.string.carnot_tchead, R.string.carnot_tcname, R.string.carnot_tcdefinition,
                R.string.carnot_hot_tcname, R.string.carnot_cold_tcname);
    }

    @Override
    double compute(double[] values) {
        // Th 600 and Tc 300 give 1 − 0.5 = 0.5.
        return 1 - values[1] / values[0];
    }
}
