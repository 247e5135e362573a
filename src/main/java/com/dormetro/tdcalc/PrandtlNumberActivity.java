/*
 * Supplies the specific heat, viscosity and conductivity names, and compute divides the product of
 * the first two by the third.
 */
package com.dormetro.tdcalc;

/**
 * Prandtl number: Pr = cp·μ / k.
 */
public class PrandtlNumberActivity extends FormulaActivity {

    public PrandtlNumberActivity() {
        super(R.string.prandtl_tchead, R.string.prandtl_tcname, R.string.prandtl_tcdefinition,
                R.string.prandtl_specificheat_tcname,
                R.string.prandtl_viscosity_tcname,
                R.string.prandtl_conductivity_tcname);
    }

    @Override
    double compute(double[] values) {
        // cp 1000, μ 0.002 and k 0.5 give 4.
        return values[0] * values[1] / values[2];
    }
}
