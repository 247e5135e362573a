/*
 * Pairs the heat and temperature names with a compute that divides heat by temperature.
 */
package com.dormetro.tdcalc;

/**
 * Entropy change of heat exchanged at an absolute temperature: ΔS = Q / T.
 */
public class EntropyActivity extends FormulaActivity {

    public EntropyActivity() {
        super(R.string.entropy_tchead, R.string.entropy_tcname, R.string.entropy_tcdefinition,
                R.string.entropy_heat_tcname, R.string.entropy_temperature_tcname);
    }

    @Override
    double compute(double[] values) {
        // Q 600 at T 300 gives 2.
        return values[0] / values[1];
    }
}
