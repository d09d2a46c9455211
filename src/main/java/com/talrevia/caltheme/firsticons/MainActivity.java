/*
 * Hosts the weekly icon list and the OK and Cancel buttons. One ThemePrefs is created here and
 * shared with the listeners and dialogs through the package-private field. Colour picks change it
 * in memory, onThemeChanged rebuilds the list to show them, and OK saves them.
 */
package com.talrevia.caltheme.firsticons;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

public class MainActivity extends Activity implements OnThemeChangedListener {

    ThemePrefs themePrefs;

    private Context context;
    private ListView daysList;

    /**
     * Builds a fresh adapter on each call so every row redraws with the current colours.
     */
    private void setupList() {
        daysList.setAdapter(new DayAdapter(context, themePrefs));
        daysList.setOnItemClickListener(new DayItemClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        context = getApplicationContext();
        themePrefs = new ThemePrefs(context);

        daysList = findViewById(R.id.days_list);
        setupList();

        final Button okButton = findViewById(R.id.ok_button);
        okButton.setOnClickListener(new ApplyClickListener(this));

        final Button cancelButton = findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    public final void onThemeChanged() {
        setupList();
    }
}
