/*
 * Callback that delivers a single long result.
 */
package callbacks;

public interface LongCallback {
    void onResult(long data);
}
