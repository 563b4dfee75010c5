/*
 * Stand-in for the watch: a plain BLE peripheral for Robolectric tests, built on Robolectric's
 * Bluetooth shadows. It keeps its records and the settings the app sends in memory, and builds
 * every reply from them in the byte layout that the app's parsers read (BleDeviceConnection.
 * handleNotification and CharacteristicTask).
 *
 * How it hooks in:
 * - install() switches the emulated adapter on, names the device behind the MAC, puts a
 *   ScanResult into the LE scanner (ShadowBluetoothLeScanner.addScanResult; scans already running
 *   get it at once, as do legacy LeScanCallbacks) and sets a BluetoothGattConnectionInterceptor.
 * - On connectGatt the interceptor swaps the app's callback for a relay, adds the GattInfo
 *   services (ShadowBluetoothGatt.addDiscoverableService) and reports the link up
 *   (notifyConnection). The shadow answers requestMtu, discoverServices and writes; the relay sees
 *   each write after the shadow reports it, fills a characteristic with its current value before
 *   a read report reaches the app, and remembers which CCCDs the app enabled.
 * - Notifications go to the app's callback (onCharacteristicChanged), and only on characteristics
 *   whose CCCD the app enabled.
 *
 * The reply to every write is its success report. On top of that:
 * - 19 type en (hand measurement): en 1 (start) and 5 (query) get a 0A frame
 *   "0A type status hi lo time(4)" with the newest record of that type; en 0 stops.
 *   Types: 0 heart rate, 1 SpO2, 2 blood pressure (hi/lo = systolic/diastolic), 3 body and 4 finger
 *   temperature (tenths; hi 255 = negative, lo the size), 5 HRV, 6 pressure.
 * - 12 en (ECG test): with en 1 and notifications on the ECG characteristic, the watch streams its
 *   ECG samples there as "count time(4) interval(2) samples".
 * - 1D type en value(2) (auto-test setting) is read back as "0F type en value(2)".
 * - 81 en (the firmware log switch) is answered with the state taken, "81 en".
 * - 1A en type time(4) (phone workout): while en is not 0 (a workout runs), each gets a 0D frame with
 *   the newest heart rate. shutter() sends the camera key's 09 on the upload characteristic.
 * - 1E type (upload request): 1 sleep, 2 steps, 3 heart rate, 4 SpO2, 5 blood pressure,
 *   6 temperature, 7 HRV, 8 pressure, 9 sport. These are the types the app's screens send;
 *   5 and 9 have no sender in the tree and are the stand-in's choice.
 * - Each write that turns on notifications on a characteristic sends the records that come on
 *   it, as the app's sync only enables them (GattInfo's notify getters say which come where).
 *   Temperatures and workouts go out once, as a watch hands over what it has not yet handed
 *   over; the workouts wait until the app's sport callback listens (the sync enables the upload
 *   characteristic for temperatures first, then for sport).
 * Chunked writes on TIME_SYNC ("op total(2) index(2) payload") are joined; 10 gives the
 * contacts (31 bytes each: name 12, phone 17 at offset 13), an empty write clears them, and the
 * other ops are kept whole in transfers. A write to the DFU characteristic restarts the watch into
 * its boot loader (bootLoader): the link drops and "HXZ_BOOT" advertises at the MAC + 1.
 * Reads: DEVICE_INFO (47-byte form), BATTERY, LAST_DATA (record 0C, 23 bytes).
 * Times are seconds since the epoch; list intervals are minutes, as the app reads them.
 */
package stubs.watch;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.SystemClock;
import com.velraro.watch.App;
import gatt.GattInfo;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

public final class Watch {

    /** One measured value; blood pressure uses value2 for the diastolic, temperature is in tenths. */
    public static final class Sample {
        public final long time;
        public final int value;
        public final int value2;

        public Sample(long time, int value, int value2) {
            this.time = time;
            this.value = value;
            this.value2 = value2;
        }
    }

    /** A stretch of time: steps walked in it (and the calories burnt), or one sleep stage. */
    public static final class Span {
        public final long time;
        public final int seconds;
        public final int value;
        public final int calories;

        public Span(long time, int seconds, int value) {
            this(time, seconds, value, 0);
        }

