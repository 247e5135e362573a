/*
 * Reuses the table screen it extends to list constants, filling its name and value arrays with
 * nine entries each.
 */
package com.dormetro.tdcalc;

/**
 * Reference table of the Stefan-Boltzmann constant in common units and the other radiation
 * constants.
 */
public class RadiationConstantActivity extends SurfaceAbsorptivitiesActivity {

	public RadiationConstantActivity() {
		surfaceNames = new String[] { "Stefan-Boltzmann constant σ", "σ as the calculators use it", "σ, imperial",
				"σ, cgs", "σ, calories", "σ, kilocalories", "First radiation constant c1 = 2πhc²",
				"Second radiation constant c2 = hc/k", "Wien's displacement constant b" };
		// Values are text with their units included, so each entry carries its own unit and
		// superscript exponent, and nothing here is parsed.
		absorptivityValues = new String[] { "5.670374419 × 10⁻⁸ W/(m²·K⁴)", "5.6703 × 10⁻⁸ W/(m²·K⁴)",
				"1.714 × 10⁻⁹ Btu/(h·ft²·°R⁴)", "5.670374419 × 10⁻⁵ erg/(s·cm²·K⁴)", "1.354 × 10⁻¹² cal/(s·cm²·K⁴)",
				"4.876 × 10⁻⁸ kcal/(h·m²·K⁴)", "3.741771852 × 10⁻¹⁶ W·m²", "1.438776877 × 10⁻² m·K",
				"2.897771955 × 10⁻³ m·K" };
	}
}
