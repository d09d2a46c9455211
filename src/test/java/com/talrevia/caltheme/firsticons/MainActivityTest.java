package com.talrevia.caltheme.firsticons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String[] NAMES = {
            "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday",
    };
    private static final String[] DEFAULT_ICONS = {
            "sun_red_", "mon_orange_", "tue_yellow_", "wed_green_", "thu_teal_", "fri_blue_", "sat_purple_",
    };

    /** The day of the month of each of this week's days, Sunday first. */
    static int[] thisWeek() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - cal.get(Calendar.DAY_OF_WEEK));
        final int[] days = new int[7];
        for (int i = 0; i < 7; i++) {
            days[i] = cal.get(Calendar.DAY_OF_MONTH);
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    static String iconName(ImageView image) {
        final int resId = shadowOf(image.getDrawable()).getCreatedFromResId();
        return image.getResources().getResourceEntryName(resId);
    }

    @Test
    public void showsThisWeekSundayFirstInEachWeekdaysColor() {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.days_list);
        final int[] days = thisWeek();

        assertEquals(7, list.getAdapter().getCount());
        for (int i = 0; i < 7; i++) {
            final android.view.View row = list.getAdapter().getView(i, null, list);
            assertEquals(NAMES[i], ((TextView) row.findViewById(R.id.day_text)).getText().toString());
            assertEquals(DEFAULT_ICONS[i] + days[i], iconName(row.findViewById(R.id.icon_image)));
        }
    }
}