        public Span(long time, int seconds, int value, int calories) {
            this.time = time;
            this.seconds = seconds;
            this.value = value;
            this.calories = calories;
        }
    }

    /** One night: asleep from start to end (seconds), deep and light sleep in minutes, wake-ups. */
    public static final class Night {
        public final long start;
        public final long end;
        public final int deep;
        public final int light;
        public final int wakeups;

        public Night(long start, long end, int deep, int light, int wakeups) {
            this.start = start;
            this.end = end;
            this.deep = deep;
            this.light = light;
            this.wakeups = wakeups;
        }
    }

    /** A workout: one {heart rate, energy, steps} entry per SPORT_INTERVAL seconds. */
    public static final class Sport {
        public final int type;
        public final long start;
        public final int distance;
        public final List<int[]> entries = new ArrayList<>();

        public Sport(int type, long start, int distance) {
            this.type = type;
            this.start = start;
            this.distance = distance;
        }
    }

    public static final class Alarm {
        public final int index, enabled, hour, minute, repeat;

        Alarm(int index, int enabled, int hour, int minute, int repeat) {
            this.index = index;
            this.enabled = enabled;
            this.hour = hour;
            this.minute = minute;
            this.repeat = repeat;
        }
    }

    public static final class Contact {
        public final String name, phone;

        Contact(String name, String phone) {
            this.name = name;
            this.phone = phone;
        }
    }

    /** The spacing of sport entries that the app assumes. */
    public static final int SPORT_INTERVAL = 180;

    public final String name;
    public final String mac;
    // Each fills its field, as the app keeps the padding of a shorter one.
    public String model = "W1-SMARTWATCH";
    public String firmware = "1.0.0.001";
    public String protocol = "P1.0.0.00001";
    public String adaptation = "0001";
    public int projectIndex = 1, source = 1, area = 0, dialShape = 0, dialWidth = 240, dialHeight = 280;
    public int battery = 80;
    /** Off the wrist, a measurement answers with status 2. */
    public boolean worn = true;

    // Records, in any order (samples go out newest first); add them before the app asks.
    public final List<Span> steps = new ArrayList<>();
    public final List<Night> nights = new ArrayList<>();
    public final List<Span> sleepStages = new ArrayList<>();
    public final List<Sample> heartRates = new ArrayList<>();
    public final List<Sample> hrvs = new ArrayList<>();
    public final List<Sample> spo2s = new ArrayList<>();
    public final List<Sample> bloodPressures = new ArrayList<>();
    public final List<Sample> temperatures = new ArrayList<>();
    public final List<Sample> pressures = new ArrayList<>();
    public final List<Sport> sports = new ArrayList<>();
    /** ECG samples, streamed in this order while the app runs an ECG test. */
    public final List<Integer> ecg = new ArrayList<>();

    // What the app sent.
    public final Map<Integer, Alarm> alarms = new TreeMap<>();
    /** Keyed by opcode (0C sedentary, 0D drink water, 0F do-not-disturb, 13 raise to wake): the field bytes; 0C ends with its 2-byte threshold. */
    public final Map<Integer, int[]> reminders = new TreeMap<>();
    /** Auto-test settings by type: {enabled, interval}. */
    public final Map<Integer, int[]> autoTests = new TreeMap<>();
    public final List<Contact> contacts = new ArrayList<>();
    /** The last packet of every other command, by opcode. */
    public final Map<Integer, byte[]> settings = new TreeMap<>();
    /** Completed chunked transfers other than contacts, by opcode. */
    public final Map<Integer, byte[]> transfers = new TreeMap<>();
    public final Set<Integer> measuring = new HashSet<>();

    private final Map<UUID, BluetoothGattCharacteristic> characteristics = new LinkedHashMap<>();
    private final List<BluetoothGattService> services = new ArrayList<>();
    private final Set<UUID> notifying = new HashSet<>();
    private final Map<Integer, byte[]> chunks = new TreeMap<>();
    private final Set<Object> handedOver = new HashSet<>();
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private int mtu = 23;

