/*
 * Checks the reference screens opened from the reference tab. The table screens are checked by
 * title, row count and one known row, and the laws screen by its four statements. Every table
 * screen shows its rows in the list R.id.saresult, with the name in R.id.surface_surface and the
 * value in R.id.surface_absorptivity, whatever the table holds.
 */
package com.dormetro.tdcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reference screens, opened from the reference tab. */
@RunWith(RobolectricTestRunner.class)
public class ReferenceScreensTest {

    /** Position in the tab, its title, the rows it lists, and one row's name and value. */
    private static final Object[][] TABLES = {
            {0, "Emissivity Coefficients", 13, "Ice", "0.97"},
            {2, "Radiation Constant", 9, "σ as the calculators use it", "5.6703 × 10⁻⁸ W/(m²·K⁴)"},
            {3, "Surface Absorptivities", 11, "Aluminum. polished", "0.1 - 0.40"},
            {4, "Thermal Conductivity of Common Materials", 15, "Copper", "385 - 401"},
            {5, "Specific Heat of Common Substances", 14, "Water", "4186"}};

    /**
     * Reads one cell's text from a row built by the adapter.
     */
    private static String cell(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void tablesListTheirRowsWithValues() {
        MainActivity main = Screens.main();
        for (Object[] table : TABLES) {
            // Position 1 is left out of TABLES because the laws screen has no table; its own test
            // below covers it.
            Activity screen = Screens.fromTab(main, 2, R.id.reference_list, (Integer) table[0]);
            assertEquals(table[1], screen.getTitle().toString());
            ListView list = (ListView) screen.findViewById(R.id.saresult);
            assertEquals((String) table[1], table[2], list.getAdapter().getCount());
            boolean found = false;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                // A row counts only when both its name and its value match, and |= keeps any
                // earlier match, so the row may sit anywhere in the list.
                found |= cell(row, R.id.surface_surface).equals(table[3])
                        && cell(row, R.id.surface_absorptivity).equals(table[4]);
            }
            assertTrue((String) table[3], found);
        }
    }

    @Test
    public void lawsScreenStatesTheFourLaws() {
        Activity laws = Screens.fromTab(Screens.main(), 2, R.id.reference_list, 1);
        assertEquals("Laws of Thermodynamics", laws.getTitle().toString());
        // The statements sit two levels below the content root, in the first child of the layout
        // and then its first child, so a change in that nesting breaks the lookup.
        ViewGroup statements = (ViewGroup) ((ViewGroup) laws.findViewById(android.R.id.content)).getChildAt(0);
        statements = (ViewGroup) statements.getChildAt(0);
        String[] names = {"Zeroth law", "First law", "Second law", "Third law"};
        assertEquals(names.length, statements.getChildCount());
        for (int i = 0; i < names.length; i++) {
            // Each statement must start with its law's name and a colon, in order from zeroth to
            // third.
            assertTrue(((TextView) statements.getChildAt(i)).getText().toString().startsWith(names[i] + ":"));
        }
    }
}
