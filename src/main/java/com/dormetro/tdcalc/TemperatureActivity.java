/*
 * Replaces UnitActivity's chooseUnits, so the UNIT extra is ignored and the title comes from row
 * 11.
 */
package com.dormetro.tdcalc;

/**
 * Converter screen for temperatures. The scales are affine, so each one goes to kelvin as
 * (value + offset) × factor and back from it.
 */
public class TemperatureActivity extends UnitActivity {

    @Override
    void chooseUnits() {
        position = 11;
        names = new String[] {"°C", "°F", "K", "°R"};
        // 100 °C gives (100 + 273.15) × 1 = 373.15 K, then 373.15 × 9/5 − 459.67 = 212 °F.
        factors = new double[] {1, 5.0 / 9, 1, 5.0 / 9};
        offsets = new double[] {273.15, 459.67, 0, 0};
    }
}
