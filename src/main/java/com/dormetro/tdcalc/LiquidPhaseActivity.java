/*
 * Supplies the temperature, viscosity and radius names, and compute scales the temperature by the
 * Boltzmann constant before dividing.
 */
package com.dormetro.tdcalc;

/**
 * Diffusion coefficient of a particle in a liquid (Stokes-Einstein): D = kB·T / (6π·μ·r).
 */
public class LiquidPhaseActivity extends FormulaActivity {

    /** Boltzmann constant kB (J/K) */
    private static final double BOLTZMANN = 1.380649e-23;

    public LiquidPhaseActivity() {
        super(R.string.liquidphase_tchead, R.string.liquidphase_tcname, R.string.liquidphase_tcdefinition,
                R.string.liquidphase_temperature_tcname,
                R.string.liquidphase_viscosity_tcname,
                R.string.liquidphase_radius_tcname);
    }

    @Override
    double compute(double[] values) {
        // The parentheses keep all of 6π·μ·r in the denominator; T 300, μ 0.001 and r 1e-9 give
        // about 2.2e-10.
        return BOLTZMANN * values[0] / (6 * Math.PI * values[1] * values[2]);
    }
}
