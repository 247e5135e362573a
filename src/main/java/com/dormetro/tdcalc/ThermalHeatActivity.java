/*
 * Fills the inherited name and value arrays with fourteen substances, each value at the same index
 * as its name.
 */
package com.dormetro.tdcalc;

/**
 * Reference table of the specific heats of common substances near room temperature, in J/(kg·K).
 */
public class ThermalHeatActivity extends SurfaceAbsorptivitiesActivity {

	public ThermalHeatActivity() {
		surfaceNames = new String[] { "Air", "Aluminum", "Concrete", "Copper", "Ethanol", "Glass", "Granite",
				"Ice (0 °C)", "Iron", "Lead", "Mercury", "Steam (100 °C)", "Water", "Wood" };
		// Values are strings, so the wood range shows as typed.
		absorptivityValues = new String[] { "1005", "897", "880", "385", "2440", "840", "790", "2090", "449",
				"129", "140", "2010", "4186", "1200 - 2300" };
	}
}
