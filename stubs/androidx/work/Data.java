// Stand-in for WorkManager (Data): a worker's input values by key.
package androidx.work;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Data {
    public final Map<String, Object> a;

    public Data(Map<String, ?> values) {
        this.a = Collections.unmodifiableMap(new HashMap<>(values));
    }
}
