/*
 * Answers, for each session id, whether crash data exists. CrashlyticsComponent passes
 * hasCrashData to ReportContext as a method reference.
 */
package app.store;

import java.io.File;

/** The crash data of sessions, kept in the store's sessions directory. */
public final class CrashFileDir {
    public final FileStore store;

    public CrashFileDir(FileStore store) {
        this.store = store;
    }

    /** True when the session's directory holds any file. */
    public boolean hasCrashData(String sessionId) {
        String[] files = new File(store.sessionsDir, sessionId).list();
        // list returns null when the directory is missing or unreadable, which counts as no data,
        // as does an empty directory.
        return files != null && files.length > 0;
    }
}
