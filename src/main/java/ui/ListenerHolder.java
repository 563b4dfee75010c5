/*
 * Holds the host activity as a Dispatcher.ResultCallback; it declares no methods itself.
 */
package ui;

import dispatch.Dispatcher;

public class ListenerHolder implements Dispatcher.ResultCallback {
    public final BaseActivity host;
    public ListenerHolder(BaseActivity host){
        this.host = host;
    }
}
