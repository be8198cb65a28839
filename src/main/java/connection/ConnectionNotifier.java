/*
 * notifyConnected logs "onConnect" and then calls startLoading on each AsyncTaskListener in the
 * source's listener list, in list order.
 */
package connection;

public class ConnectionNotifier extends BaseConnection<AsyncTaskListener> {
    public ConnectionNotifier(ConnectionSource<AsyncTaskListener> asyncTaskListenerConnectionSource) {
        super(asyncTaskListenerConnectionSource);
    }

    public void notifyConnected() {
        ConnectionLog.log("onConnect");
        for(AsyncTaskListener listener : source.listeners){
            listener.startLoading();
        }
    }
}
