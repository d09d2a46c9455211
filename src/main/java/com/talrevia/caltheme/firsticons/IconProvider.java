/*
 * Answers icon requests through update, which reads a millisecond time from the "date_long" value
 * and returns the matching drawable resource id instead of a row count. The other provider
 * operations return null, 0 or false.
 */
package com.talrevia.caltheme.firsticons;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;

import java.util.Calendar;

public class IconProvider extends ContentProvider {

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    // Returns the drawable resource id of the icon for the given date.
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Milliseconds since the epoch, read from the "date_long" entry.
        final long time = values.getAsLong("date_long");

        final Context context = getContext();
        final Resources res = context.getResources();
        // A fresh ThemePrefs reads the stored preferences, so only colours written by save()
        // affect the result.
        final ThemePrefs prefs = new ThemePrefs(context);

        final Calendar calFirst = Calendar.getInstance();
        calFirst.setTimeInMillis(time);

        // Sunday becomes 0, matching the weekday indices used by DayAdapter.
        final int weekdayIndex = calFirst.get(Calendar.DAY_OF_WEEK) - 1;
        final int dayOfMonth = calFirst.get(Calendar.DAY_OF_MONTH);
        final String drawableIdName =
                IconNames.DAY_PREFIXES[weekdayIndex] + "_" + prefs.getColor(weekdayIndex) + "_" + dayOfMonth;

        // Returns 0 if no drawable has the built name.
        return res.getIdentifier(drawableIdName, "drawable", context.getPackageName());
    }
}
