/*
 * Drives DashboardScreenActivity and the screens it opens under Robolectric, with a local
 * store-page server whose data file is empty. It checks which screen and int extra each dashboard
 * entry starts, and the connectivity gate on the premium entry. It also covers the back-press flow
 * through the exit and notification dialogs, banner and shimmer visibility for premium and
 * non-premium users, and the interstitial shown before a scan and behind the premium dialog. The
 * premium flag is written to PremiumPreferences before each activity is built.
 */
package software.solvefen.phone.update.activities;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.premium.PremiumPreferences;
import appselection.AppSelection;
import com.applovin.mediation.ads.MaxAdView;
import dialogs.PremiumDialog;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import software.solvefen.phone.update.R;
import storepage.StorePageServer;

@RunWith(RobolectricTestRunner.class)
public class DashboardScreenActivityTest {
    private StorePageServer store;

    @Before
    public void setUp() throws Exception {
        System.setProperty("store.url", (store = StorePageServer.start(Files.createTempFile("s", ""))).baseUrl());
    }

    @After
    public void tearDown() {
        store.stop();
        System.clearProperty("store.url");
        // AppSelection.current is static, so it is reset to keep the selection set in
        // bannersForNonPremiumOnly from reaching other tests.
        AppSelection.Companion.setCurrent(null);
    }

    /**
     * Writes the premium flag before building the dashboard, so the new dashboard sees that value
     * from the start.
     */
    private static DashboardScreenActivity dash(boolean premium) {
        new PremiumPreferences(getApplication()).setPremium(premium);
        return Robolectric.buildActivity(DashboardScreenActivity.class).setup().get();
    }

    /**
     * Idling the main looper runs work the click posted, then returns the next started intent, or
     * null when nothing was started.
     */
    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        idleMainLooper();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Returns the most recent dialog, which is the one this back press opened.
     */
    private static Dialog back(DashboardScreenActivity a) {
        a.getOnBackPressedDispatcher().onBackPressed();
        return getLatestDialog();
    }

    /**
     * Reads a boolean from the app's SharedPreferences, defaulting to false; it turns true only
     * once the exit confirmation has been accepted.
     */
    private static boolean exitFlag() {
        return getApplication().getSharedPreferences("sharedsdfsdfsdfasdoitnowdfasdduplieremsss", 0)
                .getBoolean("Filndtosavdoitnowesasdfasdfaremovertagd", false);
    }

    @Test
    public void entriesOpenScreensWithExtras() {
        var a = dash(false);
        // Each row holds a view id and the expected screen, plus an optional extra key and value;
        // for example tv_auto_user must start AutoScanActivity with autoScan set to 2.
        Object[][] entries = {{R.id.tv_auto_user, AutoScanActivity.class, "autoScan", 2},
                {R.id.tv_auto_system, AutoScanActivity.class, "autoScan", 3},
                {R.id.tv_manual_user, ManualScanActivity.class, "manuallScan", 1},
                {R.id.tv_manual_system, ManualScanActivity.class, "manuallScan", 2},
                {R.id.tv_remove_one, RemoveAppsActivity.class, "remove", 1},
                {R.id.tv_remove_many, RemoveAppsActivity.class, "remove", 2},
                {R.id.tv_system_info, SystemInfoActivity.class}, {R.id.tv_extra_detail, ExtraDetailActivity.class},
                {R.id.tv_display, DisplayActivity.class}, {R.id.tv_languages, TranslationActivity.class}};
        for (Object[] e : entries) {
            var i = click(a, (int) e[0]);
            assertEquals(((Class<?>) e[1]).getName(), i.getComponent().getClassName());
            // Rows with only two entries expect no extra, and looking up the empty key then
            // returns the default -1.
            assertEquals(e.length > 2 ? e[3] : -1, i.getIntExtra(e.length > 2 ? (String) e[2] : "", -1));
        }
        a.findViewById(R.id.tv_os_viewer).performClick();
        AlertDialog picker = (AlertDialog) getLatestDialog();
        // Each picker item starts OSViewerActivity with an os extra, and the viewer must show that
        // level as its API level text.
        for (int n = 0; n < picker.getListView().getCount(); n++) {
            shadowOf(picker.getListView()).performItemClick(n);
            var i = shadowOf(a).getNextStartedActivity();
            var os = Robolectric.buildActivity(OSViewerActivity.class, i).setup().get();
            assertEquals("" + i.getIntExtra("os", 0), os.getApiLevelText().getText());
        }
    }

