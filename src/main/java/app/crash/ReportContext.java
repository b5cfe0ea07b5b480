/*
 * Groups three references that are fixed at construction: the marker file reference, a Dirs
 * wrapper around the crash file directory, and a SessionChecker.
 */
package app.crash;

import app.marker.MarkerFileRef;
import app.store.CrashFileDir;

/**
 * What the crash checks read: the crash marker, the crash file directories and the check for
 * crash data of a session.
 */
public final class ReportContext {
    public final MarkerFileRef markerRef;
    public final Dirs dirs;
    public final SessionChecker checker;

    public ReportContext(MarkerFileRef markerRef, Dirs dirs, SessionChecker checker) {
        this.markerRef = markerRef;
        this.dirs = dirs;
        this.checker = checker;
    }

    public static final class Dirs {
        public final CrashFileDir crashFileDir;

        public Dirs(CrashFileDir crashFileDir) {
            this.crashFileDir = crashFileDir;
        }
    }

    /**
     * Has a single abstract method, so a Java lambda taking a session id and returning a boolean
     * can implement it.
     */
    public interface SessionChecker {
        boolean matches(String sessionId);
    }
}
