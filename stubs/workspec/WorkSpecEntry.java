// Stand-in for WorkManager (WorkSpec): a stored work's id and the constraints it waits for.
package workspec;

import java.util.Set;

public final class WorkSpecEntry {
    public final String id;
    public final Set<String> constraints;

    public WorkSpecEntry(String id, Set<String> constraints) {
        this.id = id;
        this.constraints = constraints;
    }
}
