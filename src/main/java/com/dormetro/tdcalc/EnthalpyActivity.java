/*
 * Supplies the internal energy, pressure and volume names to FormulaActivity, which passes their
 * parsed values to compute.
 */
package com.dormetro.tdcalc;

/**
 * Enthalpy: H = U + p·V.
 */
public class EnthalpyActivity extends FormulaActivity {

    public EnthalpyActivity() {
        super(R.string.enthalpy_tchead, R.string.enthalpy_tcname, R.string.enthalpy_tcdefinition,
                R.string.enthalpy_internal_tcname,
                R.string.enthalpy_pressure_tcname,
                R.string.enthalpy_volume_tcname);
    }

    @Override
    double compute(double[] values) {
        // U 500, p 100 and V 2 give 500 + 200 = 700.
        return values[0] + values[1] * values[2];
    }
}
