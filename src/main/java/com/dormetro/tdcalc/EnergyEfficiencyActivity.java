/*
 * Feeds FormulaActivity the output and input energy names, and compute divides the first parsed
 * value by the second.
 */
package com.dormetro.tdcalc;

/**
 * Energy efficiency from the useful energy out and the energy in: η = out / in.
 */
public class EnergyEfficiencyActivity extends FormulaActivity {

    public EnergyEfficiencyActivity() {
        super(R.string.energyeff_tchead, R.string.energyeff_tcname, R.string.energyeff_tcdefinition,
                R.string.energyeff_out_tcname, R.string.energyeff_in_tcname);
    }

    @Override
    double compute(double[] values) {
        // 80 out and 100 in give 0.8, a fraction rather than a percentage.
        return values[0] / values[1];
    }
}
