// Stand-in for Firebase components' qualified type key (R8-renamed).
package b8;

public final class q<T> {
    public final Class<T> type;

    public q(Class<T> type) {
        this.type = type;
    }
}
