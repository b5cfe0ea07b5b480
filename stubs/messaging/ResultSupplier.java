// Stand-in for Firebase internals: computes a value that completes a task.
package messaging;

public interface ResultSupplier<T> {
    T compute() throws Exception;
}
