/*
 * End-to-end tests of the store scan, the manual list and the app information screens against a
 * local StorePageServer. The server serves a temporary text file of pipe-separated records:
 * package, store version, size and release date. setUp publishes the server URL as the store.url
 * system property, installs the sample apps and clears AppSelection's current app; tearDown undoes
 * all of it. Screens are reached through dashboard entries. The worker threads an activity exposes
 * are joined, then the main looper is idled so their posted UI updates run. A gate dialog is
 * answered by choosing watch-ad or go-premium.
 */
package software.solvefen.phone.update.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.net.*;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import appselection.AppSelection;
import java.nio.file.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import software.solvefen.phone.update.R;
import software.solvefen.phone.update.Start;
import storepage.StorePageServer;

@RunWith(RobolectricTestRunner.class)
public class StoreScanTest {
    /**
     * Packages added by Start.installSampleApps.
     */
    static final String NOTES = "com.example.notes", CAMERA = "com.example.camera", WEATHER = "com.example.weather";
    StorePageServer server;
    Path data;

    @Before
    public void setUp() throws Exception {
        // A fresh file per test, deleted in tearDown after the server stops.
        data = Files.createTempFile("store", ".txt");
        // installed: notes 2.0, weather 1.4.2, camera 5.1; the app itself is unknown to the store
        Files.write(data, List.of(NOTES + "|2.1|12 MB|May 1, 2024", "com.example.weather|1.4.2|3 MB|Jan 2, 2023",
                CAMERA + "|Varies with device|9 MB|Jan 3, 2023"));
        server = StorePageServer.start(data);
        System.setProperty("store.url", server.baseUrl());
        Start.installSampleApps();
        // Clears any selected app so a leftover selection cannot satisfy the AppSelection
        // assertions.
        AppSelection.Companion.setCurrent(null);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        Files.delete(data);
        System.clearProperty("store.url");
        AppSelection.Companion.setCurrent(null);
    }

