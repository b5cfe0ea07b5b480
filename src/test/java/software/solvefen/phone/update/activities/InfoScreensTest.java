/*
 * Checks that the info screens opened from the dashboard show values taken from Build,
 * /proc/meminfo, the OS picker and the display configuration. Build fields are set through
 * ShadowBuild or reflection before the screen is opened. For the OS viewer it walks the first
 * twelve picker items, tells 12L from 12, and expects the screen to close for a level outside its
 * list or for no level. It also checks display metrics under fixed qualifiers and the layout of
 * ItemDetailActivity.
 */
package software.solvefen.phone.update.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import software.solvefen.phone.update.R;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /**
     * Opens the dashboard, clicks the entry and asserts the started intent targets the expected
     * screen. It then builds that screen from the same intent, so any extras the dashboard set are
     * present.
     */
    private static <T extends Activity> T open(int entry, Class<T> screen) {
        Activity dash = Robolectric.buildActivity(DashboardScreenActivity.class).setup().get();
        dash.findViewById(entry).performClick();
        Intent intent = shadowOf(dash).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void systemInfoShowsBuildTimeOfDayAndRam() throws Exception {
        ShadowBuild.setModel("M8");
        ShadowBuild.setId("ID1");
        ShadowBuild.setType("debug");
        ShadowBuild.setFingerprint("fp/1");
        ShadowBuild.setTags("keys");
        ReflectionHelpers.setStaticField(Build.class, "USER", "bob");
        // Build.TIME is in milliseconds: 3 days plus 13 h 4 min 5 s plus 999 ms. The expected
        // 13:04:05 keeps only the time of day in whole seconds.
        ReflectionHelpers.setStaticField(Build.class, "TIME", ((3 * 86400L + 13 * 3600 + 4 * 60 + 5) * 1000) + 999);
        Activity a = open(R.id.tv_system_info, SystemInfoActivity.class);
        int[] ids = {R.id.tv_system_model, R.id.tv_ids, R.id.tv_system_types, R.id.tv_finger, R.id.tv_tags_val,
                R.id.tv_user_val, R.id.tv_time_val};
        String[] shown = {"M8", "ID1", "debug", "fp/1", "keys", "bob", "13:04:05"};
        for (int i = 0; i < ids.length; i++) assertEquals(shown[i], text(a, ids[i]));

        // The first line of /proc/meminfo is the total memory in kB; stripping every non-digit
        // leaves that number.
        String first = Files.readAllLines(Paths.get("/proc/meminfo")).get(0);
        double kb = Double.parseDouble(first.replaceAll("\\D", ""));
        // The RAM text must be a number with at most two decimals, followed by KB, MB, GB or TB.
        Matcher m = Pattern.compile("(\\d+(\\.\\d{1,2})?) (KB|MB|GB|TB)").matcher(text(a, R.id.tv_ram_val));
        assertTrue(text(a, R.id.tv_ram_val), m.matches());
        // indexOf gives 0, 2, 4 or 6, and halving gives powers 0 to 3 of 1024 kB; for example,
        // "3.5 GB" gives 4 / 2 = 2, so one unit is 1048576 kB.
        double unit = Math.pow(1024, "KBMBGBTB".indexOf(m.group(3)) / 2);
        double ram = Double.parseDouble(m.group(1));
        // The value must lie in (1, 1024], so the largest unit that keeps it there has to be
        // chosen.
        assertTrue(ram > 1 && ram <= 1024);
        // Up to 0.0051 units of difference is allowed, enough for rounding to two decimals, which
        // moves the value by at most 0.005.
        assertTrue(Math.abs(ram * unit - kb) <= 0.0051 * unit);
    }

    @Test
    public void extraDetailShowsDeviceValues() {
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setDevice("dv");
        ShadowBuild.setModel("M8");
        ShadowBuild.setBoard("bd");
        ShadowBuild.setVersionCodename("REL");
        ShadowBuild.setBrand("br");
        ShadowBuild.setProduct("pr");
        ReflectionHelpers.setStaticField(Build.class, "BOOTLOADER", "bl");
        ReflectionHelpers.setStaticField(Build.class, "HOST", "hs");
        Activity a = open(R.id.tv_extra_detail, ExtraDetailActivity.class);
        // The expected texts line up with the ids below, and the SDK level is the running one.
        String[] shown = {"Acme", "dv", "M8", "" + Build.VERSION.SDK_INT, "bd", "REL", "br", "bl", "hs", "pr"};
        int[] ids = {R.id.textView25, R.id.textView26, R.id.textView27, R.id.textView28, R.id.textView29,
                R.id.textView30, R.id.textView31, R.id.textView32, R.id.textView33, R.id.textView34};
        for (int i = 0; i < ids.length; i++) assertEquals(shown[i], text(a, ids[i]));
    }

    @Test
    public void osViewerShowsEachPickedReleaseAndTells12LFrom12() {
        Activity dash = Robolectric.buildActivity(DashboardScreenActivity.class).setup().get();
        // Each pass clicks the entry again, because choosing an item closes the picker and starts
        // a new screen.
        for (int i = 0; i < 12; i++) {
            dash.findViewById(R.id.tv_os_viewer).performClick();
            ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            String picked = list.getAdapter().getItem(i).toString();
            list.performItemClick(list, i, i);
            Intent intent = shadowOf(dash).getNextStartedActivity();
            Activity a = Robolectric.buildActivity(OSViewerActivity.class, intent).setup().get();
            assertEquals(picked, text(a, R.id.tv_versionName_value));
            assertEquals(String.valueOf(intent.getIntExtra("os", 0)), text(a, R.id.tv_versionBuildValue));
            ImageView icon = a.findViewById(R.id.osIcon);
            // Both "Android 12" and "Android 12L" begin with the same prefix; only the L suffix
            // picks API 32 over 31, the release date and the icon, while both show 12 as version.
            if (picked.startsWith("Android 12")) {
                boolean l = picked.endsWith("L");
                assertEquals(l ? "32" : "31", text(a, R.id.tv_versionBuildValue));
                assertEquals("12", text(a, R.id.tv_sdkversion));
                assertEquals(l ? "March 7, 2022" : "May 18, 2021", text(a, R.id.tv_versionDateValue));
                assertEquals(l ? R.drawable.android12l : R.drawable.android12,
                        shadowOf(icon.getDrawable()).getCreatedFromResId());
                assertTrue(text(a, R.id.tv_versionDetailDevice).startsWith(picked + " is"));
            }
        }
    }

    @Test
    public void osViewerClosesForALevelOutsideItsListOrNoLevel() {
        // Level 26 is not among the viewer's releases, so the screen finishes; with no os extra at
        // all it finishes too.
        Intent oreo = new Intent(Intent.ACTION_VIEW).putExtra("os", 26);
        assertTrue(Robolectric.buildActivity(OSViewerActivity.class, oreo).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(OSViewerActivity.class).setup().get().isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void displayShowsMetricsAndSwapsIcons() {
        DisplayActivity a = open(R.id.tv_display, DisplayActivity.class);
        assertEquals("1920 px", text(a, R.id.tv_height_value));
        assertEquals("1080 px", text(a, R.id.tv_width_value));
        assertEquals("480 dpi (3.0x)", text(a, R.id.tv_density_value));
        // The screen shows its view icons and hides the plain ones.
        assertEquals(View.VISIBLE, a.heightViewIcon.getVisibility());
        assertEquals(View.VISIBLE, a.widthViewIcon.getVisibility());
        assertEquals(View.GONE, a.heightIcon.getVisibility());
        assertEquals(View.GONE, a.widthIcon.getVisibility());
    }

    @Test
    public void itemDetailOpensWithItsLayout() {
        Activity a = Robolectric.buildActivity(ItemDetailActivity.class).setup().get();
        ViewGroup root = a.findViewById(android.R.id.content);
        // The first child of the content root is the inflated layout, which must be a vertical
        // LinearLayout.
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) root.getChildAt(0)).getOrientation());
    }
}
