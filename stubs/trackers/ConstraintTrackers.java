// Stand-in for WorkManager (Trackers): the current state of each constraint (network, battery,
// storage ...); one not yet reported is not met.
package trackers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConstraintTrackers {
    private final Map<String, Boolean> states = new ConcurrentHashMap<>();

    public void setMet(String constraint, boolean met) {
        states.put(constraint, met);
    }

    public boolean isMet(String constraint) {
        return Boolean.TRUE.equals(states.get(constraint));
    }
}
