/*
 * Caches a row's icon and label views; DayAdapter keeps it in the row's tag.
 */
package com.talrevia.caltheme.firsticons;

import android.widget.ImageView;
import android.widget.TextView;

final class DayViewHolder {

    public ImageView icon;
    public TextView dayText;
}
