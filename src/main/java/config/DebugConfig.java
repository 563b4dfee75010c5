package config;

/**
 * Debug switch of the BLE layer: when on, the GATT traffic is written to the log.
 * The callers read it under several names; all start from the same value.
 */
public final class DebugConfig {
    public static boolean isDebug = false;
    public static boolean debug = isDebug;
    public static boolean enabled = isDebug;
    public static boolean logEnabled = isDebug;

    private DebugConfig() {
    }
}
