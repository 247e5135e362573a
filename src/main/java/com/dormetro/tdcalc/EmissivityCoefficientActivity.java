/*
 * Fills the inherited name and value arrays for the table screen it extends and computes nothing.
 */
package com.dormetro.tdcalc;

/**
 * Reference table of the emissivities of common surfaces near room temperature.
 */
public class EmissivityCoefficientActivity extends SurfaceAbsorptivitiesActivity {

	public EmissivityCoefficientActivity() {
		// Each surface lines up by index with its entry in absorptivityValues, thirteen in each
		// array, and the values stay text so that ranges show as written.
		surfaceNames = new String[] { "Aluminum, polished", "Aluminum, oxidized", "Brick, red rough", "Concrete",
				"Copper, polished", "Copper, oxidized", "Glass, smooth", "Ice", "Iron, rusted", "Black lacquer paint",
				"Steel, polished", "Water", "Wood, oak planed" };
		absorptivityValues = new String[] { "0.04 - 0.06", "0.11 - 0.19", "0.93", "0.85", "0.02 - 0.05", "0.78",
				"0.92 - 0.94", "0.97", "0.61 - 0.85", "0.96 - 0.98", "0.07", "0.95 - 0.96", "0.90" };
	}
}
