/*
 * Robolectric tests for the launcher splash screen. Each launch first checks that the start card
 * is shown and the progress bar is gone. The tests cover the stored language applied to resources,
 * the offline dialog, and the in-app update flow. For that flow a FakeAppUpdateManager is injected
 * through a shadow of AppUpdateManagerFactory. Both the default locale and the shadow's manager
 * are static, so tearDown restores them.
 */
package software.solvefen.phone.update.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.play.core.appupdate.*;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import java.util.Locale;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import app.premium.LanguagePreferences;
import software.solvefen.phone.update.R;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    /**
     * Captured per test instance so tearDown can undo any default-locale change the screen makes.
     */
    private final Locale locale = Locale.getDefault();
    private final Context app = RuntimeEnvironment.getApplication();

    /** The splash's update manager is the test's. */
    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowFactory {
        /**
         * Static because the shadowed create is static; a test sets it before launching, and it is
         * only consulted in tests configured with ShadowFactory.
         */
        static AppUpdateManager manager;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            return manager;
        }
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        ShadowFactory.manager = null;
    }

    private static ActivityController<SplashScreenActivity> launch() {
        ActivityController<SplashScreenActivity> c = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        SplashScreenActivity a = c.get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.cv_splash_start).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.progressBar).getVisibility());
        return c;
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Drains the looper first because dialogs may be posted; the latest dialog must be a showing
     * AlertDialog, and the cast fails otherwise.
     */
    private static AlertDialog dialog() {
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String language(SplashScreenActivity a) {
        return a.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /**
     * Online with no stored language: an update manager exists, resources use "en", and
     * getThemeResId (private, hence reflection) is Theme_App. Back does not finish the screen; the
     * start card launches StartActivity and finishes it.
     */
    @Test
    public void showsStartCardOnceConsentIsHandled() {
        SplashScreenActivity activity = launch().get();
        assertNotNull(activity.appUpdateManager);
        assertEquals("en", language(activity));
        assertEquals(R.style.Theme_App, (int) ReflectionHelpers.callInstanceMethod(activity, "getThemeResId"));

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        click(activity.findViewById(R.id.cv_splash_start));
        assertEquals(StartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * With "fr" stored and no active network, resources use French and no update manager is
     * created.
     */
    @Test
    public void offlineShowsStartCardAndConnectivityDialog() {
        new LanguagePreferences(app).setLanguage("fr");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<SplashScreenActivity> c = launch();
        SplashScreenActivity activity = c.get();
        assertEquals("fr", language(activity));
        assertNull(activity.appUpdateManager);

        // Allow opens Settings.ACTION_SETTINGS without finishing the screen.
        AlertDialog dialog = dialog();
        click(dialog.findViewById(R.id.btnallow));
        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(activity.isFinishing());

        // After a pause and resume the dialog is showing again, and deny finishes the screen.
        c.pause().resume();
        dialog = dialog();
        click(dialog.findViewById(R.id.btndeny));
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    /**
     * The fake reports an available update, so the launch shows its confirmation. Accepting and
     * completing the download leads to a restart dialog. Negative skips the install, but after a
     * pause and resume the dialog returns, and positive shows the install splash.
     */
    @Test
    @Config(shadows = ShadowFactory.class)
    public void updateFlowAndRestartDialog() {
        FakeAppUpdateManager update = new FakeAppUpdateManager(app);
        ShadowFactory.manager = update;
        update.setUpdateAvailable(2);
        ActivityController<SplashScreenActivity> c = launch();
        assertTrue(update.isConfirmationDialogVisible());

        update.userAcceptsUpdate();
        update.downloadStarts();
        update.downloadCompletes();
        AlertDialog dialog = dialog();
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(update.isInstallSplashScreenVisible());

        c.pause().resume();
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(update.isInstallSplashScreenVisible());
    }
}
