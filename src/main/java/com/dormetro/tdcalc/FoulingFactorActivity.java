/*
 * Gives FormulaActivity the fouled and clean coefficient names, and compute subtracts their
 * reciprocals.
 */
package com.dormetro.tdcalc;

/**
 * Fouling factor from the overall coefficients fouled and clean: Rf = 1/Uf − 1/Uc.
 */
public class FoulingFactorActivity extends FormulaActivity {

    public FoulingFactorActivity() {
        super(R.string.fouling_tchead, R.string.fouling_tcname, R.string.fouling_tcdefinition,
                R.string.fouling_fouled_tcname, R.string.fouling_clean_tcname);
    }

    @Override
    double compute(double[] values) {
        // Uf 400 and Uc 500 give 0.0025 − 0.002 = 0.0005.
        return 1 / values[0] - 1 / values[1];
    }
}
