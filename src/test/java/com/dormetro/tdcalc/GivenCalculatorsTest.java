/*
 * Covers calculators that each have their own field ids and their own Clear and Share controls,
 * plus one reference table. Each test gets a fresh main screen, picks a calculator by row id,
 * types values and checks the result field. Results are compared as exact strings where
 * Double.toString is predictable, and within a tolerance where powers of temperature are involved.
 * SCREENS maps each id to its inputs and to its result, Clear and Share ids, so that one loop can
 * check clearing and sharing on every screen. fill, assertShared and assertCleared serve that
 * loop, and the last two are also used by FormulaCalculatorsTest.
 */
package com.dormetro.tdcalc;

import static com.dormetro.tdcalc.Screens.calculator;
import static com.dormetro.tdcalc.Screens.text;
import static com.dormetro.tdcalc.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The six screens of the first commit, opened from the lists. */
@RunWith(RobolectricTestRunner.class)
public class GivenCalculatorsTest {

    /**
     * Replaced before every test by openMain, so no test sees another's typed values.
     */
    private MainActivity main;

    @Before
    public void openMain() {
        main = Screens.main();
    }

    @Test
    public void workIsForceTimesDistance() {
        Activity work = calculator(main, 20);
        type(work, R.id.wkf, "12.5");
        type(work, R.id.wkd, "4");
        // 12.5 × 4 = 50.0, compared as Double.toString prints it.
        assertEquals("50.0", text(work, R.id.wkwk));
    }

    @Test
    public void radiationHeatFollowsStefanBoltzmann() {
        Activity radiation = calculator(main, 2);
        type(radiation, R.id.rta, "2");
        type(radiation, R.id.rtt, "300");
        // With σ = 5.6703e-8, the result is 2 × 300⁴ × σ = 2 × 8.1e9 × 5.6703e-8 = 918.5886.
        assertEquals(918.5886, Double.parseDouble(text(radiation, R.id.rtrt)), 1e-9);
    }

    @Test
    public void rankineEfficiency() {
        Activity rankine = calculator(main, 23);
        type(rankine, R.id.rei, "3000");
        type(rankine, R.id.reo, "2000");
        type(rankine, R.id.rec, "200");
        // The expected text is 1000/2800 = 5/14, that is (3000 − 2000)/(3000 − 200), printed to
        // full double precision.
        assertEquals("0.35714285714285715", text(rankine, R.id.rere));
    }

    @Test
    public void stefanBoltzmannLaw() {
        Activity stefan = calculator(main, 30);
        type(stefan, R.id.sbe, "0.5");
        type(stefan, R.id.sba, "2");
        type(stefan, R.id.sbt, "300");
        // 0.5 × 2 × 300⁴ × 5.6703e-8 = 459.2943, half the radiation result for the same area and
        // temperature.
        assertEquals(459.2943, Double.parseDouble(text(stefan, R.id.sbsb)), 1e-9);
    }

    @Test
    public void thermalVolumetricExpansion() {
        Activity volumetric = calculator(main, 28);
        type(volumetric, R.id.tvv1, "100");
        type(volumetric, R.id.tvv2, "101");
        type(volumetric, R.id.tvt1, "20");
        type(volumetric, R.id.tvt2, "70");
        // (101 − 100)/(100 × (70 − 20)) = 1/5000, which Double.toString prints as 2.0E-4.
        assertEquals("2.0E-4", text(volumetric, R.id.tvtv));
    }

    @Test
    public void partialNumbersAreCompletedOrBlankTheResult() {
        Activity stefan = calculator(main, 30);
        type(stefan, R.id.sbe, ".");
        assertEquals("0.", text(stefan, R.id.sbe));
        type(stefan, R.id.sbe, "1");
        type(stefan, R.id.sba, "1");
        // "-." is completed to "-0.", and a temperature of zero gives a result of 0.0 rather than
        // a blank.
        type(stefan, R.id.sbt, "-.");
        assertEquals("-0.", text(stefan, R.id.sbt));
        assertEquals("0.0", text(stefan, R.id.sbsb));
        type(stefan, R.id.sbt, "-");
        assertEquals("", text(stefan, R.id.sbsb));
        type(stefan, R.id.sbt, "-10");
        // The fourth power drops the sign: 1 × 1 × (−10)⁴ × 5.6703e-8 = 5.6703e-4.
        assertEquals(5.6703e-4, Double.parseDouble(text(stefan, R.id.sbsb)), 1e-15);
        // Emptying any input, not only the last one typed, blanks the result.
        type(stefan, R.id.sba, "");
        assertEquals("", text(stefan, R.id.sbsb));
    }

