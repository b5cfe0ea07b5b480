// Stand-in for WorkManager (WorkConstraintsTracker): checks the tracked work specs' constraints
// against the trackers and tells the callback of work whose constraints are not met.
package constraints;

import java.util.ArrayList;
import java.util.List;

import trackers.ConstraintTrackers;
import workspec.WorkSpecEntry;

public final class ConstraintsTracker {
    private final ConstraintTrackers trackers;
    private final Callback callback;
    private final List<WorkSpecEntry> specs = new ArrayList<>();

    public interface Callback {
        void onConstraintsNotMet(List<String> workSpecIds);
    }

    public ConstraintsTracker(ConstraintTrackers trackers, Callback callback) {
        this.trackers = trackers;
        this.callback = callback;
    }

    public void replace(Iterable<WorkSpecEntry> workSpecs) {
        List<String> unmet = new ArrayList<>();
        synchronized (specs) {
            specs.clear();
            for (WorkSpecEntry spec : workSpecs) {
                specs.add(spec);
                if (!met(spec)) {
                    unmet.add(spec.id);
                }
            }
        }
        // Unlike WorkManager's tracker, work whose constraints are met is never reported here, and
        // nothing is reported later when a tracker's state changes.
        if (!unmet.isEmpty() && callback != null) {
            callback.onConstraintsNotMet(unmet);
        }
    }

    public boolean areAllConstraintsMet(String workSpecId) {
        synchronized (specs) {
            for (WorkSpecEntry spec : specs) {
                if (spec.id.equals(workSpecId) && !met(spec)) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean met(WorkSpecEntry spec) {
        for (String constraint : spec.constraints) {
            if (!trackers.isMet(constraint)) {
                return false;
            }
        }
        return true;
    }
}
