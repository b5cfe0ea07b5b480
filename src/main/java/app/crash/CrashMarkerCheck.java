/*
 * Decides whether crash data from an earlier run should be reported, for use as a Callable task.
 * If the crash marker file exists, it is logged at verbose level and deleted, and the task returns
 * true. Otherwise the crash files in the sessions directory are sorted, and the result is true
 * only when the session id that sorts last passes the checker.
 */
package app.crash;

import android.util.Log;

import app.marker.MarkerFileRef;
import app.store.CrashFileDir;
import app.store.FileStore;

import java.io.File;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.Callable;

public final class CrashMarkerCheck implements Callable {
    public final CrashController controller;

    public CrashMarkerCheck(CrashController controller) {
        this.controller = controller;
    }

    @Override
    public final Object call() throws Exception {
        // Reads the marker reference, store and name from the controller's context once, so both
        // branches use the same file location.
        final ReportContext goal = this.controller.reportContext;
        final MarkerFileRef markerRef = goal.markerRef;
        final FileStore markerStore = markerRef.fileStore;
        final String markerName = markerRef.name;
        final boolean markerFilePresent = new File(markerStore.filesDir, markerName).exists();
        String latestSessionId = null;
        boolean hasCrashDataForCurrentSession = true;
        if (!markerFilePresent) {
            // No marker: look for crash data left by the newest session.
            final CrashFileDir crashFileDir = goal.dirs.crashFileDir;
            // TreeSet sorts names lexicographically, and descendingSet reverses that order, so
            // first() yields the greatest id.
            final NavigableSet<String> sessionIds = new TreeSet(FileStore.filterCrashFiles(
                            crashFileDir.store.sessionsDir.list()))
                    .descendingSet();
            if (!sessionIds.isEmpty()) {
                latestSessionId = sessionIds.first();
            }
            // No session id, or one the checker rejects, gives false. For example, ids "a" and "b"
            // give "b", and the result is true only if "b" matches.
            if (latestSessionId == null ||
                    !goal.checker.matches(latestSessionId)) {
                hasCrashDataForCurrentSession = false;
            }
        } else {
            // Priority 2 is Log.VERBOSE, so the message is only written when verbose logging is
            // enabled for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Found previous crash marker.", null);
            }
            final MarkerFileRef previousMarker = goal.markerRef;
            final FileStore previousStore = previousMarker.fileStore;
            final String previousName = previousMarker.name;
            // The marker is deleted once it has been seen, so the next check takes the no-marker
            // path unless a new marker is written.
            new File(previousStore.filesDir, previousName).delete();
        }
        return Boolean.valueOf(hasCrashDataForCurrentSession);
    }
}
