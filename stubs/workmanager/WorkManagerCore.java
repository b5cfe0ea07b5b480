// Stand-in for WorkManager (WorkManagerImpl): the process-wide instance with its work database
// and constraint trackers.
package workmanager;

import android.content.Context;

import trackers.ConstraintTrackers;
import workspec.WorkSpecQueries;

public final class WorkManagerCore {
    private static WorkManagerCore instance;

    public final WorkDatabase workDatabase = new WorkDatabase();
    public final ConstraintTrackers trackers = new ConstraintTrackers();

    /**
     * Ignores context and creates on demand; WorkManagerImpl throws if not initialized.
     */
    public static synchronized WorkManagerCore getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManagerCore();
        }
        return instance;
    }

    public static final class WorkDatabase {
        private final WorkSpecQueries workSpecs = new WorkSpecQueries();

        public WorkSpecQueries workSpecDao() {
            return workSpecs;
        }
    }
}
