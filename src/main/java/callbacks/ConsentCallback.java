/*
 * Every consent listener ends by calling onResult, on success and failure alike.
 */
package callbacks;

/** Told once the consent sequence is over, whatever its outcome. */
public interface ConsentCallback {
    void onResult();
}
