/*
 * Supplies the initial and final length names plus the temperature names that ThermalAreaActivity
 * also uses, and compute has the same form as that screen's.
 */
package com.dormetro.tdcalc;

/**
 * Linear expansion coefficient from two lengths and two temperatures: α = (L2 − L1) / (L1·(T2 − T1)).
 */
public class ThermalLinearActivity extends FormulaActivity {

    public ThermalLinearActivity() {
        super(R.string.thermallinear_tchead, R.string.thermallinear_tcname, R.string.thermallinear_tcdefinition,
                R.string.thermallinear_initiallength_tcname,
                R.string.thermallinear_finallength_tcname,
                R.string.thermalarea_initialtemp_tcname,
                R.string.thermalarea_finaltemp_tcname);
    }

    @Override
    double compute(double[] values) {
        // L1 1, L2 1.0012, T1 0 and T2 100 give 0.0012 / 100 = 1.2e-5.
        return (values[1] - values[0]) / (values[0] * (values[3] - values[2]));
    }
}
