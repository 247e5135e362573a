/*
 * Opens screens the way a user reaches them, by tapping rows of the main screen's lists, and
 * launches whatever intent the tap started. Robolectric runs posted work only when the main looper
 * is idled, so main and fromTab idle it before returning. type and text wrap EditText access for
 * all the tests.
 */
package com.dormetro.tdcalc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.Robolectric;

/** Opens screens as a user would: from the main screen's lists. */
final class Screens {

    private Screens() {
    }

    static MainActivity main() {
        // setup takes the activity through create, start and resume, so its views exist on return.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a row and returns the intent that it started. */
    static Intent tap(Activity activity, ListView list, int position) {
        // getView with a null view inflates a row just to pass to the click listener, along with
        // the row's position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position,
                list.getAdapter().getItemId(position));
        // Returns null when the tap started nothing; the intent is removed from the queue, so a
        // second call sees the next one.
        return shadowOf(activity).getNextStartedActivity();
    }

    static Activity launch(Intent intent) {
        try {
            // Builds the class named in the intent and hands it that intent, so extras such as
            // UNIT reach the screen.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the calculator whose row in the calculators tab has this id. */
    static Activity calculator(MainActivity main, long id) {
        ListView list = (ListView) main.findViewById(R.id.thermolist);
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            // Searches by id because the list is sorted by name, so positions differ between
            // languages.
            if (list.getAdapter().getItemId(position) == id) {
                return launch(tap(main, list, position));
            }
        }
        throw new AssertionError("no calculator " + id);
    }

    /** Opens the row of the converters tab, or of the reference tab, at this position. */
    static Activity fromTab(MainActivity main, int tab, int listId, int position) {
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(tab);
        // Idling lets the page switch finish before the tab's list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return launch(tap(main, (ListView) main.findViewById(listId), position));
    }

    /**
     * setText fires the field's text listeners, so results update before the tests read them.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Result fields are read through this too, so they must be EditText views or the cast fails.
     */
    static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }
}
