/*
 * Weekday index (0 = Sunday) and day of month for one list row.
 */
package com.talrevia.caltheme.firsticons;

final class DayEntry {

    public int weekdayIndex;
    public int dayOfMonth;
}
