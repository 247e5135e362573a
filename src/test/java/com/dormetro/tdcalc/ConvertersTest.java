/*
 * Checks every converter screen by opening it from the converters tab of one main screen, choosing
 * a unit in its spinner, typing a value and reading the result list back as a map from unit to
 * shown text. CONVERSIONS drives the first test, and choose and shown are the only ways the tests
 * touch a converter's spinner and list. Expected values are compared as exact strings, so the
 * converter's number formatting is tested as well as its arithmetic.
 */
package com.dormetro.tdcalc;

import static com.dormetro.tdcalc.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The unit and temperature converters, opened from the converters tab. */
@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    /** Position in the tab, its title, the unit chosen, the typed value, then units and what they show. */
    private static final String[][] CONVERSIONS = {
            {"0", "Area", "hectare", "1", "m²", "10000", "acre", "2.471053815"},
            {"1", "Density", "g/cm³", "1", "kg/m³", "1000", "lb/ft³", "62.42796058"},
            {"2", "Energy", "kWh", "1", "J", "3600000", "Btu", "3412.141633"},
            {"3", "Force", "lbf", "1", "N", "4.448221615", "kgf", "0.45359237"},
            {"4", "Heat Flux", "Btu/(h·ft²)", "1", "W/m²", "3.154590745"},
            {"5", "Heat Transfer Coefficient", "Btu/(h·ft²·°F)", "1", "W/(m²·K)", "5.678263341"},
            {"6", "Length", "mi", "1", "m", "1609.344", "ft", "5280"},
            {"7", "Mass", "lb", "1", "kg", "0.45359237", "oz", "16"},
            {"8", "Power", "hp", "1", "W", "745.6998716"},
            {"9", "Pressure", "atm", "1", "Pa", "101325", "bar", "1.01325"},
            {"10", "Specific Heat Capacity", "Btu/(lb·°F)", "1", "J/(kg·K)", "4186.8"},
            {"12", "Thermal Conductivity", "Btu/(h·ft·°F)", "1", "W/(m·K)", "1.730734666"},
            {"13", "Thermal Expansion", "1/°F", "1", "1/K", "1.8"},
            {"14", "Thermal Resistance", "ft²·h·°F/Btu", "1", "m²·K/W", "0.1761101837"},
            {"15", "Time", "week", "1", "s", "604800", "day", "7"},
            {"16", "Velocity", "knot", "1", "km/h", "1.852"},
            {"17", "Viscosity", "P", "1", "cP", "100"},
            {"18", "Volume", "US gal", "1", "L", "3.785411784"},
            {"19", "Volume Flow Rate", "m³/h", "1", "L/min", "16.66666667"},
            {"11", "Temperature", "°C", "100", "°F", "212", "K", "373.15", "°R", "671.67"},
            {"11", "Temperature", "°F", "-40", "°C", "-40", "K", "233.15"}};

    /**
     * Builds a unit-to-text map from every row of the result list, where each adapter item is a
     * map with "unit" and "value" keys. If two rows named the same unit, the later one would win.
     * An empty list gives an empty map, which the second test relies on.
     */
    private static Map<String, String> shown(Activity converter) {
        ListView list = (ListView) converter.findViewById(R.id.unit_result);
        Map<String, String> shown = new HashMap<String, String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Map<?, ?> row = (Map<?, ?>) list.getAdapter().getItem(i);
            shown.put((String) row.get("unit"), (String) row.get("value"));
        }
        return shown;
    }

    /**
     * Picks the spinner entry whose item equals the unit string, so units must be spelt exactly as
     * the spinner lists them.
     */
    private static void choose(Activity converter, String unit) {
        Spinner spinner = (Spinner) converter.findViewById(R.id.unit_spinner);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (unit.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                // Idling the main looper lets the selection callback, which is delivered later,
                // run before the test reads the list.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no entry matches, so a misspelt unit fails the test instead of leaving
        // the old selection in place.
        throw new AssertionError("no unit " + unit);
    }

    @Test
    public void eachQuantityConvertsIntoItsOtherUnits() {
        MainActivity main = Screens.main();
        for (String[] conversion : CONVERSIONS) {
            // Every row reopens its converter from the same main screen, so the two temperature
            // rows at position 11 each start from a fresh screen.
            Activity converter = Screens.fromTab(main, 1, R.id.converter_list, Integer.parseInt(conversion[0]));
            assertEquals(conversion[1], converter.getTitle().toString());
            choose(converter, conversion[2]);
            type(converter, R.id.unit_value, conversion[3]);
            Map<String, String> shown = shown(converter);
            // The chosen unit must echo the typed value unchanged, e.g. "1" for mi in the Length
            // row.
            assertEquals(conversion[1], conversion[3], shown.get(conversion[2]));
            // The remaining cells are unit/value pairs from index 4, so every row must have an
            // even length; the Length row checks m at 1609.344 and ft at 5280.
            for (int i = 4; i < conversion.length; i += 2) {
                assertEquals(conversion[1] + " " + conversion[i], conversion[i + 1], shown.get(conversion[i]));
            }
        }
    }

    @Test
    public void listFollowsTheChosenUnitAndShowsNothingWithoutANumber() {
        // Length sits at position 6; typing before any unit is chosen, 2 shows as 200 cm under the
        // spinner's initial unit.
        Activity length = Screens.fromTab(Screens.main(), 1, R.id.converter_list, 6);
        type(length, R.id.unit_value, "2");
        assertEquals("200", shown(length).get("cm"));
        // Switching to km without retyping must recompute the list from the text already in the
        // field, so 2 km shows as 2000 m.
        choose(length, "km");
        assertEquals("2000", shown(length).get("m"));
        // A lone sign, a lone point, both together, or nothing are not numbers, and each must
        // empty the list rather than show stale or zero rows.
        for (String partial : new String[] {"-", ".", "-.", ""}) {
            type(length, R.id.unit_value, partial);
            assertEquals(partial, 0, shown(length).size());
        }
        // A number may start with a sign followed by a point, so -.5 km gives -500 m.
        type(length, R.id.unit_value, "-.5");
        assertEquals("-500", shown(length).get("m"));
    }
}
