// Stand-in for Room (InvalidationTracker): holds the observers of table changes.
package o1;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class j_2 {
    public final Set<c_2> observers = new CopyOnWriteArraySet<>();

    public void a(c_2 observer) {
        observers.add(observer);
    }

    /** An observer of table changes. */
    public abstract static class c_2 {
    }
}
