/*
 * Supplies the thermal and mass diffusivity names, and compute divides the first by the second.
 */
package com.dormetro.tdcalc;

/**
 * Lewis number: Le = α / D.
 */
public class LewisNumberActivity extends FormulaActivity {

    public LewisNumberActivity() {
        super(R.string.lewis_tchead, R.string.lewis_tcname, R.string.lewis_tcdefinition,
                R.string.lewis_diffusivity_tcname, R.string.lewis_massdiffusivity_tcname);
    }

    @Override
    double compute(double[] values) {
        // α 3 and D 1.5 give 2.
        return values[0] / values[1];
    }
}