    /** Each calculator's id in the list, its inputs, result, Clear and Share. */
    private static final Map<Long, int[][]> SCREENS = Map.of(
            20L, new int[][] {{R.id.wkf, R.id.wkd}, {R.id.wkwk, R.id.wkclear, R.id.wkshare}},
            2L, new int[][] {{R.id.rta, R.id.rtt}, {R.id.rtrt, R.id.rtclear, R.id.rtshare}},
            23L, new int[][] {{R.id.rei, R.id.reo, R.id.rec}, {R.id.rere, R.id.reclear, R.id.reshare}},
            30L, new int[][] {{R.id.sbe, R.id.sba, R.id.sbt}, {R.id.sbsb, R.id.sbclear, R.id.sbshare}},
            28L, new int[][] {{R.id.tvv1, R.id.tvv2, R.id.tvt1, R.id.tvt2}, {R.id.tvtv, R.id.tvclear, R.id.tvshare}});

    @Test
    public void clearAndShareByButtonAndMenu() {
        // Map.of fixes no iteration order, but each pass opens its own calculator, so the order
        // does not matter.
        for (Map.Entry<Long, int[][]> screen : SCREENS.entrySet()) {
            Activity calculator = calculator(main, screen.getKey());
            int[] inputs = screen.getValue()[0];
            int result = screen.getValue()[1][0];
            int clear = screen.getValue()[1][1];
            int share = screen.getValue()[1][2];

            // Each share is followed at once by its check, because assertShared pops the next
            // started intent.
            fill(calculator, inputs);
            calculator.findViewById(share).performClick();
            assertShared(calculator, inputs, result);
            shadowOf(calculator).clickMenuItem(R.id.rsharemenu);
            assertShared(calculator, inputs, result);

            calculator.findViewById(clear).performClick();
            assertCleared(calculator, inputs, result);
            fill(calculator, inputs);
            shadowOf(calculator).clickMenuItem(R.id.clrmenu);
            assertCleared(calculator, inputs, result);

            // With an input left empty, neither share sends anything
            fill(calculator, inputs);
            // One null check covers both triggers, because had either started an activity, the
            // next started intent would not be null.
            type(calculator, inputs[0], "");
            calculator.findViewById(share).performClick();
            shadowOf(calculator).clickMenuItem(R.id.rsharemenu);
            assertNull(shadowOf(calculator).getNextStartedActivity());
        }
    }

    /**
     * Types n+1 down to 2 into n inputs, e.g. 3 and 2 for two inputs, so no input is zero and no
     * two are equal. assertShared needs a non-empty result, which these values must produce on
     * every screen.
     */
    private static void fill(Activity calculator, int[] inputs) {
        for (int i = 0; i < inputs.length; i++) {
            type(calculator, inputs[i], String.valueOf(inputs.length - i + 1));
        }
    }

    /**
     * Expects a chooser wrapping an ACTION_SEND text/plain intent. Its text must list every input
     * as " : value" followed by a newline, and the result as " : value" with nothing required
     * after it. The result field must not be empty.
     */
    static void assertShared(Activity calculator, int[] inputs, int result) {
        Intent chooser = shadowOf(calculator).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        for (int input : inputs) {
            assertTrue(shared, shared.contains(" : " + text(calculator, input) + "\n"));
        }
        assertTrue(shared, !text(calculator, result).isEmpty() && shared.contains(" : " + text(calculator, result)));
        // The subject must begin with the app's title prefix.
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Thermodynamics Calc - "));
    }

    /**
     * Clearing must empty every input and the result.
     */
    static void assertCleared(Activity calculator, int[] inputs, int result) {
        for (int input : inputs) {
            assertEquals("", text(calculator, input));
        }
        assertEquals("", text(calculator, result));
    }

    @Test
    public void surfaceAbsorptivitiesListsElevenSurfaces() {
        // Reference tab position 3 is the surface table; getView with a null view builds a fresh
        // row, so row 3 is read without the list being laid out.
        Activity surfaces = Screens.fromTab(main, 2, R.id.reference_list, 3);
        ListView list = (ListView) surfaces.findViewById(R.id.saresult);
        assertEquals(11, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(3, null, list);
        assertEquals("Black matt", ((TextView) row.findViewById(R.id.surface_surface)).getText().toString());
        assertEquals("0.95", ((TextView) row.findViewById(R.id.surface_absorptivity)).getText().toString());
    }
}
