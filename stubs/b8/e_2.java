// Stand-in for Firebase components' component factory (R8-renamed): makes a component from the container.
package b8;

public interface e_2 {
    Object b(w_2 container);
}
