/*
 * Fixes the crash file layout: markers go directly under filesDir, and each session gets an entry
 * under filesDir/sessions.
 */
package app.store;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The crash files root (markers) and its sessions directory, one entry per session id. */
public final class FileStore {
    public final File filesDir;
    public final File sessionsDir;

    public FileStore(File filesDir) {
        this.filesDir = filesDir;
        this.sessionsDir = new File(filesDir, "sessions");
        // mkdirs also creates filesDir when needed. Its result is ignored, so the constructor does
        // not fail if the directories cannot be made.
        sessionsDir.mkdirs();
    }

    /** The session ids among the names listed; hidden names are left out, a missing list gives none. */
    public static List<String> filterCrashFiles(String[] names) {
        List<String> ids = new ArrayList<>();
        if (names != null) {
            for (String name : names) {
                // Names starting with a dot are skipped: [".lock", "s1"] gives ["s1"].
                if (!name.startsWith(".")) {
                    ids.add(name);
                }
            }
        }
        return ids;
    }
}
