/*
 * Fills the inherited name and value arrays with fifteen materials; the values are strings so that
 * ranges stay as written.
 */
package com.dormetro.tdcalc;

/**
 * Reference table of the thermal conductivities of common materials near room temperature, in
 * W/(m·K).
 */
public class ThermalCommonActivity extends SurfaceAbsorptivitiesActivity {

	public ThermalCommonActivity() {
		surfaceNames = new String[] { "Air", "Aluminum", "Brick", "Concrete", "Copper", "Glass", "Gold", "Ice",
				"Iron", "Polystyrene foam", "Silver", "Steel, carbon", "Steel, stainless", "Water", "Wood, oak" };
		// Index i holds the conductivity of surfaceNames[i]; for example, Copper at index 4 pairs
		// with 385 - 401.
		absorptivityValues = new String[] { "0.026", "205 - 237", "0.6 - 1.0", "1.0 - 1.8", "385 - 401", "0.8 - 1.0",
				"318", "2.2", "80", "0.033", "429", "43 - 54", "16", "0.6", "0.17" };
	}
}
