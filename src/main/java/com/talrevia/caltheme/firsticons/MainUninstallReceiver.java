package com.talrevia.caltheme.firsticons;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Cancels the notification only once neither of the two watched packages remains installed.
 */
public class MainUninstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Any other broadcast delivered here is ignored, as is the removal half of an in-place update.
        if (!action.equals(Intent.ACTION_PACKAGE_REMOVED) || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }

        // The data URI has the form "package:<name>", so the scheme-specific part is the package
        // name.
        final String pkgName = intent.getData().getSchemeSpecificPart();
        if ("com.talrevia.calinstatusbar".equals(pkgName)) {

            // Check if the trial version is still installed.
            //
            final PackageManager pkgManager = context.getPackageManager();
            // getPackageInfo throws NameNotFoundException for an absent package, so the catch is
            // the not-installed path.
            try {
                pkgManager.getPackageInfo("com.talrevia.calendar.trial", 0);

                // The trial version is still installed.  Do nothing.

            } catch (PackageManager.NameNotFoundException e) {

                // Neither versions are installed.  Remove the notification.
                //
                final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Both branches cancel the same id, so any change to it must be made in both.
                nm.cancel(95);
            }

        } else if ("com.talrevia.calendar.trial".equals(pkgName)) {

            // Check if the other version is still installed.
            //
            final PackageManager pkgManager = context.getPackageManager();
            try {
                pkgManager.getPackageInfo("com.talrevia.calinstatusbar", 0);

                // The other version is still installed.  Do nothing.

            } catch (PackageManager.NameNotFoundException e) {

                // Neither versions are installed.  Remove the notification.
                //
                final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                nm.cancel(95);
            }
        }
    }
}
