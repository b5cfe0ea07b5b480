// Stand-in for androidx.multidex (MultiDex): a VM of version 2.1 or newer loads secondary dex files
// itself. This host has no secondary dex files to install.
package multidex;

import android.content.Context;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MultiDex {
    public static final boolean IS_VM_MULTIDEX_CAPABLE = isVmCapable(System.getProperty("java.vm.version"));

    static boolean isVmCapable(String version) {
        if (version == null) {
            return false;
        }
        Matcher matcher = Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?").matcher(version);
        if (!matcher.lookingAt()) {
            return false;
        }
        // A version part too large for int throws NumberFormatException here, where androidx
        // catches it and reports the VM as not capable.
        int major = Integer.parseInt(matcher.group(1));
        int minor = Integer.parseInt(matcher.group(2));
        return major > 2 || (major == 2 && minor >= 1);
    }

    public static void doInstallation(Context context, File sourceApk, File dataDir) {
    }
}
