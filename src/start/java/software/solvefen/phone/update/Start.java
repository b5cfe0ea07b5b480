/*
 * Gives a runnable entry point to a Robolectric launch of the splash screen. main runs the class
 * through JUnitCore, whose single test installs SAMPLE_APPS through the shadow package manager,
 * builds the splash activity with a launcher intent and idles the main looper. describe then walks
 * the window's view tree recursively and prints it as indented text on standard output. Failures
 * go to standard error and set the exit status.
 */
package software.solvefen.phone.update;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import software.solvefen.phone.update.activities.SplashScreenActivity;

/**
 * Starts the app under Robolectric as a device would: a few installed sample apps with launcher
 * activities, the network up, then the manifest's launcher activity. Prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Each row is package name, label and version name, in that order; installSampleApps reads
     * them by index.
     */
    static final String[][] SAMPLE_APPS = {
            {"com.example.notes", "Notes", "2.0"},
            {"com.example.weather", "Weather", "1.4.2"},
            {"com.example.camera", "Camera", "5.1"},
    };

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // The exit status is 0 only when every test passed and 1 otherwise, so a script can tell a
        // failed launch.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Installs the sample apps, each with a launcher activity, the way a device holds them. */
    public static void installSampleApps() {
        ShadowPackageManager packages = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String[] app : SAMPLE_APPS) {
            PackageInfo info = new PackageInfo();
            info.packageName = app[0];
            info.versionName = app[2];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = app[0];
            info.applicationInfo.name = app[1];
            info.applicationInfo.nonLocalizedLabel = app[1];
            info.applicationInfo.sourceDir = "/data/app/" + app[0] + ".apk";
            packages.installPackage(info);
            ComponentName launcher = new ComponentName(app[0], app[0] + ".MainActivity");
            // The component is named after the package with a MainActivity suffix, for example
            // com.example.notes.MainActivity, and the MAIN and LAUNCHER filter lets launcher
            // queries on the package manager find it.
            packages.addActivityIfNotPresent(launcher);
            packages.addIntentFilterForActivity(launcher, launcherFilter());
        }
    }

    private static android.content.IntentFilter launcherFilter() {
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        return filter;
    }

    @Test
    public void start() {
        installSampleApps();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup drives the activity through create, start, resume and becoming visible; idling the
        // looper afterwards runs work posted during those steps before the tree is printed.
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println(describe(splash));
    }

    /** The visible views of the activity's window, one line each, indented by depth. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + " ==\n");
        describe(activity.getWindow().getDecorView(), 0, out);
        return out.toString();
    }

    private static void describe(View view, int depth, StringBuilder out) {
        // A view that is not visible is skipped together with all its children, so hidden branches
        // never appear.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = "";
            }
        }
        // Any TextView yields a quoted part, even when its text is empty, so it is printed whether
        // or not it has an id.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String state = (view.isEnabled() ? "" : " disabled") + (view.isSelected() ? " selected" : "")
                + (view.isClickable() ? " clickable" : "");
        // Unnamed views without text print nothing but still pass the depth on. A TextView with id
        // tv_title and text Hi three levels down prints as six spaces, then TextView #tv_title
        // "Hi", then its state words.
        if (!id.isEmpty() || !text.isEmpty()) {
            out.append("  ".repeat(depth)).append(view.getClass().getSimpleName()).append(id).append(text)
                    .append(state).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
