/*
 * Shows one row per colour for a single weekday, each with that weekday's icon for the given day
 * of month in that colour plus a radio button. Picking a row writes the colour into the shared
 * ThemePrefs in memory only, closes the dialog and notifies the listener so the list can redraw.
 * Storing the choice is left to whoever later calls save().
 */
package com.talrevia.caltheme.firsticons;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;

public final class ColorPickerDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private final OnThemeChangedListener listener;
    private final ThemePrefs themePrefs;
    /**
     * Weekday index, 0 for Sunday through 6 for Saturday, used both for the drawable prefix and
     * for the prefs slot.
     */
    private final int weekday;
    private final int dayOfMonth;

    public ColorPickerDialog(Context context, OnThemeChangedListener listener,
                             ThemePrefs prefs, int weekday, int dayOfMonth) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.themePrefs = prefs;
        this.weekday = weekday;
        this.dayOfMonth = dayOfMonth;
    }

    @Override
    public final void onClick(View v) {
        // onCreate set each radio's id to its row index, so the id selects the matching entry of
        // IconNames.COLORS; tapping the fourth row gives id 3.
        final String selectedColor = IconNames.COLORS[v.getId()];
        themePrefs.setColor(weekday, selectedColor);
        dismiss();
        // Dismissing first and then notifying lets the listener rebuild the day list with the new
        // colour already set.
        listener.onThemeChanged();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.select_color_dialog);

        // Eight rows, matched by position to IconNames.COLORS entries 0 to 7.
        final View[] rows = new View[8];
        rows[0] = findViewById(R.id.row0);
        rows[1] = findViewById(R.id.row1);
        rows[2] = findViewById(R.id.row2);
        rows[3] = findViewById(R.id.row3);
        rows[4] = findViewById(R.id.row4);
        rows[5] = findViewById(R.id.row5);
        rows[6] = findViewById(R.id.row6);
        rows[7] = findViewById(R.id.row7);

        final Resources res = context.getResources();
        final String pkgName = context.getPackageName();
        final String currentValue = themePrefs.getColor(weekday);
        ImageView image;

        for (int i = 0, j = rows.length; i < j; i++) {
            final View row = rows[i];
            final String rowColor = IconNames.COLORS[i];

            // Set the icon.
            //
            final String drawableIdName = IconNames.DAY_PREFIXES[weekday] + "_" + rowColor + "_" + dayOfMonth;
            // getIdentifier returns 0 when no drawable has this name.
            final int resId = res.getIdentifier(drawableIdName, "drawable", pkgName);
            image = row.findViewById(R.id.icon_image);
            image.setImageResource(resId);

            // Set the radio button.
            //
            final RadioButton radio = row.findViewById(R.id.radio);

            // Only the row whose colour equals the current value for this weekday starts checked.
            if (currentValue.equals(rowColor)) {
                radio.setChecked(true);
            } else {
                radio.setChecked(false);
            }

            // The row index doubles as the id, read back in onClick.
            radio.setId(i);
            radio.setOnClickListener(this);
        }
    }
}
