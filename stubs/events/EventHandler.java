// Stand-in for Firebase components (EventHandler): receives the events it subscribed to.
package events;

public interface EventHandler<T> {
    void handle(Event<T> event);
}