    @Test
    public void premiumEntryNeedsNetworkOrPremiumFlag() {
        var a = dash(false);
        // With the default network present, the entry opens PremiumActivity and finishes the
        // dashboard.
        assertEquals(PremiumActivity.class.getName(), click(a, R.id.tv_premium).getComponent().getClassName());
        assertTrue(a.isFinishing());
        // With no active network, a non-premium click starts nothing and shows a dialog whose
        // allow button reads Connect; a premium user still reaches PremiumActivity.
        shadowOf(getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertNull(click(dash(false), R.id.tv_premium));
        assertEquals("Connect", ((TextView) getLatestDialog().findViewById(R.id.textAllow)).getText().toString());
        assertEquals(PremiumActivity.class.getName(), click(dash(true), R.id.tv_premium).getComponent().getClassName());
    }

    @Test
    public void backPressExitDialogAndNotificationRequest() {
        var a = dash(false);
        // Each pass: back press, deny on the exit dialog keeps the dashboard open without setting
        // the flag and opens a second dialog, which is closed with deny and then allow. After
        // these passes a permission request with code 102 has been made.
        for (int button : new int[]{R.id.btndeny, R.id.btnallow}) {
            Dialog exit = back(a);
            exit.findViewById(R.id.btndeny).performClick();
            assertFalse(exit.isShowing() || exitFlag() || a.isFinishing());
            Dialog d = getLatestDialog();
            assertNotSame(exit, d);
            d.findViewById(button).performClick();
            assertFalse(d.isShowing());
        }
        assertEquals(102, shadowOf(a).getLastRequestedPermission().requestCode);
        // A denied result (-1) for request 102 shows a dialog whose allow button opens this
        // package's application details settings with startActivityForResult.
        a.onRequestPermissionsResult(102, new String[1], new int[]{-1});
        Dialog d = getLatestDialog();
        d.findViewById(R.id.btnallow).performClick();
        var i = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("package:" + a.getPackageName(), i.getDataString());
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.getAction());
        assertFalse(d.isShowing());
        // Now allow on the exit dialog stores the exit flag, dismisses the dialog and finishes the
        // dashboard.
        d = back(a);
        d.findViewById(R.id.btnallow).performClick();
        assertTrue(exitFlag() && a.isFinishing() && !d.isShowing());
        // On a fresh dashboard built after the flag was stored, back press shows an AlertDialog:
        // negative keeps the activity, positive finishes it and dismisses the alert.
        a = dash(false);
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            AlertDialog alert = (AlertDialog) back(a);
            alert.getButton(button).performClick();
            idleMainLooper();
            assertEquals(button == AlertDialog.BUTTON_POSITIVE, a.isFinishing() && !alert.isShowing());
        }
    }

    /**
     * Depth-first search for a MaxAdView anywhere below v, including v itself.
     */
    private static boolean hasBanner(View v) {
        boolean b = v instanceof MaxAdView;
        for (int n = 0; v instanceof ViewGroup && n < ((ViewGroup) v).getChildCount(); n++)
            b |= hasBanner(((ViewGroup) v).getChildAt(n));
        return b;
    }

    @Test
    public void bannersForNonPremiumOnly() {
        // Each screen has a shimmer placeholder where the banner goes; the dashboard uses
        // shimmer_dashboard, and all the others use shimmer_unlock_dash.
        Class<?>[] screens = {DashboardScreenActivity.class, AutoScanActivity.class, ManualScanActivity.class,
                RemoveAppsActivity.class, SystemInfoActivity.class, ExtraDetailActivity.class, DisplayActivity.class,
                OSViewerActivity.class, ApplicationInformationActivity.class};
        // ApplicationInformationActivity reads the current AppSelection, so it is given this app's
        // own package info.
        AppSelection.Companion.setCurrent(new AppSelection());
        AppSelection.Companion.getCurrent().setPackageInfo(
                shadowOf(getApplication().getPackageManager()).getInternalMutablePackageInfo(getApplication().getPackageName()));
        for (boolean premium : new boolean[]{false, true}) {
            new PremiumPreferences(getApplication()).setPremium(premium);
            for (Class<?> s : screens) {
                // One intent carries every extra any listed screen reads, so each screen can be
                // created from it.
                var i = new Intent(getApplication(), s).putExtra("autoScan", 2).putExtra("manuallScan", 1)
                        .putExtra("remove", 1).putExtra("os", 33);
                int shimmer = s == DashboardScreenActivity.class ? R.id.shimmer_dashboard : R.id.shimmer_unlock_dash;
                // After create alone, a non-premium screen shows the shimmer and has a MaxAdView;
                // a premium screen hides the shimmer and has no banner.
                var c = Robolectric.buildActivity((Class<Activity>) s, i).create();
                View v = c.get().findViewById(shimmer);
                int shown = premium ? View.GONE : View.VISIBLE;
                assertEquals(shown, v.getVisibility());
                assertEquals(!premium, hasBanner(c.get().getWindow().getDecorView()));
                // Destroying the screen before the ad loads, then idling, must leave the shimmer
                // as it was.
                c.destroy();
                idleMainLooper();
                assertEquals(shown, v.getVisibility());
                // After a full setup and idle the shimmer is hidden in both cases, which for
                // non-premium users means the banner has loaded.
                c = Robolectric.buildActivity((Class<Activity>) s, i).setup();
                idleMainLooper();
                assertEquals(View.GONE, c.get().findViewById(shimmer).getVisibility());
                // The whole lifecycle is run with a banner present, so pausing, resuming and
                // destroying must not throw.
                c.pause().resume().pause().stop().destroy();
            }
        }
    }

    @Test
    public void interstitialBeforeScanAndInGate() {
        // A non-premium scan shows its progress only after the looper runs the interstitial flow;
        // a premium scan shows it at once.
        for (boolean premium : new boolean[]{false, true}) {
            var i = click(dash(premium), R.id.tv_auto_user);
            var scan = Robolectric.buildActivity(AutoScanActivity.class, i).setup().get();
            scan.findViewById(R.id.constraintLayout_process).performClick();
            assertEquals(premium, scan.progressLayout.getVisibility() == View.VISIBLE);
            idleMainLooper();
            assertEquals(View.VISIBLE, scan.progressLayout.getVisibility());
            // The progress thread is interrupted so it does not keep running into the next pass.
            scan.progressThread.interrupt();
        }
        int[] runs = {0};
        // The PremiumDialog watch-ad button runs the callback only after the main looper idles,
        // not during the click itself.
        new PremiumDialog().show(dash(false), () -> runs[0]++);
        getLatestDialog().findViewById(R.id.btnWatchAd).performClick();
        assertEquals(0, runs[0]);
        idleMainLooper();
        assertEquals(1, runs[0]);
    }
}
