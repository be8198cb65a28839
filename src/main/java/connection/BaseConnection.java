/*
 * Subclasses reach the listener list through the ConnectionSource given at construction.
 */
package connection;

/**
 * Keeps the source whose listeners a connection tells.
 */
public class BaseConnection<T> {
    protected final ConnectionSource<T> source;

    public BaseConnection(ConnectionSource<T> source) {
        this.source = source;
    }
}
