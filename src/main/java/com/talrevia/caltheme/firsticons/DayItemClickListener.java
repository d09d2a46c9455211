/*
 * Opens a ColorPickerDialog for the tapped day. MainActivity serves as the dialog's context and as
 * its change listener, and its ThemePrefs is shared so the pick lands in the same in-memory state
 * the list reads.
 */
package com.talrevia.caltheme.firsticons;

import android.view.View;
import android.widget.AdapterView;

final class DayItemClickListener implements AdapterView.OnItemClickListener {

    private MainActivity activity;

    DayItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final DayEntry entry = (DayEntry) parent.getAdapter().getItem(position);
        final ColorPickerDialog dialog =
                new ColorPickerDialog(activity, activity, activity.themePrefs,
                        entry.weekdayIndex, entry.dayOfMonth);
        dialog.show();
    }
}
