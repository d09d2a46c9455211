/*
 * Holds one colour name per weekday. The colours are loaded from the "theme1" preferences at
 * construction, with IconNames.COLORS[i] as each default, changed in memory by setColor and
 * written back only by save.
 */
package com.talrevia.caltheme.firsticons;

import android.content.Context;
import android.content.SharedPreferences;

public final class ThemePrefs {

    /**
     * Preference keys in Sunday-first order, so index i matches weekday index i.
     */
    private static final String[] DAY_KEYS = {
            "sun", "mon", "tue", "wed", "thu", "fri", "sat",
    };

    private final SharedPreferences prefs;
    private final String[] colors;

    public ThemePrefs(Context context) {
        prefs = context.getSharedPreferences("theme1", Context.MODE_PRIVATE);

        final int SIZE = DAY_KEYS.length;
        colors = new String[SIZE];

        for (int i = 0; i < SIZE; i++) {
            colors[i] = prefs.getString(DAY_KEYS[i], IconNames.COLORS[i]);
        }
    }

    public final String getColor(int index) {
        return colors[index];
    }

    public final void save() {
        final SharedPreferences.Editor editor = prefs.edit();

        for (int i = 0, j = DAY_KEYS.length; i < j; i++) {
            editor.putString(DAY_KEYS[i], colors[i]);
        }

        // commit writes synchronously, so the values are stored before the activity finishes.
        editor.commit();
    }

    public final void setColor(int index, String value) {
        colors[index] = value;
    }
}
