/*
 * Turns a mode number into exactly one call on a PushDataCallback, packaged as a Runnable so the
 * call can be handed to another thread or queue. Modes 0 and 6 call onStart, and modes 2 and 8
 * call onComplete. Modes 1, 3, 7 and 9 call onStop with the same fixed message. Modes 4, 5, 10 and
 * every other value call onStop with an empty string.
 */
package app.ble;

import callback.PushDataCallback;

public final class CallbackNotifier implements Runnable {
    public CallbackNotifier(PushDataCallback notifier, int type) {
        this.callback = notifier;
        this.mode = type;
    }

    /**
     * Dereferenced without a null check in every branch, so it must be non-null when run executes.
     */
    public final PushDataCallback callback;
    public final int mode;

    public void run() {
        switch (mode) {
            case 0:
                PushDataCallback callback = this.callback;
                callback.onStart();
                return;
            case 1:
                PushDataCallback callback2 = this.callback;
                callback2.onStop("接收到设备端停止发送数据指令，停止发送数据");
                return;
            case 2:
                PushDataCallback callback3 = this.callback;
                callback3.onComplete();
                return;
            case 3:
                PushDataCallback callback4 = this.callback;
                callback4.onStop("接收到设备端停止发送数据指令，停止发送数据");
                return;
            case 4:
                PushDataCallback callback5 = this.callback;
                callback5.onStop("");
                return;
            case 5:
                PushDataCallback callback6 = this.callback;
                callback6.onStop("");
                return;
            case 6:
                PushDataCallback callback7 = this.callback;
                callback7.onStart();
                return;
            case 7:
                PushDataCallback callback8 = this.callback;
                callback8.onStop("接收到设备端停止发送数据指令，停止发送数据");
                return;
            case 8:
                PushDataCallback callback9 = this.callback;
                callback9.onComplete();
                return;
            case 9:
                PushDataCallback callback10 = this.callback;
                callback10.onStop("接收到设备端停止发送数据指令，停止发送数据");
                return;
            case 10:
                PushDataCallback callback11 = this.callback;
                callback11.onStop("");
                return;
            // Any mode outside 0 to 10 lands here and is handled like 4, 5 and 10.
            default:
                PushDataCallback callback12 = this.callback;
                callback12.onStop("");
                return;
        }
    }
}