    public Watch(String name, String mac) {
        this.name = name;
        this.mac = mac;
        UUID[] main = {GattInfo.COMMAND_CHARACTERISTIC, GattInfo.TIME_SYNC_CHARACTERISTIC,
                GattInfo.ECG_MEASUREMENT_CHARACTERISTIC, GattInfo.FIRST_TEXT_CHARACTERISTIC,
                GattInfo.SECOND_TEXT_CHARACTERISTIC, GattInfo.THIRD_TEXT_CHARACTERISTIC,
                GattInfo.PADDED_TEXT_CHARACTERISTIC};
        UUID[] upload = {GattInfo.NOTIFY_UPLOAD_CHARACTERISTIC, GattInfo.SEGMENT_STEPS_MEASUREMENT,
                GattInfo.SLEEP_INFO_CHAR, GattInfo.AUTO_HEART};
        addService(GattInfo.SERVICE_UUID, main);
        addService(GattInfo.NOTIFY_UPLOAD_SERVICE, upload);
        addService(GattInfo.DFU_OTA_SERVICE, new UUID[]{GattInfo.DFU_OTA_CHARACTERISTIC});
        addService(GattInfo.BATTERY_SERVICE, new UUID[]{GattInfo.BATTERY_CHARACTERISTIC});
    }

