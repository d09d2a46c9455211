/*
 * Callback run after a colour is picked, so the host can refresh its display.
 */
package com.talrevia.caltheme.firsticons;

public interface OnThemeChangedListener {

    void onThemeChanged();
}
