/*
 * Tests the app's receiver for package removals: it cancels the notification posted under id 95
 * only once neither the FULL nor the TRIAL package remains installed. It ignores removals marked
 * as replacing and removals of unrelated packages. Each test posts the notification in the @Before
 * method, sets which packages exist through the shadow package manager, and then delivers the
 * removal the way the system would.
 */
package com.talrevia.caltheme.firsticons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainUninstallReceiverTest {

    private static final String FULL = "com.talrevia.calinstatusbar";
    private static final String TRIAL = "com.talrevia.calendar.trial";

    private Application app;
    private NotificationManager nm;

    @Before
    public void postNotification() {
        app = RuntimeEnvironment.getApplication();
        nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A blank notification is enough, since the tests only check whether id 95 is still
        // posted.
        nm.notify(95, new Notification());
    }

    private void install(String pkgName) {
        final PackageInfo info = new PackageInfo();
        info.packageName = pkgName;
        // Registers the package with the shadow package manager so that lookups by the receiver
        // find it.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private void removed(String pkgName) {
        removed(pkgName, false);
    }

    /** Sends PACKAGE_REMOVED to each receiver registered for it, as the system does. */
    private void removed(String pkgName, boolean replacing) {
        final Intent intent = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkgName))
                .putExtra(Intent.EXTRA_REPLACING, replacing);
        // Resolving through the manifest makes the test fail unless exactly one receiver is
        // declared for this action with a package data URI.
        final List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, receivers.size());
        for (ResolveInfo info : receivers) {
            // Each resolved receiver gets its own copy of the intent with its component set, so
            // the broadcast reaches that declared receiver directly.
            app.sendBroadcast(new Intent(intent).setComponent(
                    new ComponentName(info.activityInfo.packageName, info.activityInfo.name)));
        }
        // Runs the queued delivery so onReceive has finished before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cancelsNotificationWhenTheSecondCalendarGoes() {
        install(TRIAL);
        // FULL is reported gone, but TRIAL is still installed, so the notification stays.
        removed(FULL);
        assertNotNull(shadowOf(nm).getNotification(95));

        // The package is deleted before the broadcast, so the receiver finds neither calendar and
        // cancels.
        shadowOf(app.getPackageManager()).deletePackage(TRIAL);
        removed(TRIAL);
        assertNull(shadowOf(nm).getNotification(95));
    }

    @Test
    public void keepsNotificationWhileTheFullCalendarRemains() {
        install(FULL);
        removed(TRIAL);
        assertNotNull(shadowOf(nm).getNotification(95));
    }

    @Test
    public void keepsNotificationWhenACalendarIsUpdatedInPlace() {
        // With EXTRA_REPLACING true, the notification stays even though neither package is
        // installed.
        removed(FULL, true);
        assertNotNull(shadowOf(nm).getNotification(95));
    }

    @Test
    public void ignoresOtherPackages() {
        // Neither calendar is installed here either, so only the package name keeps the
        // notification posted.
        removed("com.example.other");
        assertNotNull(shadowOf(nm).getNotification(95));
    }
}
