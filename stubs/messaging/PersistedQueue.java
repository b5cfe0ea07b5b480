// Stand-in for Firebase Messaging internals (SharedPreferences queue): a queue of strings kept in
// SharedPreferences under queueName, each item followed by the separator.
package messaging;

import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.background.task.MultiTaskRunnable;

public class PersistedQueue {
    public final ArrayDeque<String> items = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String queueName;
    public final String separator;
    private final Executor syncExecutor;

    public PersistedQueue(SharedPreferences preferences, String queueName, String separator, Executor syncExecutor) {
        this.preferences = preferences;
        this.queueName = queueName;
        this.separator = separator;
        this.syncExecutor = syncExecutor;
        String stored = preferences.getString(queueName, "");
        if (stored != null && !stored.isEmpty()) {
            for (String item : stored.split(java.util.regex.Pattern.quote(separator), -1)) {
                if (!item.isEmpty()) {
                    items.add(item);
                }
            }
        }
    }

    public boolean add(String item) {
        synchronized (items) {
            // Firebase's queue refuses an empty item or one containing the separator; this stub
            // accepts any item, so an item holding the separator comes back as several items on
            // reload.
            boolean added = items.add(item);
            if (added) {
                syncExecutor.execute(new MultiTaskRunnable(this, 12));
            }
            return added;
        }
    }

    public String remove() {
        synchronized (items) {
            String item = items.poll();
            if (item != null) {
                syncExecutor.execute(new MultiTaskRunnable(this, 12));
            }
            return item;
        }
    }
}
