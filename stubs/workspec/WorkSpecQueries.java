// Stand-in for WorkManager (WorkSpecDao): the stored work specs by id, kept in memory.
package workspec;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WorkSpecQueries {
    private final Map<String, WorkSpecEntry> specs = new ConcurrentHashMap<>();

    public void insertWorkSpec(WorkSpecEntry spec) {
        specs.put(spec.id, spec);
    }

    public WorkSpecEntry getWorkSpec(String id) {
        return specs.get(id);
    }
}
