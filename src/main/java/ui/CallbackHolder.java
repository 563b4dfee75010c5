/*
 * Holds the host activity as a ChangeCallback; it declares no methods itself.
 */
package ui;

import callbacks.ChangeCallback;

public class CallbackHolder implements ChangeCallback {
    public final BaseActivity host;
    public CallbackHolder(BaseActivity host){
        this.host = host;
    }
}
