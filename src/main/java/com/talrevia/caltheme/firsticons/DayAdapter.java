/*
 * Lists the seven days of the current week, Sunday first, each shown as its themed icon and the
 * weekday's name. The dates are fixed when the adapter is built, but the icon colour is read from
 * ThemePrefs on every getView. A rebuilt or redrawn list therefore shows in-memory changes that
 * have not been saved yet.
 */
package com.talrevia.caltheme.firsticons;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class DayAdapter extends BaseAdapter {

    /**
     * Filled once in the constructor with seven entries.
     */
    private final List<DayEntry> days;

    private final LayoutInflater inflater;
    private final Resources resources;
    private final String packageName;

    private final String[] dayStrings;

    private final ThemePrefs themePrefs;

    public DayAdapter(Context context, ThemePrefs prefs) {
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
        packageName = context.getPackageName();

        dayStrings = resources.getStringArray(R.array.day_strings);

        themePrefs = prefs;

        days = new ArrayList<>();

        final Calendar cal = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so this steps back to this week's Sunday; on a
        // Wednesday (4) it adds -3.
        cal.add(Calendar.DAY_OF_MONTH, 1 - cal.get(Calendar.DAY_OF_WEEK));

        for (int i = 0; i < 7; i++) {
            final DayEntry entry = new DayEntry();
            // Gives 0 for Sunday up to 6 for Saturday, the index used for DAY_PREFIXES, the prefs
            // and day_strings.
            entry.weekdayIndex = cal.get(Calendar.DAY_OF_WEEK) - 1;
            entry.dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
            days.add(entry);

            // Calendar rolls over into the next month, so a week spanning a month end yields days
            // such as 30, 31, 1.
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    public final int getCount() {
        return days.size();
    }

    @Override
    public final Object getItem(int position) {
        return days.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        DayViewHolder holder = null;

        // Rows are recycled: a new row gets a holder stored as its tag, and a reused row reads the
        // holder back, which avoids repeated findViewById calls.
        if (convertView == null) {
            view = inflater.inflate(R.layout.row, null);

            holder = new DayViewHolder();
            holder.icon = view.findViewById(R.id.icon_image);
            holder.dayText = view.findViewById(R.id.day_text);
            holder.dayText.setTextColor(Color.BLACK);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (DayViewHolder) view.getTag();
        }

        final DayEntry entry = days.get(position);
        // The name follows prefix_colour_day, so a Tuesday the 15th gives DAY_PREFIXES[2] + "_" +
        // colour + "_15".
        final String drawableIdName =
                IconNames.DAY_PREFIXES[entry.weekdayIndex] + "_" + themePrefs.getColor(entry.weekdayIndex) + "_" + entry.dayOfMonth;
        final int resId = resources.getIdentifier(drawableIdName, "drawable", packageName);

        holder.icon.setImageResource(resId);
        holder.dayText.setText(dayStrings[entry.weekdayIndex]);

        return view;
    }
}
