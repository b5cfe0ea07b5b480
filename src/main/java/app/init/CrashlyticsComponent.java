/*
 * Builds the crash reporting pieces on one FileStore rooted at .crashlytics under the app's files
 * directory. They are the crash marker file, the sessions directory and a CrashController that
 * reaches both through a ReportContext. The constructor then runs CrashMarkerCheck once and keeps
 * its answer in a final field, so later reads of didCrashOnPreviousExecution do no file work.
 */
package app.init;

import android.content.Context;

import app.crash.CrashController;
import app.crash.CrashMarkerCheck;
import app.crash.ReportContext;
import app.marker.MarkerFileRef;
import app.store.CrashFileDir;
import app.store.FileStore;

import java.io.File;

/**
 * The crash reporting component: its files under the app's files directory and whether the
 * previous run crashed (CrashMarkerCheck, run once when the component is made).
 */
public final class CrashlyticsComponent {
    public static final String CRASH_MARKER = "crash_marker";

    public final CrashController controller;
    public final boolean didCrashOnPreviousExecution;

    public CrashlyticsComponent(Context context) {
        // FileStore's constructor creates the sessions directory, so it exists before the marker
        // check runs.
        FileStore store = new FileStore(new File(context.getFilesDir(), ".crashlytics"));
        CrashFileDir crashFileDir = new CrashFileDir(store);
        this.controller = new CrashController(new ReportContext(new MarkerFileRef(store, CRASH_MARKER),
                new ReportContext.Dirs(crashFileDir), crashFileDir::hasCrashData));
        boolean crashed;
        try {
            // call returns an Object that is cast and unboxed. A null result throws
            // NullPointerException on unboxing, which the catch below turns into false.
            crashed = (Boolean) new CrashMarkerCheck(controller).call();
        } catch (Exception e) {
            // A failing check reads as no crash instead of failing the constructor.
            crashed = false;
        }
        this.didCrashOnPreviousExecution = crashed;
    }
}
