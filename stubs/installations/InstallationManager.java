// Stand-in for Firebase Installations (R8-renamed): a local installation id, made on the first refresh
// or on a forced one.
package installations;

import java.util.UUID;

public class InstallationManager {
    public static final Object lock = new Object();

    private String id;

    public void refresh(boolean force) {
        synchronized (lock) {
            if (id == null || force) {
                id = UUID.randomUUID().toString();
            }
        }
    }

    public String getId() {
        synchronized (lock) {
            return id;
        }
    }
}
