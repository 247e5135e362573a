/*
 * Checks the main screen: its three tabs, the calculators list in several languages, search
 * filtering, and which screen each row of each tab starts. start sets the resource qualifiers to a
 * language before the activity is built, so each call yields a screen in that language. names
 * reads the display name from column 1 of each cursor row the list's adapter returns. Taps go
 * through Screens.tap, which returns the started intent without launching it, so these tests
 * inspect intents only.
 */
package com.dormetro.tdcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Each language, the first name of its sorted list, and its name of Work (id 20). */
    private static final String[][] LANGUAGES = {
            {"en", "Carnot Efficiency (Carnot Cycle)", "Work"},
            {"de", "Arbeit", "Arbeit"},
            {"fr", "Capacité thermique spécifique", "Travail"},
            {"es", "Almacenamiento de calor", "Trabajo"},
            {"pt", "Armazenamento de calor", "Trabalho"},
            {"it", "Calore specifico", "Lavoro"},
            {"nl", "Arbeid", "Arbeid"}};

    /**
     * Qualifiers must be set before Screens.main builds the activity, and they stay in force for
     * later builds in the same test, which is why every pass calls start.
     */
    private static MainActivity start(String language) {
        RuntimeEnvironment.setQualifiers(language);
        return Screens.main();
    }

    /**
     * Each adapter item is a Cursor positioned on its row, and column 1 holds the shown name, e.g.
     * "Work" for id 20 in English.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((Cursor) list.getAdapter().getItem(i)).getString(1));
        }
        return names;
    }

    @Test
    public void startsOnThreeTabs() {
        PagerAdapter tabs = ((ViewPager) start("en").findViewById(R.id.pager)).getAdapter();
        assertEquals(3, tabs.getCount());
        assertEquals("Calculators", tabs.getPageTitle(0));
        assertEquals("Converters", tabs.getPageTitle(1));
        assertEquals("Reference", tabs.getPageTitle(2));
    }

    @Test
    public void listsTheCalculatorsInTheDeviceLanguageSorted() {
        for (String[] language : LANGUAGES) {
            List<String> names = names((ListView) start(language[0]).findViewById(R.id.thermolist));
            // Every language must list all 32 calculators, and the first name shows that sorting
            // follows that language's names, e.g. "Arbeit" leads in German.
            assertEquals(language[0], 32, names.size());
            assertEquals(language[1], names.get(0));
            assertTrue(names.contains(language[2]));
        }
        // Only the English list is compared with a full case-insensitive sort; the other languages
        // are checked by their first entry alone.
        List<String> english = names((ListView) start("en").findViewById(R.id.thermolist));
        List<String> sorted = new ArrayList<String>(english);
        sorted.sort(String.CASE_INSENSITIVE_ORDER);
        assertEquals(sorted, english);
    }

    @Test
    public void searchFiltersTheListInEveryLanguage() {
        MainActivity activity = start("en");
        SearchView search = (SearchView) activity.findViewById(R.id.search_calculators);
        ListView list = (ListView) activity.findViewById(R.id.thermolist);
        // Matching ignores case and finds the text anywhere in a name, as "Radiation Heat
        // Transfer" shows. Submit is false, so only the text change does the filtering.
        search.setQuery("HEAT", false);
        assertEquals(List.of("Heat Flow", "Heat Storage", "Heat Transfer Rate", "Radiation Heat Transfer",
                "Specific Heat Capacity"), names(list));
        // An empty query restores all 32 rows.
        search.setQuery("", false);
        assertEquals(32, names(list).size());

        for (String[] language : LANGUAGES) {
            activity = start(language[0]);
            search = (SearchView) activity.findViewById(R.id.search_calculators);
            list = (ListView) activity.findViewById(R.id.thermolist);
            // The lowercased name of Work must match exactly one row in each language, so no other
            // calculator's name may contain it.
            search.setQuery(language[2].toLowerCase(), false);
            assertEquals(List.of(language[2]), names(list));
        }
    }

    @Test
    public void tappingACalculatorOpensItsScreenByRowId() {
        // Indexed by row id: ids run from 1 to 32, so index 0 is null and never looked up.
        Class<?>[] byId = {null, EnergyEfficiencyActivity.class, RadiationHeatActivity.class,
                SpecificHeatActivity.class, ThermalConductivityActivity.class, ThermalDiffusivityActivity.class,
                ThermalLinearActivity.class, ThermalRelationshipActivity.class, HeatFlowActivity.class,
                HeatTransferActivity.class, FourierNumberActivity.class, NusseltNumberActivity.class,
                PrandtlNumberActivity.class, EckertNumberActivity.class, LewisNumberActivity.class,
                LiquidPhaseActivity.class, PecletNumberActivity.class, SherwoodNumberActivity.class,
                FoulingFactorActivity.class, HeatStorageActivity.class, WorkActivity.class,
                PotentialEnergyActivity.class, KineticEnergyActivity.class, RankineEfficiencyActivity.class,
                ThermalResistivityActivity.class, ThermalTransmittanceActivity.class, EnthalpyActivity.class,
                EntropyActivity.class, ThermalVolumetricActivity.class, CarnotEfficiencyActivity.class,
                StefanBoltzmannActivity.class, ThermalAreaActivity.class, FicksLawActivity.class};
        MainActivity activity = start("en");
        ListView list = (ListView) activity.findViewById(R.id.thermolist);
        for (int position = 0; position < 32; position++) {
            // The id at each position picks the expected screen, so the check holds whatever order
            // the names sort into.
            Class<?> expected = byId[(int) list.getAdapter().getItemId(position)];
            assertEquals(expected.getName(), Screens.tap(activity, list, position).getComponent().getClassName());
        }

        // Filtered, in another language, Work is still id 20
        activity = start("de");
        list = (ListView) activity.findViewById(R.id.thermolist);
        ((SearchView) activity.findViewById(R.id.search_calculators)).setQuery("arb", false);
        // Position 0 of the filtered German list must still carry id 20 and open WorkActivity.
        assertEquals(WorkActivity.class.getName(), Screens.tap(activity, list, 0).getComponent().getClassName());
    }

    @Test
    public void convertersTabOpensTheUnitOrTemperatureConverter() {
        MainActivity activity = start("en");
        ListView list = (ListView) activity.findViewById(R.id.converter_list);
        // Twenty rows: nineteen unit quantities plus temperature at position 11.
        assertEquals(20, list.getAdapter().getCount());
        for (int position = 0; position < 20; position++) {
            Intent intent = Screens.tap(activity, list, position);
            if (position == 11) {
                assertEquals(TemperatureActivity.class.getName(), intent.getComponent().getClassName());
                assertFalse(intent.hasExtra("UNIT"));
            } else {
                assertEquals(UnitActivity.class.getName(), intent.getComponent().getClassName());
                // The UNIT extra skips temperature: positions 0 to 10 pass their own number and
                // later ones pass one less, e.g. position 12 passes 11.
                assertEquals(position < 11 ? position : position - 1, intent.getIntExtra("UNIT", -1));
            }
        }
    }

    @Test
    public void referenceTabOpensEachScreen() {
        MainActivity activity = start("en");
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
        // Idling after the page switch lets the pager finish it before the reference list is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) activity.findViewById(R.id.reference_list);
        Class<?>[] screens = {EmissivityCoefficientActivity.class, LawsThermodynamicsActivity.class,
                RadiationConstantActivity.class, SurfaceAbsorptivitiesActivity.class, ThermalCommonActivity.class,
                ThermalHeatActivity.class};
        assertEquals(screens.length, list.getAdapter().getCount());
        for (int position = 0; position < screens.length; position++) {
            assertEquals(screens[position].getName(), Screens.tap(activity, list, position).getComponent().getClassName());
        }
        // Each tap started exactly one screen, and each was popped in the loop, so nothing extra
        // is left queued.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
