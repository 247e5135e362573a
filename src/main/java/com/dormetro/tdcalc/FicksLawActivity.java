/*
 * Supplies the diffusion coefficient, concentration change and distance names, and compute applies
 * the sign of Fick's law.
 */
package com.dormetro.tdcalc;

/**
 * Diffusion flux by Fick's first law: J = −D·ΔC / Δx.
 */
public class FicksLawActivity extends FormulaActivity {

    public FicksLawActivity() {
        super(R.string.ficks_tchead, R.string.ficks_tcname, R.string.ficks_tcdefinition,
                R.string.ficks_coefficient_tcname,
                R.string.ficks_concentration_tcname,
                R.string.ficks_distance_tcname);
    }

    @Override
    double compute(double[] values) {
        // D 2, ΔC 3 and Δx 0.5 give −12, and the leading minus points the flux against a rising
        // concentration.
        return -values[0] * values[1] / values[2];
    }
}
