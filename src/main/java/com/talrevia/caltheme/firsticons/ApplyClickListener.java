/*
 * Handles the OK button by persisting the in-memory colour choices, returning this package's name
 * under "theme_package" with RESULT_OK, and closing the activity.
 */
package com.talrevia.caltheme.firsticons;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class ApplyClickListener implements View.OnClickListener {

    private MainActivity activity;

    ApplyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Saving comes first, so the colours are already stored when the caller gets the result.
        activity.themePrefs.save();

        final Intent result = new Intent();
        result.putExtra("theme_package", activity.getPackageName());
        activity.setResult(Activity.RESULT_OK, result);

        activity.finish();
    }
}