    @Test
    public void autoScanListsUserAppsWithAnotherStoreVersion() throws Exception {
        AutoScanActivity a = fromDashboard(R.id.tv_auto_user, AutoScanActivity.class);
        // Both threads are joined before idling, so the UI updates they post are already queued.
        a.loadThread.join();
        a.scanThread.join();
        idle();
        // The count shown is one below what getInstalledApplications reports.
        int installed = a.getPackageManager().getInstalledApplications(0).size();
        assertEquals(String.valueOf(installed - 1), text(a.appsCountView));
        a.findViewById(R.id.constraintLayout_process).performClick();
        idle(); // the interstitial closes, then the scan starts
        a.progressThread.join();
        idle();
        assertEquals("Scan Complete", text(a.scanProcessView));
        // Only notes differs from the store (installed 2.0 against 2.1). Weather matches at 1.4.2
        // and camera's "Varies with device" yields no row, so the update count is "1", with one
        // result.
        assertEquals("1", text(a.updateCountView));
        assertEquals(text(a.appsCountView), text(a.scannedCountView));
        assertEquals(1, a.resultsAdapter.getItemCount());
        View row = row(a.getResultsRecyclerView(), NOTES);
        assertEquals("User Installed", text(row.findViewById(R.id.tv_scannerType)));
        row.findViewById(R.id.iv_itemScanner).performClick();
        // The store icon opens the market details URL with hl=en.
        assertEquals("market://details?id=" + NOTES + "&hl=en", next(a).getDataString());
        row.performClick();
        // Answering the gate by watching an ad opens the information screen with notes as the
        // current selection.
        gate(true);
        assertEquals(ApplicationInformationActivity.class.getName(), next(a).getComponent().getClassName());
        assertEquals(NOTES, AppSelection.Companion.getCurrent().getPackageInfo().packageName);
        // Back on the results asks for confirmation: negative stays, positive returns to the
        // dashboard and finishes.
        back(a, Dialog.BUTTON_NEGATIVE);
        assertFalse(a.isFinishing());
        back(a, Dialog.BUTTON_POSITIVE);
        assertEquals(DashboardScreenActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void autoScanOfflineNoTransportBusyBackAndSystemKind() throws Exception {
        shadowOf(pm()).getInternalMutablePackageInfo(NOTES).applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM; // preinstalled, never updated
        // Premium is stored, and the system entry is used because notes is now flagged as a system
        // app.
        premium();
        AutoScanActivity a = fromDashboard(R.id.tv_auto_system, AutoScanActivity.class);
        // The original network info and capabilities are kept so they can be restored between the
        // three clicks.
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        View card = a.findViewById(R.id.constraintLayout_process);
        // With no active network the card shows the connection dialog instead of scanning.
        shadowOf(cm).setActiveNetworkInfo(null);
        card.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnallow));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(cm).setActiveNetworkInfo(info);
        // With a network whose capabilities are empty, the card shows a toast instead.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        card.performClick();
        assertEquals("Check Internet Connection", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // With the real capabilities restored the scan starts, and back during it is refused with
        // a toast.
        card.performClick();
        a.onBackPressed();
        assertEquals("Unable to back while Scanning in process", ShadowToast.getTextOfLatestToast());
        a.progressThread.join();
        idle();
        assertEquals(1, a.resultsAdapter.getItemCount());
        View row = row(a.getResultsRecyclerView(), NOTES);
        assertEquals("System Installed", text(row.findViewById(R.id.tv_scannerType)));
        // no market app: the store icon falls back to the web page
        String web = "https://play.google.com/store/apps/details?id=" + NOTES + "&hl=en";
        // Only the web URL resolves, to a made-up "browser" activity; checkActivities(true) makes
        // Robolectric throw for intents nothing resolves, so the market link fails and the web
        // link is what gets started.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = browser.activityInfo.name = "browser";
        shadowOf(pm()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row.findViewById(R.id.iv_itemScanner).performClick();
        assertEquals(web, next(a).getDataString());
    }

    @Test
    public void manualListOpensAppStoreAndInformation() {
        // The manual list needs no store data for its labels; name and type come from the
        // installed package.
        ManualScanActivity m = fromDashboard(R.id.tv_manual_user, ManualScanActivity.class);
        View row = row(m.findViewById(R.id.manual_rw), NOTES);
        assertEquals("Notes", text(row.findViewById(R.id.tv_manual_name)));
        assertEquals("User Installed", text(row.findViewById(R.id.tv_manual_type)));
        // The update button starts notes' own launcher component.
        row.findViewById(R.id.tv_manual_update).performClick();
        assertEquals(NOTES, next(m).getComponent().getPackageName());
        row.findViewById(R.id.iv_manual_check).performClick();
        assertEquals("market://details?id=" + NOTES + "&hl=en", next(m).getDataString());
        row.findViewById(R.id.iv_manual_icon).performClick();
        assertEquals(ApplicationInformationActivity.class.getName(), next(m).getComponent().getClassName());
        // The row click shows the gate: go-premium opens PremiumActivity, while watching an ad
        // opens information with notes selected.
        row.performClick();
        gate(false);
        assertEquals(PremiumActivity.class.getName(), next(m).getComponent().getClassName());
        row.performClick();
        gate(true);
        assertEquals(ApplicationInformationActivity.class.getName(), next(m).getComponent().getClassName());
        assertEquals(NOTES, AppSelection.Companion.getCurrent().getPackageInfo().packageName);
        // Offline, a row click shows the connection dialog.
        shadowOf((ConnectivityManager) m.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        row.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnallow));
        // Without notes' launcher activity the update button shows "Unable to open".
        shadowOf(pm()).removeActivity(new ComponentName(NOTES, NOTES + ".MainActivity"));
        row.findViewById(R.id.tv_manual_update).performClick();
        assertEquals("Unable to open", ShadowToast.getTextOfLatestToast());
        // Camera is flagged as an updated system app and weather as a never-updated one; the
        // system list then holds exactly these two.
        shadowOf(pm()).getInternalMutablePackageInfo(CAMERA).applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP;
        shadowOf(pm()).getInternalMutablePackageInfo(WEATHER).applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM; // never updated
        RecyclerView system = fromDashboard(R.id.tv_manual_system, ManualScanActivity.class).findViewById(R.id.manual_rw);
        assertEquals(2, system.getAdapter().getItemCount());
        assertEquals("System Installed", text(row(system, CAMERA).findViewById(R.id.tv_manual_type)));
        row(system, WEATHER);
        // The user list, rebuilt after the flags change, must contain neither.
        for (PackageInfo p : ((app.language.list.ManualAppsAdapter) ((RecyclerView) fromDashboard(R.id.tv_manual_user,
                ManualScanActivity.class).findViewById(R.id.manual_rw)).getAdapter()).getApps()) {
            assertFalse(p.packageName, p.packageName.equals(CAMERA) || p.packageName.equals(WEATHER));
        }
    }

    @Test
    public void appInformationShowsStorePageOrPackageOnly() throws Exception {
        // Premium is stored before the list opens.
        premium();
        ManualScanActivity m = fromDashboard(R.id.tv_manual_user, ManualScanActivity.class);
        ApplicationInformationActivity i = info(m, NOTES);
        // Size and release date come from the store record, while the version "2.0" and the name
        // come from the installed package.
        assertEquals("12 MB", text(i.findViewById(R.id.textView13)));
        assertEquals("May 1, 2024", text(i.findViewById(R.id.tv_releaseDateValue)));
        assertEquals(NOTES, text(i.findViewById(R.id.tv_packageNameValue)));
        assertEquals("2.0", text(i.findViewById(R.id.tv_packageNameAppValue)));
        assertEquals("Notes", text(i.findViewById(R.id.tv_nameAppValue)));
        assertEquals(ApplicationInformationActivity.formatDate(i.getPackageInfo().lastUpdateTime), text(i.findViewById(R.id.textView15)));
        // The test app has no store record, so the size stays empty while the package name still
        // shows.
        i = info(m, m.getPackageName());
        assertEquals("", text(i.findViewById(R.id.textView13)));
        assertEquals(m.getPackageName(), text(i.findViewById(R.id.tv_packageNameValue)));
    }

    /**
     * The loading dialog must already be shown after setup and dismissed once loadingThread ends
     * and the looper is idled.
     */
    private ApplicationInformationActivity info(Activity list, String pkg) throws Exception {
        row(list.findViewById(R.id.manual_rw), pkg).performClick();
        ApplicationInformationActivity i = Robolectric.buildActivity(ApplicationInformationActivity.class, next(list)).setup().get();
        assertTrue(ShadowDialog.getShownDialogs().contains(i.loadingDialog));
        i.loadingThread.join();
        idle();
        assertFalse(i.loadingDialog.isShowing());
        return i;
    }

    /**
     * Presses back, then answers the confirmation AlertDialog with the given button.
     */
    private static void back(AutoScanActivity a, int answer) {
        a.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(answer).performClick();
        idle();
    }

    /**
     * Clicks watch-ad or go-premium on the latest dialog, then runs what that click posted.
     */
    private static void gate(boolean watchAd) {
        ShadowDialog.getLatestDialog().findViewById(watchAd ? R.id.btnWatchAd : R.id.btnGoPremium).performClick();
        idle();
    }

    /**
     * Each call builds a new dashboard, so screens opened from it are independent of earlier ones.
     */
    private static <T extends Activity> T fromDashboard(int entry, Class<T> screen) {
        Activity dashboard = Robolectric.buildActivity(DashboardScreenActivity.class).setup().get();
        dashboard.findViewById(entry).performClick();
        return Robolectric.buildActivity(screen, next(dashboard)).setup().get();
    }

    /**
     * Searches each bound row for the package text in any view; it throws instead of returning
     * null, so a call is itself an assertion that the row exists.
     */
    private static View row(RecyclerView list, String pkg) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        for (int c = 0; c < list.getChildCount(); c++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(c).findViewsWithText(found, pkg, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return list.getChildAt(c);
        }
        throw new AssertionError("no row for " + pkg);
    }

    private static void premium() {
        // commit writes synchronously, so the flag is stored before any screen opens.
        app().getSharedPreferences("PremiumUser", 0).edit().putBoolean("premium", true).commit();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static PackageManager pm() {
        return app().getPackageManager();
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
