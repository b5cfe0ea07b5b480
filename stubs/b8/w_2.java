// Stand-in for Firebase components' component container (R8-renamed).
package b8;

public interface w_2 {
}
