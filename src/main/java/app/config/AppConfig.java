package app.config;

/**
 * App-wide log switch read by the BLE tasks before they log a command or a reply.
 * The callers read it under several names; all start from the same value.
 */
public final class AppConfig {
    public static boolean LOG_ENABLED = false;
    public static boolean enabled = LOG_ENABLED;
    public static boolean logEnabled = LOG_ENABLED;

    private AppConfig() {
    }
}