    // Every characteristic takes writes and notifies; only the three the watch answers are readable.
    private void addService(UUID uuid, UUID[] ids) {
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (UUID id : ids) {
            int properties = BluetoothGattCharacteristic.PROPERTY_WRITE
                    | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
                    | BluetoothGattCharacteristic.PROPERTY_NOTIFY;
            if (read(id) != null) {
                properties |= BluetoothGattCharacteristic.PROPERTY_READ;
            }
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(id, properties,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            c.addDescriptor(new BluetoothGattDescriptor(GattInfo.DEFAULT_NOTIFY_ENABLE_DESCRIPTOR,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(c);
            characteristics.put(id, c);
        }
        services.add(service);
    }

    /** Makes the watch visible to scans and ready to be connected. */
    public Watch install() {
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::connected);

        byte[] record = advertisement();
        ScanResult result = new ScanResult(device, 0x11, 1, 0, 0xFF, 127, -50, 0,
                ScanRecord.parseFromBytes(record), SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        scanner.addScanResult(result);
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            ScanCallback callback = scan.scanCallback();
            if (callback != null && matches(scan.scanFilters(), result)) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
            callback.onLeScan(device, -50, record);
        }
        return this;
    }

    private static boolean matches(List<ScanFilter> filters, ScanResult result) {
        if (filters == null || filters.isEmpty()) return true;
        for (ScanFilter filter : filters) {
            if (filter.matches(result)) return true;
        }
        return false;
    }

    // Flags, complete local name, and manufacturer data (test company id 0xFFFF) carrying the MAC.
    private byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        out.write(n.length + 1);
        out.write(0x09);
        out.write(n, 0, n.length);
        out.write(9);
        out.write(0xFF);
        out.write(0xFF);
        out.write(0xFF);
        for (String part : mac.split(":")) {
            out.write(Integer.parseInt(part, 16));
        }
        return out.toByteArray();
    }

    public synchronized boolean isConnected() {
        return gatt != null;
    }

    private synchronized void connected(BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        app = shadow.getGattCallback();
        gatt = newGatt;
        notifying.clear();
        chunks.clear();
        mtu = 23;
        shadow.setGattCallback(new Relay());
        for (BluetoothGattService service : services) {
            shadow.addDiscoverableService(service);
        }
        for (BluetoothGattCharacteristic c : characteristics.values()) {
            shadow.allowCharacteristicNotification(c);
            byte[] value = read(c.getUuid());
            if (value != null) {
                // The shadow reports a read only when the characteristic holds a value.
                c.setValue(value);
            }
        }
        shadow.notifyConnection(mac);
    }

    /** The app's callback behind the shadow: every event passes through to it. */
    private final class Relay extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                synchronized (Watch.this) {
                    gatt = null;
                }
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int newMtu, int status) {
            synchronized (Watch.this) {
                mtu = newMtu;
            }
            app.onMtuChanged(g, newMtu, status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            UUID id = d.getCharacteristic().getUuid();
            boolean enabled = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            synchronized (Watch.this) {
                if (enabled) notifying.add(id);
                else notifying.remove(id);
            }
            app.onDescriptorWrite(g, d, status);
            if (enabled) {
                records(id);
            }
        }

        // On API 33+ the shadow calls the four-argument form, which lands here.
        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            synchronized (Watch.this) {
                c.setValue(read(c.getUuid()));
            }
            app.onCharacteristicRead(g, c, c.getValue(), status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] value = c.getValue().clone();
            app.onCharacteristicWrite(g, c, status);
            written(c.getUuid(), value);
        }
    }

    private synchronized void send(UUID id, byte[] value) {
        if (gatt == null || !notifying.contains(id)) return;
        BluetoothGattCharacteristic c = characteristics.get(id);
        c.setValue(value);
        app.onCharacteristicChanged(gatt, c, value);
    }

    // ---- reads ----

    private byte[] read(UUID id) {
        if (id.equals(GattInfo.BATTERY_CHARACTERISTIC)) return new byte[]{(byte) battery};
        if (id.equals(GattInfo.DEVICE_INFO_CHARACTERISTIC)) return deviceInfo();
        if (id.equals(GattInfo.LAST_DATA_CHARACTERISTIC)) return lastData();
        return null;
    }

    private byte[] deviceInfo() {
        Packet p = new Packet().put(1, 1).put(projectIndex, 1).put(source, 1).put(area, 1).put(dialShape, 1)
                .put(dialWidth, 2).put(dialHeight, 2);
        return p.text(model, 13).text(firmware, 9).text(protocol, 12).text(adaptation, 4).bytes();
    }

    // 0C step(2) sleep(2) ecg hr spo2 low high sportType distance(2) calories(2) totalDistance(4)
    // temperature(2) hrv pressure: the byte order of CharacteristicTask's parser.
    private byte[] lastData() {
        int stepCount = 0;
        for (Span s : steps) stepCount += s.value;
        int sleepMinutes = 0;
        for (Night n : nights) sleepMinutes += (int) (n.end - n.start) / 60;
        Sport sport = sports.isEmpty() ? null : sports.get(sports.size() - 1);
        int energy = 0;
        int totalDistance = 0;
        for (Sport s : sports) {
            totalDistance += s.distance;
            for (int[] e : s.entries) energy += e[1];
        }
        Sample bp = newest(bloodPressures);
        return new Packet().put(0x0C, 1).put(stepCount, 2).put(sleepMinutes, 2).put(0, 1)
                .put(value(heartRates), 1).put(value(spo2s), 1)
                .put(bp == null ? 0 : bp.value2, 1).put(bp == null ? 0 : bp.value, 1)
                .put(sport == null ? 0 : sport.type, 1).put(sport == null ? 0 : sport.distance, 2)
                .put(energy, 2).put(totalDistance, 4).put(value(temperatures), 2)
                .put(value(hrvs), 1).put(value(pressures), 1).bytes();
    }

    private static Sample newest(List<Sample> list) {
        Sample last = null;
        for (Sample s : list) {
            if (last == null || s.time >= last.time) last = s;
        }
        return last;
    }

    private static int value(List<Sample> list) {
        Sample s = newest(list);
        return s == null ? 0 : s.value;
    }

    // ---- writes ----

    private synchronized void written(UUID id, byte[] v) {
        if (id.equals(GattInfo.COMMAND_CHARACTERISTIC) && v.length > 0) {
            command(v);
        } else if (id.equals(GattInfo.TIME_SYNC_CHARACTERISTIC)) {
            if (v.length == 0) {
                contacts.clear();
            } else if (v.length >= 5 && v[0] != 0x1C) {
                chunk(v);
            } else {
                settings.put(v[0] & 0xFF, v);
            }
        } else if (id.equals(GattInfo.DFU_OTA_CHARACTERISTIC)) {
            boot();
        }
    }

    /** The boot loader the watch restarts into for a firmware update; null until then. */
    public Watch bootLoader;

    // The write to the DFU characteristic restarts the watch into its boot loader: the link drops
    // and the boot loader advertises as HXZ_BOOT at the MAC whose last octet is one higher.
    private void boot() {
        int last = Integer.parseInt(mac.substring(mac.lastIndexOf(':') + 1), 16);
        bootLoader = new Watch("HXZ_BOOT", mac.substring(0, mac.lastIndexOf(':') + 1)
                + String.format("%02X", (last + 1) & 0xFF)).install();
        shadowOf(gatt).notifyDisconnection(mac);
    }

    private void command(byte[] v) {
        int op = v[0] & 0xFF;
        if (op == 0x0E && v.length >= 6) {
            alarms.put(u(v, 1), new Alarm(u(v, 1), u(v, 2), u(v, 3), u(v, 4), u(v, 5)));
        } else if (op == 0x0C || op == 0x0D || op == 0x0F || op == 0x13) {
            int[] fields = new int[op == 0x0C ? v.length - 2 : v.length - 1];
            for (int i = 0; i < fields.length; i++) fields[i] = u(v, i + 1);
            if (op == 0x0C) fields[fields.length - 1] = (u(v, v.length - 2) << 8) | u(v, v.length - 1);
            reminders.put(op, fields);
        } else if (op == 0x1D && v.length >= 5) {
            int type = u(v, 1);
            autoTests.put(type, new int[]{u(v, 2), (u(v, 3) << 8) | u(v, 4)});
            send(GattInfo.commandCharacteristic(), new Packet().put(0x0F, 1).put(type, 1)
                    .put(u(v, 2), 1).put((u(v, 3) << 8) | u(v, 4), 2).bytes());
        } else if (op == 0x81 && v.length >= 2) {
            settings.put(op, v);
            send(GattInfo.commandCharacteristic(), new byte[]{v[0], v[1]});
        } else if (op == 0x19 && v.length >= 3) {
            measure(u(v, 1), u(v, 2));
        } else if (op == 0x1E && v.length >= 2) {
            upload(u(v, 1));
        } else if (op == 0x1A && v.length >= 2) {
            settings.put(op, v);
            if (v[1] != 0) {
                // A phone workout runs (1 starts it, 2 goes on): 0D control operate status hr(4) spo2(2) bp(4).
                send(GattInfo.commandCharacteristic(), new Packet().put(0x0D, 1).put(0, 3).put(value(heartRates), 4)
                        .put(0, 6).bytes());
            }
        } else {
            if (op == 0x12 && v.length >= 2 && v[1] == 1 && notifying.contains(GattInfo.ecgCharacteristic())) streamEcg();
            settings.put(op, v);
        }
    }

    private static int u(byte[] v, int i) {
        return v[i] & 0xFF;
    }

    private void chunk(byte[] v) {
        int op = u(v, 0);
        int total = (u(v, 1) << 8) | u(v, 2);
        int index = (u(v, 3) << 8) | u(v, 4);
        if (index == 1) chunks.clear();
        chunks.put(index, Arrays.copyOfRange(v, 5, v.length));
        if (chunks.size() != total) return;
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        for (byte[] part : chunks.values()) whole.write(part, 0, part.length);
        chunks.clear();
        byte[] data = whole.toByteArray();
        if (op == 0x10) {
            contacts.clear();
            for (int at = 0; at + 31 <= data.length; at += 31) {
                contacts.add(new Contact(text(data, at, 12), text(data, at + 13, 17)));
            }
        } else {
            transfers.put(op, data);
        }
    }

    private static String text(byte[] data, int at, int length) {
        return new String(data, at, length, StandardCharsets.UTF_8).replace("\u0000", "").trim();
    }

    // ---- measurements and uploads ----

    private List<Sample> series(int measureType) {
        switch (measureType) {
            case 0: return heartRates;
            case 1: return spo2s;
            case 2: return bloodPressures;
            case 3:
            case 4: return temperatures;
            case 5: return hrvs;
            case 6: return pressures;
            default: return new ArrayList<>();
        }
    }

    private void measure(int type, int mode) {
        if (mode == 0) {
            measuring.remove(type);
            return;
        }
        if (mode == 1) measuring.add(type);
        Sample s = newest(series(type));
        int hi = 0, lo = 0;
        if (s != null && type == 2) {
            hi = s.value;
            lo = s.value2;
        } else if (s != null && (type == 3 || type == 4)) {
            hi = s.value < 0 ? 255 : s.value >> 8;
            lo = s.value < 0 ? -s.value : s.value;
        } else if (s != null) {
            hi = s.value;
        }
        send(GattInfo.commandCharacteristic(), new Packet().put(0x0A, 1).put(type, 1).put(worn ? 0 : 2, 1)
                .put(hi, 1).put(lo, 1).put(System.currentTimeMillis() / 1000, 4).bytes());
    }

    /** The watch's camera key: asks the phone to take a picture (09 on the upload characteristic). */
    public synchronized void shutter() {
        send(GattInfo.uploadCharacteristic(), new byte[]{0x09});
    }

    /** Sends the records of one upload type (the 1E request). */
    public synchronized void upload(int type) {
        switch (type) {
            case 1: uploadSleep(); break;
            case 2: uploadSteps(); break;
            case 3: series(GattInfo.heartRateCharacteristic(), -1, heartRates, false); break;
            case 4: series(GattInfo.recordCharacteristic(), -1, spo2s, false); break;
            case 5: series(GattInfo.bloodPressureCharacteristic(), -1, bloodPressures, true); break;
            case 6: uploadTemperatures(); break;
            case 7: series(GattInfo.commandCharacteristic(), 0x10, hrvs, false); break;
            case 8: series(GattInfo.commandCharacteristic(), 0x11, pressures, false); break;
            case 9: uploadSports(); break;
            default: break;
        }
    }

    // A write that turns on notifications asks for the records that come on that characteristic.
    private synchronized void records(UUID id) {
        int[][] types = {{1}, {2, 7, 8}, {3}, {4}, {5}, {6, 9}};
        UUID[] ids = {GattInfo.sleepDetailCharacteristic(), GattInfo.commandCharacteristic(),
                GattInfo.heartRateCharacteristic(), GattInfo.recordCharacteristic(),
                GattInfo.bloodPressureCharacteristic(), GattInfo.uploadCharacteristic()};
        for (int i = 0; i < ids.length; i++) {
            if (ids[i].equals(id)) {
                for (int type : types[i]) {
                    if (type != 9 || App.getInstance().getBleConnectHelper().callbackP0 != null) upload(type);
                }
            }
        }
        byte[] ecgTest = settings.get(0x12);
        if (id.equals(GattInfo.ecgCharacteristic()) && ecgTest != null && ecgTest[1] == 1) streamEcg();
    }

    // count time(4) interval(2) samples, as many samples a packet as the MTU takes.
    private void streamEcg() {
        int max = Math.min(255, mtu - 3 - 7);
        for (int i = 0; i < ecg.size(); i += max) {
            List<Integer> part = ecg.subList(i, Math.min(ecg.size(), i + max));
            Packet p = new Packet().put(part.size(), 1).put(System.currentTimeMillis() / 1000, 4).put(0, 2);
            for (int sample : part) p.put(sample, 1);
            send(GattInfo.ecgCharacteristic(), p.bytes());
        }
    }

    // [op] count time(4) interval(2) values: samples newest first, as long as they are evenly
    // spaced by whole minutes; an uneven one starts a new packet.
    private void series(UUID id, int op, List<Sample> list, boolean pairs) {
        List<Sample> s = new ArrayList<>(list);
        s.sort(Comparator.comparingLong((Sample x) -> x.time).reversed());
        int head = op < 0 ? 7 : 8;
        int max = Math.min(255, (mtu - 3 - head) / (pairs ? 2 : 1));
        int i = 0;
        while (i < s.size()) {
            long step = i + 1 < s.size() ? s.get(i).time - s.get(i + 1).time : 60;
            int n = 1;
            if (step > 0 && step % 60 == 0 && step / 60 <= 0xFFFF) {
                while (i + n < s.size() && n < max && s.get(i + n).time == s.get(i).time - n * step) n++;
            } else {
                step = 60;
            }
            Packet p = new Packet();
            if (op >= 0) p.put(op, 1);
            p.put(n, 1).put(s.get(i).time, 4).put(step / 60, 2);
            for (int k = i; k < i + n; k++) {
                p.put(s.get(k).value, 1);
                if (pairs) p.put(s.get(k).value2, 1);
            }
            send(id, p.bytes());
            i += n;
        }
    }

    // 01 page total steps(4) start(4) end(4) calories(4), one page per span.
    private void uploadSteps() {
        for (int i = 0; i < steps.size(); i++) {
            Span s = steps.get(i);
            send(GattInfo.commandCharacteristic(), new Packet().put(0x01, 1).put(i + 1, 1).put(steps.size(), 1)
                    .put(s.value, 4).put(s.time, 4).put(s.time + s.seconds, 4).put(s.calories, 4).bytes());
        }
    }

    // One transfer of pages "page total type ...": type 1 is a night (end time(4), start and end
    // hour and minute, total, deep, light minutes and wake-ups (2 each), start time(4)); type 0 a
    // stage (stage, start(4), end(4)).
    private void uploadSleep() {
        int total = nights.size() + sleepStages.size();
        int page = 0;
        Calendar c = Calendar.getInstance();
        for (Night n : nights) {
            Packet p = new Packet().put(++page, 1).put(total, 1).put(1, 1);
            for (long t : new long[]{n.start, n.end}) {
                c.setTimeInMillis(t * 1000);
                p.put(c.get(Calendar.HOUR_OF_DAY), 1).put(c.get(Calendar.MINUTE), 1);
            }
            p.put((n.end - n.start) / 60, 2).put(n.deep, 2).put(n.light, 2).put(n.wakeups, 2).put(n.end, 4);
            send(GattInfo.sleepDetailCharacteristic(), p.bytes());
        }
        for (Span s : sleepStages) {
            send(GattInfo.sleepDetailCharacteristic(), new Packet().put(++page, 1).put(total, 1).put(0, 1)
                    .put(s.value, 1).put(s.time, 4).put(s.time + s.seconds, 4).bytes());
        }
    }

    // 0E count (tenths(2) time(4))...
    private void uploadTemperatures() {
        List<Sample> left = new ArrayList<>(temperatures);
        left.removeAll(handedOver);
        handedOver.addAll(left);
        int max = (mtu - 3 - 2) / 6;
        for (int i = 0; i < left.size(); i += max) {
            List<Sample> part = left.subList(i, Math.min(left.size(), i + max));
            Packet p = new Packet().put(0x0E, 1).put(part.size(), 1);
            for (Sample s : part) p.put(s.value, 2).put(s.time, 4);
            send(GattInfo.uploadCharacteristic(), p.bytes());
        }
    }

    // Page 1: 0A 01 total type start(4) end(4) steps(2) distance(2) calories(2) count(2). Then
    // 0A index total 00 and up to four entries of hr, energy (12 bits), steps (12 bits).
    private void uploadSports() {
        for (Sport s : sports) {
            if (!handedOver.add(s)) continue;
            int count = s.entries.size();
            int total = 1 + (count + 3) / 4;
            int stepSum = 0, energy = 0;
            for (int[] e : s.entries) {
                energy += e[1];
                stepSum += e[2];
            }
            send(GattInfo.uploadCharacteristic(), new Packet().put(0x0A, 1).put(1, 1).put(total, 1)
                    .put(s.type, 1).put(s.start, 4).put(s.start + (long) count * SPORT_INTERVAL, 4)
                    .put(stepSum, 2).put(s.distance, 2).put(energy, 2).put(count, 2).bytes());
            for (int page = 2; page <= total; page++) {
                Packet p = new Packet().put(0x0A, 1).put(page, 1).put(total, 1).put(0, 1);
                for (int k = (page - 2) * 4; k < Math.min(count, (page - 1) * 4); k++) {
                    int[] e = s.entries.get(k);
                    p.put(e[0], 1).put(e[1] >> 4, 1).put(((e[1] & 0x0F) << 4) | ((e[2] >> 8) & 0x0F), 1).put(e[2], 1);
                }
                send(GattInfo.uploadCharacteristic(), p.bytes());
            }
        }
    }

    /** Big-endian packet builder. */
    private static final class Packet {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Packet put(long value, int size) {
            for (int i = size - 1; i >= 0; i--) out.write((int) (value >> (8 * i)));
            return this;
        }

        Packet text(String s, int size) {
            byte[] b = Arrays.copyOf(s.getBytes(StandardCharsets.UTF_8), size);
            out.write(b, 0, size);
            return this;
        }

        byte[] bytes() {
            return out.toByteArray();
        }
    }
}
