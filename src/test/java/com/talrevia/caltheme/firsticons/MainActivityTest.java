/*
 * Robolectric tests of MainActivity, which lists this week's seven days with icons and opens a
 * ColorPickerDialog when a day is tapped. Picking a radio closes the dialog and changes that day's
 * icon at once. OK saves every day's colour to the "theme1" preferences and returns the package
 * name, while Cancel writes nothing. Icons are compared by the resource entry name they were
 * created from, and every read of a list row first idles the main looper so that pending layout
 * has run. pickColor is package-visible so IconProviderTest can reuse the same tap sequence.
 */
package com.talrevia.caltheme.firsticons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String[] NAMES = {
            "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday",
    };
    /**
     * Weekday i defaults to colour i, so Sunday is red and Saturday is purple; the tests append
     * the day of month.
     */
    private static final String[] DEFAULT_ICONS = {
            "sun_red_", "mon_orange_", "tue_yellow_", "wed_green_", "thu_teal_", "fri_blue_", "sat_purple_",
    };
    /**
     * Same order as the dialog rows, so index i is both the row and the radio id.
     */
    private static final String[] COLORS = {
            "red", "orange", "yellow", "green", "teal", "blue", "purple", "gray",
    };

    /** The day of the month of each of this week's days, Sunday first. */
    private static int[] thisWeek() {
        final Calendar cal = Calendar.getInstance();
        // SUNDAY is 1, so on a Wednesday (4) this adds -3 days; add also crosses months, so a
        // Wednesday the 2nd after a 31-day month gives 30, 31, 1, 2, 3, 4, 5.
        cal.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - cal.get(Calendar.DAY_OF_WEEK));
        final int[] days = new int[7];
        for (int i = 0; i < 7; i++) {
            days[i] = cal.get(Calendar.DAY_OF_MONTH);
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private static String iconName(View image) {
        // The shadow keeps the id the drawable was loaded from, and the entry name is the bare
        // name, such as "wed_green_14", without package or type.
        final int resId = shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
        return image.getResources().getResourceEntryName(resId);
    }

    /** The row that the list shows at this position, after any pending layout. */
    private static View shownRow(MainActivity activity, int position) {
        // Until the looper runs, the list may have no child views yet; getChildAt counts visible
        // children, so it matches the adapter position only while the list is not scrolled.
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListView) activity.findViewById(R.id.days_list)).getChildAt(position);
    }

    private static String shownIcon(MainActivity activity, int position) {
        return iconName(shownRow(activity, position).findViewById(R.id.icon_image));
    }

    private static Dialog openDialog(MainActivity activity, int weekday) {
        final ListView list = activity.findViewById(R.id.days_list);
        // The weekday serves as both position and id, and the dialog this click opens is the
        // latest one Robolectric recorded.
        list.performItemClick(shownRow(activity, weekday), weekday, weekday);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the weekday's row, then the dialog's radio in row colorRow. */
    static void pickColor(MainActivity activity, int weekday, int colorRow) {
        // ColorPickerDialog gives each radio its row index as id.
        openDialog(activity, weekday).findViewById(colorRow).performClick();
    }

    @Test
    public void showsThisWeekSundayFirstInEachWeekdaysColor() {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final int[] days = thisWeek();

        assertEquals(7, ((ListView) activity.findViewById(R.id.days_list)).getCount());
        for (int i = 0; i < 7; i++) {
            final View row = shownRow(activity, i);
            assertEquals(NAMES[i], ((TextView) row.findViewById(R.id.day_text)).getText().toString());
            assertEquals(DEFAULT_ICONS[i] + days[i], iconName(row.findViewById(R.id.icon_image)));
        }
    }

    @Test
    public void dayTapOpensDialogAndPickedColorShowsInList() {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final int[] days = thisWeek();

        final Dialog dialog = openDialog(activity, 3);
        assertTrue(dialog instanceof ColorPickerDialog && dialog.isShowing());
        // The radio inside each row is looked up by the row index i, not by a resource id.
        final int[] rows = {R.id.row0, R.id.row1, R.id.row2, R.id.row3, R.id.row4, R.id.row5, R.id.row6, R.id.row7};
        for (int i = 0; i < 8; i++) {
            final View row = dialog.findViewById(rows[i]);
            // Every row previews the same weekday and date, differing only in colour.
            assertEquals("wed_" + COLORS[i] + "_" + days[3], iconName(row.findViewById(R.id.icon_image)));
            // Wednesday's stored colour is green, row 3.
            assertEquals(i == 3, ((RadioButton) row.findViewById(i)).isChecked());
        }

        // Radio 5 is blue; clicking it alone closes the dialog and updates themePrefs, with
        // nothing written until OK.
        dialog.findViewById(5).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("blue", activity.themePrefs.getColor(3));
        assertEquals("wed_blue_" + days[3], shownIcon(activity, 3));
        // Thursday keeps its default, so only the tapped weekday changed.
        assertEquals("thu_teal_" + days[4], shownIcon(activity, 4));
    }

    @Test
    public void applySavesChoicesAndReturnsThePackage() {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Monday becomes gray, row 7.
        pickColor(activity, 1, 7);
        activity.findViewById(R.id.ok_button).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(activity.getPackageName(),
                shadowOf(activity).getResultIntent().getStringExtra("theme_package"));
        final SharedPreferences prefs = activity.getSharedPreferences("theme1", Context.MODE_PRIVATE);
        assertEquals("gray", prefs.getString("mon", null));
        // Sunday was never picked, yet Apply still stores its default red, so every weekday is
        // saved.
        assertEquals("red", prefs.getString("sun", null));

        // A fresh activity shows the saved gray, so the choice outlives the first instance.
        final MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("mon_gray_" + thisWeek()[1], shownIcon(next, 1));
    }

    @Test
    public void cancelDropsChoices() {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Saturday is switched to red, which differs from its purple default.
        pickColor(activity, 6, 0);
        activity.findViewById(R.id.cancel_button).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Cancel leaves the preferences file with no keys at all.
        assertTrue(activity.getSharedPreferences("theme1", Context.MODE_PRIVATE).getAll().isEmpty());

        final MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh activity falls back to Saturday's default purple.
        assertEquals("sat_purple_" + thisWeek()[6], shownIcon(next, 6));
    }
}
