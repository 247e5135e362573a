/*
 * Supplies the diffusivity, time and length names to FormulaActivity, and compute squares the last
 * of them.
 */
package com.dormetro.tdcalc;

/**
 * Fourier number: Fo = α·t / L².
 */
public class FourierNumberActivity extends FormulaActivity {

    public FourierNumberActivity() {
        super(R.string.fourier_tchead, R.string.fourier_tcname, R.string.fourier_tcdefinition,
                R.string.fourier_diffusivity_tcname,
                R.string.fourier_time_tcname,
                R.string.fourier_length_tcname);
    }

    @Override
    double compute(double[] values) {
        // α 2, t 3 and L 2 give 6 / 4 = 1.5.
        return values[0] * values[1] / (values[2] * values[2]);
    }
}
