package connection;

import app.editor.listeners.FramesLoadTrigger;

public class ConnectionNotifier extends BaseConnection<AsyncTaskListener> {
    public ConnectionNotifier(ConnectionSource<AsyncTaskListener> asyncTaskListenerConnectionSource) {
        super(asyncTaskListenerConnectionSource);
    }

    public void notifyConnected() {
        ConnectionLog.log("onConnect");
        // Every registered listener must implement FramesLoadTrigger. Any other type throws
        // ClassCastException here.
        for(Object listener : source.listeners){
            ((FramesLoadTrigger) listener).startLoading();
        }
    }
}
