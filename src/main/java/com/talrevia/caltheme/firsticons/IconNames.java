package com.talrevia.caltheme.firsticons;

/**
 * Parts of the icon drawable names: DAY_PREFIXES[weekday] + "_" + COLORS[color] + "_" + dayOfMonth.
 */
final class IconNames {

    /**
     * Row i of the color dialog shows COLORS[i]; weekday i defaults to COLORS[i].
     */
    static final String[] COLORS = {
            "red", "orange", "yellow", "green", "teal", "blue", "purple", "gray",
    };

    /**
     * Sunday first, as Calendar.DAY_OF_WEEK minus one.
     */
    static final String[] DAY_PREFIXES = {
            "sun", "mon", "tue", "wed", "thu", "fri", "sat",
    };
}
