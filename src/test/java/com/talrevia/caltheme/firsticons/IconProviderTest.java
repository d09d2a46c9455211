/*
 * Checks that the icon provider, reached through a content resolver update carrying a time in
 * "date_long", answers with the drawable resource id for that date's day of month, in the colour
 * saved for its weekday. The test first drives MainActivity through the dialog and Apply, so the
 * provider's answer depends on the saved choice rather than the defaults.
 */
package com.talrevia.caltheme.firsticons;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class IconProviderTest {

    @Test
    public void updateGivesTheIconOfTheDateInItsWeekdaysSavedColor() {
        // Friday (weekday 5) gets row 2, yellow, through the dialog and Apply.
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.pickColor(activity, 5, 2);
        activity.findViewById(R.id.ok_button).performClick();

        final Calendar friday = Calendar.getInstance();
        // Only the weekday and the day of month of this instant matter to the expected name; the
        // hour and minute are incidental.
        friday.set(2026, Calendar.DECEMBER, 18, 15, 30);
        final ContentValues values = new ContentValues();
        values.put("date_long", friday.getTimeInMillis());
        // The int that update returns is used here as a resource id, not as a count of changed
        // rows.
        final int resId = activity.getContentResolver().update(
                Uri.parse("content://com.talrevia.caltheme.firsticons.iconprovider"), values, null, null);

        // The expected name is the weekday prefix "fri", colour row 2 "yellow" and day 18, as
        // IconNames describes.
        assertEquals(R.drawable.fri_yellow_18, resId);
    }
}
