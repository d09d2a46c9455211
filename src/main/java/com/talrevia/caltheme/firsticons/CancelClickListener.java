/*
 * Handles the Cancel button by closing the activity with RESULT_CANCELED. Colours picked in the
 * dialog stay unsaved, since save() is never called.
 */
package com.talrevia.caltheme.firsticons;

import android.app.Activity;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    private MainActivity activity;

    CancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
