/*
 * Supplies the initial and final area and temperature names, and compute reads them as A1, A2, T1
 * and T2.
 */
package com.dormetro.tdcalc;

/**
 * Area expansion coefficient from two areas and two temperatures: (A2 − A1) / (A1·(T2 − T1)).
 */
public class ThermalAreaActivity extends FormulaActivity {

    public ThermalAreaActivity() {
        super(R.string.thermalarea_tchead, R.string.thermalarea_tcname, R.string.thermalarea_tcdefinition,
                R.string.thermalarea_initialarea_tcname,
                R.string.thermalarea_finalarea_tcname,
                R.string.thermalarea_initialtemp_tcname,
                R.string.thermalarea_finaltemp_tcname);
    }

    @Override
    double compute(double[] values) {
        // A1 2, A2 2.002, T1 20 and T2 70 give 0.002 / 100 = 2e-5; equal temperatures divide by
        // zero.
        return (values[1] - values[0]) / (values[0] * (values[3] - values[2]));
    }
}
