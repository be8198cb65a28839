/*
 * The list is final but public, so callers add and remove listeners on it directly.
 */
package connection;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the listeners to tell when the device is connected.
 */
public class ConnectionSource<T> {
    public final List<T> listeners = new ArrayList<>();
}
