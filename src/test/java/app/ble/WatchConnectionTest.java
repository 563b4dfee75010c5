package app.ble;

import static org.junit.Assert.assertTrue;

import com.velraro.watch.App;
import com.velraro.watch.AppLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.watch.Watch;

/** The app's one watch connection reaches the watch it is given. */
@RunWith(RobolectricTestRunner.class)
public class WatchConnectionTest {

    @Test
    public void connectsToTheWatch() throws Exception {
        new Watch("W1-TEST", "AA:BB:CC:DD:EE:01").install();
        BleDeviceConnection connection = App.getInstance().getBleConnectHelper();
        connection.connect("AA:BB:CC:DD:EE:01");
        for (int i = 0; i < 100 && !connection.isConnected; i++) {
            AppLauncher.idle();
        }
        assertTrue(connection.isConnected);
    }
}
