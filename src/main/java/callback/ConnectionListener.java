package callback;

/**
 * Connection state of the watch, reported by BleDeviceConnection.
 */
public interface ConnectionListener {
    void onConnected();

    /** Services are discovered and the link is ready for commands. */
    void onReady();

    void onDisconnected();

    void onConnectFailed();
}
