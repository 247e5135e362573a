/*
 * Supplies the coefficient, length and conductivity names, and compute divides the product of the
 * first two by the third.
 */
package com.dormetro.tdcalc;

/**
 * Nusselt number: Nu = h·L / k.
 */
public class NusseltNumberActivity extends FormulaActivity {

    public NusseltNumberActivity() {
        super(R.string.nusselt_tchead, R.string.nusselt_tcname, R.string.nusselt_tcdefinition,
                R.string.nusselt_coefficient_tcname,
                R.string.nusselt_length_tcname,
                R.string.nusselt_conductivity_tcname);
    }

    @Override
    double compute(double[] values) {
        // h 50, L 0.2 and k 0.5 give 10 / 0.5 = 20.
        return values[0] * values[1] / values[2];
    }
}
