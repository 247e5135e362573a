/*
 * Supplies the conductivity, density and specific heat names, and compute divides the first by the
 * product of the other two.
 */
package com.dormetro.tdcalc;

/**
 * Thermal diffusivity from conductivity, density and specific heat: α = k / (ρ·cp).
 */
public class ThermalDiffusivityActivity extends FormulaActivity {

    public ThermalDiffusivityActivity() {
        super(R.string.thermaldiff_tchead, R.string.thermaldiff_tcname, R.string.thermaldiff_tcdefinition,
                R.string.thermaldiff_conductivity_tcname,
                R.string.thermaldiff_density_tcname,
                R.string.thermaldiff_specificheat_tcname);
    }

    @Override
    double compute(double[] values) {
        // k 50, ρ 10 and cp 0.5 give 10; the parentheses keep ρ·cp together.
        return values[0] / (values[1] * values[2]);
    }
}
