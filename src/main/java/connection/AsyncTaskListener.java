/*
 * Its single method begins a listener's deferred work.
 */
package connection;

/**
 * Told to start its work once the device is connected.
 */
public interface AsyncTaskListener {
    void startLoading();
}
