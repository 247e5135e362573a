/*
 * Checks the calculators that share one four-field input layout, opening each by its row id in the
 * calculators list, typing its inputs in order and parsing the result field as a double. A
 * calculator with fewer than four inputs must hide the rest, which the loop checks instead of
 * typing into them. The second test takes one such calculator, Carnot efficiency, through partial
 * numbers and then through Clear and Share by button and by menu. It reuses the assertions that
 * GivenCalculatorsTest exposes.
 */
package com.dormetro.tdcalc;

import static com.dormetro.tdcalc.GivenCalculatorsTest.assertCleared;
import static com.dormetro.tdcalc.GivenCalculatorsTest.assertShared;
import static com.dormetro.tdcalc.Screens.calculator;
import static com.dormetro.tdcalc.Screens.text;
import static com.dormetro.tdcalc.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 27 calculators built on FormulaActivity, opened from the calculators tab. */
@RunWith(RobolectricTestRunner.class)
public class FormulaCalculatorsTest {

    /**
     * Typed values go into these fields in this order, so the strings in each CALCULATORS row must
     * follow it.
     */
    private static final int[] INPUTS = {R.id.input1, R.id.input2, R.id.input3, R.id.input4};

    /** Row id, the typed inputs in order, and the result they give. */
    private static final Object[][] CALCULATORS = {
            {1, new String[] {"30", "40"}, 0.75},
            {3, new String[] {"4186", "2", "0.5"}, 4186.0},
            {4, new String[] {"100", "0.2", "4", "5"}, 1.0},
            {5, new String[] {"0.6", "1000", "4000"}, 1.5e-7},
            {6, new String[] {"2", "2.5", "0", "50"}, 0.005},
            {7, new String[] {"0.5"}, 1.5},
            {8, new String[] {"2", "3", "10", "0.5"}, 120.0},
            {9, new String[] {"10", "2", "5"}, 100.0},
            {10, new String[] {"0.5", "8", "2"}, 1.0},
            {11, new String[] {"10", "2", "4"}, 5.0},
            {12, new String[] {"1000", "0.002", "0.5"}, 4.0},
            {13, new String[] {"10", "1000", "0.5"}, 0.2},
            {14, new String[] {"3", "1.5"}, 2.0},
            {15, new String[] {"300", "0.001", "0.000000001"}, 2.197371e-10},
            {16, new String[] {"2", "3", "0.5"}, 12.0},
            {17, new String[] {"0.5", "2", "0.25"}, 4.0},
            {18, new String[] {"200", "250"}, 0.001},
            {19, new String[] {"2", "4186", "10"}, 83720.0},
            {21, new String[] {"2", "10"}, 196.133},
            {22, new String[] {"2", "3"}, 9.0},
            {24, new String[] {"0.2", "0.04"}, 5.0},
            {25, new String[] {"100", "4", "5"}, 5.0},
            {26, new String[] {"1000", "100000", "0.5"}, 51000.0},
            {27, new String[] {"600", "300"}, 2.0},
            {29, new String[] {"500", "300"}, 0.4},
            {31, new String[] {"2", "2.5", "0", "50"}, 0.005},
            {32, new String[] {"2", "10", "4"}, -5.0}};

    @Test
    public void eachComputesItsFormulaFromTypedInputs() {
        MainActivity main = Screens.main();
        for (Object[] row : CALCULATORS) {
            // The row id, not a list position, picks the calculator, so the table still holds
            // after the list is sorted by name.
            Activity calculator = calculator(main, (Integer) row[0]);
            String[] typed = (String[]) row[1];
            for (int i = 0; i < INPUTS.length; i++) {
                if (i < typed.length) {
                    type(calculator, INPUTS[i], typed[i]);
                } else {
                    // Fields beyond the typed ones must be gone; e.g. id 7 takes one value, so
                    // input2 to input4 must be View.GONE.
                    assertEquals("id " + row[0], View.GONE, calculator.findViewById(INPUTS[i]).getVisibility());
                }
            }
            double expected = (Double) row[2];
            // The tolerance is one millionth of the expected value, so a tiny result such as
            // 2.197371e-10 gets a tiny tolerance, and a zero expectation would demand an exact
            // match.
            assertEquals("id " + row[0], expected, Double.parseDouble(text(calculator, R.id.result)),
                    Math.abs(expected) * 1e-6);
        }
    }

    @Test
    public void inputRulesClearAndShare() {
        // Id 29 gives 1 - input2/input1, e.g. 1 - 300/500 = 0.4, as the steps below trace.
        Activity carnot = calculator(Screens.main(), 29);
        int[] inputs = {R.id.input1, R.id.input2};
        assertEquals("Hot reservoir temperature Th (K)", ((EditText) carnot.findViewById(R.id.input1)).getHint());

        type(carnot, R.id.input1, "500");
        // "-." is completed in place to "-0.", which reads as zero, so the result is 1 - 0/500 =
        // 1.0.
        type(carnot, R.id.input2, "-.");
        assertEquals("-0.", text(carnot, R.id.input2));
        assertEquals("1.0", text(carnot, R.id.result));
        // A lone minus is not a number, so the result is blanked rather than computed.
        type(carnot, R.id.input2, "-");
        assertEquals("", text(carnot, R.id.result));
        type(carnot, R.id.input2, "300");
        assertEquals("0.4", text(carnot, R.id.result));
        // "." becomes "0.", and dividing by that zero gives 1 - 300/0 = -Infinity, which is shown
        // as it is rather than blanked.
        type(carnot, R.id.input1, ".");
        assertEquals("0.", text(carnot, R.id.input1));
        assertEquals("-Infinity", text(carnot, R.id.result));
        type(carnot, R.id.input1, "");
        assertEquals("", text(carnot, R.id.result));

        type(carnot, R.id.input1, "500");
        // Each share is checked right after it is triggered, because assertShared pops one started
        // intent; the button and the menu must send the same text.
        carnot.findViewById(R.id.share).performClick();
        assertShared(carnot, inputs, R.id.result);
        shadowOf(carnot).clickMenuItem(R.id.rsharemenu);
        assertShared(carnot, inputs, R.id.result);
        carnot.findViewById(R.id.clear).performClick();
        assertCleared(carnot, inputs, R.id.result);

        // With only input1 filled, the share button must start nothing.
        type(carnot, R.id.input1, "500");
        carnot.findViewById(R.id.share).performClick();
        assertNull(shadowOf(carnot).getNextStartedActivity());
        // Filling input2 again lets the Clear menu item be checked on both inputs and the result.
        type(carnot, R.id.input2, "300");
        shadowOf(carnot).clickMenuItem(R.id.clrmenu);
        assertCleared(carnot, inputs, R.id.result);
    }
}
