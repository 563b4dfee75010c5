/*
 * Runs one long polling job, chosen by an integer type, on whatever thread executes it; when
 * posted through BleCallbackPoster, that is the Handler's thread, which stays busy until the job
 * ends. Each case first stores the caller's callback in a type-specific field of the shared
 * BleDeviceConnection and clears a matching stop flag. It then repeats one GATT request (enabling
 * or disabling a notification, reading a characteristic, or writing one) and sleeps between
 * attempts, until that flag reads true, isConnected is false or bluetoothGatt is null. run() never
 * invokes the callback itself. The stored field and the flag are the only link to whatever
 * delivers results and ends the job.
 */
package app.ble;

import android.util.Log;

import callback.ResultCallback;
import app.config.AppConfig;
import gatt.GattInfo;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class BleSyncRunnable implements Runnable {

    /**
     * Selects the job in run(): 0 through 21 have their own cases, and any other value, including
     * a negative one, falls to the default case that uses flagZ0 and flagA1.
     */
    public final int type;

    /**
     * The connection whose callback field and stop flag this job writes once, and whose stop flag,
     * isConnected and bluetoothGatt it reads after every sleep.
     */
    public final BleDeviceConnection device;

    /**
     * A raw-typed callback copied into one of the connection's typed fields. Types 2, 3, 4, 7, 8,
     * 13, 18 and 21 accept null. Every other type throws on null before touching the connection.
     */
    public final ResultCallback callback;

    @Override
    public final void run() {
        // The try spans every case, so the checked InterruptedException from any Thread.sleep
        // below can leave run(), which cannot declare it.
        try {
            switch (type) {
                case 0: {
                    // Both checks run before any assignment, so a null argument leaves flagB0b and
                    // listCallbackA0 as they were.
                    Intrinsics.checkNotNullParameter(device, "");
                    Intrinsics.checkNotNullParameter(callback, "$bleCallBack");
                    // The flag is cleared before looping, because a true left over from an earlier
                    // job would otherwise stop this one after a single request. The callback is
                    // stored before the first request goes out.
                    device.flagB0b = false;
                    device.listCallbackA0 = callback;
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "syncAutoBloodOxygenData start");
                    }
                    // The do-while sends at least one enable request even when the link is already
                    // down. For example, with pollInterval 500 and flagB0b turning true 1.2 s in,
                    // requests go out near 0, 0.5 and 1.0 s, and the check after the sleep ending
                    // near 1.5 s exits.
                    do {
                        GattInfo gattInfo = GattInfo.INSTANCE;
                        UUID sedentaryService = GattInfo.SEDENTARY_SERVICE;
                        Intrinsics.checkNotNullExpressionValue(sedentaryService, "GattInfo.SEDENTARY_SERVICE");
                        UUID timeSyncCharacteristic = GattInfo.TIME_SYNC_CHARACTERISTIC;
                        Intrinsics.checkNotNullExpressionValue(timeSyncCharacteristic, "GattInfo.TIME_SYNC_CHARACTERISTIC");
                        UUID notifyDescriptor = GattInfo.DEFAULT_NOTIFY_ENABLE_DESCRIPTOR;
                        Intrinsics.checkNotNullExpressionValue(notifyDescriptor, "GattInfo.DEFAULT_NOTIFY_ENABLE_DESCRIPTOR");
                        device.setNotification(true, sedentaryService, timeSyncCharacteristic, notifyDescriptor);
                        // The sleep comes before the stop check, so every request, including the
                        // last, gets a full pollInterval before the loop tests whether to
                        // continue.
                        Thread.sleep(device.pollInterval);
                    } while (!device.flagB0b && device.isConnected && device.bluetoothGatt != null);
                    // Reached on any of the three stop conditions. The log line does not say which
                    // one ended the loop.
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "syncAutoBloodOxygenData end");
                    }
                    return;
                }
                case 1: {
                    Intrinsics.checkNotNullParameter(device, "");
                    Intrinsics.checkNotNullParameter(callback, "$bleCallBack");
                    // Same shape as type 0, with flagD0 and listCallbackC0, requesting
                    // notification on SEDENTARY_MEASUREMENT_CHARACTERISTIC instead of
                    // TIME_SYNC_CHARACTERISTIC.
                    device.flagD0 = false;
                    device.listCallbackC0 = callback;
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "syncAutoBloodPressureData start");
                    }
                    do {
                        GattInfo gattInfo = GattInfo.INSTANCE;
                        UUID sedentaryService = GattInfo.SEDENTARY_SERVICE;
                        Intrinsics.checkNotNullExpressionValue(sedentaryService, "GattInfo.SEDENTARY_SERVICE");
                        UUID sedentaryMeasurementCharacteristic = GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC;
                        Intrinsics.checkNotNullExpressionValue(sedentaryMeasurementCharacteristic, "GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC");
                        UUID notifyDescriptor = GattInfo.DEFAULT_NOTIFY_ENABLE_DESCRIPTOR;
                        Intrinsics.checkNotNullExpressionValue(notifyDescriptor, "GattInfo.DEFAULT_NOTIFY_ENABLE_DESCRIPTOR");
                        device.setNotification(true, sedentaryService, sedentaryMeasurementCharacteristic, notifyDescriptor);
                        Thread.sleep(device.pollInterval);
                    } while (!device.flagD0 && device.isConnected && device.bluetoothGatt != null);
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "syncAutoBloodPressureData end");
                    }
                    return;
                }
                case 2: {
                    Intrinsics.checkNotNullParameter(device, "");
                    // The callback is stored even when null. A null here sends the job into the
                    // branch below that keeps asking the device to turn uploads off instead of on.
                    device.stringCallbackV = callback;
                    device.flagW = false;
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "listenSettingInfo start");
                    }
                    // Notifications stay enabled only while a callback is registered.
                    listening:
                    {
                        // callback is a final field, so whether it is null cannot change during
                        // the run. A null callback stays in this loop, sending
                        // enableNotifyUpload(false) every pollInterval until a stop condition
                        // holds, then jumps past the enabled block.
                        if (callback == null) {
                            do {
                                device.enableNotifyUpload(false);
                                Thread.sleep(device.pollInterval);
                                if (device.flagW || !device.isConnected || device.bluetoothGatt == null) {
                                    break listening;
                                }
                            } while (callback == null);
                        }
                        // Reached only with a non-null callback. Each outer pass sends
                        // enableNotifyUpload(true) and sleeps. It then checks the stop condition,
                        // and the inner break returns here to send the enable request again. With
                        // pollInterval 200, that request repeats about every 200 ms until flagW,
                        // isConnected or bluetoothGatt ends it.
                        enabled:
                        while (true) {
                            device.enableNotifyUpload(true);
                            while (true) {
                                Thread.sleep(device.pollInterval);
                                // The labelled break leaves both loops at once and goes straight
                                // to the end log, so no disable request is sent on the way out.
                                if (device.flagW || !device.isConnected || device.bluetoothGatt == null) {
                                    break enabled;
                                }
                                if (callback != null) {
                                    break;
                                }
                                device.enableNotifyUpload(false);
                            }
                        }
                    }
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "listenSettingInfo end");
                    }
                    return;
                }
                case 3: {
                    Intrinsics.checkNotNullParameter(device, "");
                    // A null callback is allowed, and the loop behaves the same either way: it
                    // re-sends enableSegmentStepsNotify(true) every pollInterval until flagN0
                    // reads true or the link is gone.
                    device.sportCallbackM0 = callback;
                    device.flagN0 = false;
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "listenUserInfo-->start");
                    }
                    // Types 3, 4, 6, 8, 11, 13, 14 and the default case all send this same
                    // enableSegmentStepsNotify(true) request. They differ only in which callback
                    // field they fill and which flag stops them.
                    do {
                        device.enableSegmentStepsNotify(true);
                        Thread.sleep(device.pollInterval);
                    } while (!device.flagN0 && device.isConnected && device.bluetoothGatt != null);
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "listenUserInfo-->end");
                    }
                    return;
                }
                case 4: {
                    Intrinsics.checkNotNullParameter(device, "");
                    // Same loop as type 3, but it fills statusCallbackQ0 and is stopped by flagR0.
                    device.statusCallbackQ0 = callback;
                    device.flagR0 = false;
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "listenHandleTestResult-->start");
                    }
                    do {
                        device.enableSegmentStepsNotify(true);
                        Thread.sleep(device.pollInterval);
                    } while (!device.flagR0 && device.isConnected && device.bluetoothGatt != null);
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "listenHandleTestResult-->end");
                    }
                    return;
                }
                case 5: {
                    Intrinsics.checkNotNullParameter(device, "");
                    Intrinsics.checkNotNullParameter(callback, "$bleCallBack");
                    device.flagS0b = false;
                    // Unlike the notification cases, this job polls by reading
                    // NOTIFY_UPLOAD_CHARACTERISTIC directly.
                    device.callbackR0 = callback;
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "getLastData start");
                    }
                    do {
                        GattInfo gattInfo = GattInfo.INSTANCE;
                        UUID notifyUploadService = GattInfo.NOTIFY_UPLOAD_SERVICE;
                        Intrinsics.checkNotNullExpressionValue(notifyUploadService, "GattInfo.NOTIFY_UPLOAD_SERVICE");
                        UUID notifyUploadCharacteristic = GattInfo.NOTIFY_UPLOAD_CHARACTERISTIC;
                        Intrinsics.checkNotNullExpressionValue(notifyUploadCharacteristic, "GattInfo.NOTIFY_UPLOAD_CHARACTERISTIC");
                        device.readCharacteristic(notifyUploadService, notifyUploadCharacteristic);
                        // Read and write loops (types 5, 9, 19 and 20) wait pollDelayH between
                        // attempts. All notification loops wait pollInterval.
                        Thread.sleep(device.pollDelayH);
                    } while (!device.flagS0b && device.isConnected && device.bluetoothGatt != null);
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "getLastData end");
                    }
                    return;
                }
                case 6: {
                    Intrinsics.checkNotNullParameter(device, "");
                    Intrinsics.checkNotNullParameter(callback, "$bleCallBack");
                    // Clears flagR and fills segmentListCallbackQ, then runs the shared
                    // enableSegmentStepsNotify(true) loop until flagR reads true.
                    device.flagR = false;
                    device.segmentListCallbackQ = callback;
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "syncSegmentStepData start");
                    }
                    do {
                        device.enableSegmentStepsNotify(true);
                        Thread.sleep(device.pollInterval);
                    } while (!device.flagR && device.isConnected && device.bluetoothGatt != null);
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "syncSegmentStepData end");
                    }
                    return;
                }
                case 7: {
                    Intrinsics.checkNotNullParameter(device, "");
                    // Same enable-or-disable pattern as type 2, but it toggles
                    // enableSegmentStepsNotify and is stopped by flagG0.
                    device.deviceStateCallback = callback;
                    device.flagG0 = false;
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "listenFeatureOnOffStatus start");
                    }
                    // Notifications stay enabled only while a callback is registered.
                    listening:
                    {
                        // A null callback keeps sending enableSegmentStepsNotify(false) each
                        // pollInterval until flagG0, isConnected or bluetoothGatt ends the job.
                        if (callback == null) {
                            do {
                                device.enableSegmentStepsNotify(false);
                                Thread.sleep(device.pollInterval);
                                if (device.flagG0 || !device.isConnected || device.bluetoothGatt == null) {
                                    break listening;
                                }
                            } while (callback == null);
                        }
                        // A non-null callback re-sends enableSegmentStepsNotify(true) every
                        // pollInterval, with the stop check after each sleep.
                        enabled:
                        while (true) {
                            device.enableSegmentStepsNotify(true);
                            while (true) {
                                Thread.sleep(device.pollInterval);
                                if (device.flagG0 || !device.isConnected || device.bluetoothGatt == null) {
                                    break enabled;
                                }
                                if (callback != null) {
                                    break;
                                }
                                device.enableSegmentStepsNotify(false);
                            }
                        }
                    }
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "listenFeatureOnOffStatus end");
                    }
                    return;
                }
                case 8: {
                    Intrinsics.checkNotNullParameter(device, "");
                    // callbackW0 may be null; the loop still runs and stops on flagX0.
                    device.callbackW0 = callback;
                    device.flagX0 = false;
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "listenSportCmd-->start");
                    }
                    do {
                        device.enableSegmentStepsNotify(true);
                        Thread.sleep(device.pollInterval);
                    } while (!device.flagX0 && device.isConnected && device.bluetoothGatt != null);
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "listenSportCmd-->end");
                    }
                    return;
                }
                case 9: {
                    Intrinsics.checkNotNullParameter(device, "");
                    Intrinsics.checkNotNullParameter(callback, "$bleCallBack");
                    device.intCallbackR = callback;
                    device.flagS = false;
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "getBatteryLevel-->start");
                    }
                    // Reads BATTERY_CHARACTERISTIC under BATTERY_SERVICE once per pollDelayH until
                    // flagS reads true. For example, with pollDelayH 1000 and the flag set after
                    // 2.5 s, three reads are sent.
                    do {
                        GattInfo gattInfo = GattInfo.INSTANCE;
                        UUID batteryService = GattInfo.BATTERY_SERVICE;
                        UUID batteryCharacteristic = GattInfo.BATTERY_CHARACTERISTIC;
                        device.readCharacteristic(batteryService, batteryCharacteristic);
                        Thread.sleep(device.pollDelayH);
                    } while (!device.flagS && device.isConnected && device.bluetoothGatt != null);
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "getBatteryLevel-->end");
                    }
                    return;
                }
                case 10: {
                    Intrinsics.checkNotNullParameter(device, "");
                    Intrinsics.checkNotNullParameter(callback, "$bleCallBack");
                    // Same shape as type 0, but it is stopped by notifyFlagX and enables
                    // SLEEP_INFO_CHAR under NOTIFY_UPLOAD_SERVICE.
                    device.notifyFlagX = false;
                    device.listCallbackW = callback;
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "syncSleepData start");
                    }
                    do {
                        GattInfo gattInfo = GattInfo.INSTANCE;
                        UUID notifyUploadService = GattInfo.NOTIFY_UPLOAD_SERVICE;
                        Intrinsics.checkNotNullExpressionValue(notifyUploadService, "GattInfo.NOTIFY_UPLOAD_SERVICE");
                        UUID sleepInfoCharacteristic = GattInfo.SLEEP_INFO_CHAR;
                        Intrinsics.checkNotNullExpressionValue(sleepInfoCharacteristic, "GattInfo.SLEEP_INFO_CHAR");
                        UUID notifyDescriptor = GattInfo.DEFAULT_NOTIFY_ENABLE_DESCRIPTOR;
                        Intrinsics.checkNotNullExpressionValue(notifyDescriptor, "GattInfo.DEFAULT_NOTIFY_ENABLE_DESCRIPTOR");
                        device.setNotification(true, notifyUploadService, sleepInfoCharacteristic, notifyDescriptor);
                        Thread.sleep(device.pollInterval);
                    } while (!device.notifyFlagX && device.isConnected && device.bluetoothGatt != null);
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "syncSleepData end");
                    }
                    return;
                }
                case 11: {
                    Intrinsics.checkNotNullParameter(device, "");
                    Intrinsics.checkNotNullParameter(callback, "$bleCallBack");
                    // Clears flagC1 and fills listCallbackB1, then runs the shared segment-step
                    // notify loop.
                    device.flagC1 = false;
                    device.listCallbackB1 = callback;
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "syncAutoHRVData start");
                    }
                    do {
                        device.enableSegmentStepsNotify(true);
                        Thread.sleep(device.pollInterval);
                    } while (!device.flagC1 && device.isConnected && device.bluetoothGatt != null);
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "syncAutoHRVData end");
                    }
                    return;
                }
                case 12: {
                    Intrinsics.checkNotNullParameter(device, "");
                    Intrinsics.checkNotNullParameter(callback, "$bleCallBack");
                    // Same shape as type 0, but it is stopped by notifyFlagZ and enables
                    // AUTO_HEART under NOTIFY_UPLOAD_SERVICE.
                    device.notifyFlagZ = false;
                    device.listCallbackY = callback;
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "syncAutoHeartData start");
                    }
                    do {
                        GattInfo gattInfo = GattInfo.INSTANCE;
                        UUID notifyUploadService = GattInfo.NOTIFY_UPLOAD_SERVICE;
                        Intrinsics.checkNotNullExpressionValue(notifyUploadService, "GattInfo.NOTIFY_UPLOAD_SERVICE");
                        UUID autoHeartCharacteristic = GattInfo.AUTO_HEART;
                        Intrinsics.checkNotNullExpressionValue(autoHeartCharacteristic, "GattInfo.AUTO_HEART");
                        UUID notifyDescriptor = GattInfo.DEFAULT_NOTIFY_ENABLE_DESCRIPTOR;
                        Intrinsics.checkNotNullExpressionValue(notifyDescriptor, "GattInfo.DEFAULT_NOTIFY_ENABLE_DESCRIPTOR");
                        device.setNotification(true, notifyUploadService, autoHeartCharacteristic, notifyDescriptor);
                        Thread.sleep(device.pollInterval);
                    } while (!device.notifyFlagZ && device.isConnected && device.bluetoothGatt != null);
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "syncAutoHeartData end");
                    }
                    return;
                }
                case 13: {
                    Intrinsics.checkNotNullParameter(device, "");
                    // counterT receives the callback, which may be null here; flagU0 ends the
                    // loop.
                    device.counterT = callback;
                    device.flagU0 = false;
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "listenSystemCmd-->start");
                    }
                    do {
                        device.enableSegmentStepsNotify(true);
                        Thread.sleep(device.pollInterval);
                    } while (!device.flagU0 && device.isConnected && device.bluetoothGatt != null);
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "listenSystemCmd-->end");
                    }
                    return;
                }
                case 14: {
                    Intrinsics.checkNotNullParameter(device, "");
                    Intrinsics.checkNotNullParameter(callback, "$bleCallBack");
                    // Clears flagE1 and fills listCallbackD1, then runs the shared segment-step
                    // notify loop.
                    device.flagE1 = false;
                    device.listCallbackD1 = callback;
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "syncAutoPressureData start");
                    }
                    do {
                        device.enableSegmentStepsNotify(true);
                        Thread.sleep(device.pollInterval);
                    } while (!device.flagE1 && device.isConnected && device.bluetoothGatt != null);
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "syncAutoPressureData end");
                    }
                    return;
                }
                case 15: {
                    Intrinsics.checkNotNullParameter(device, "");
                    Intrinsics.checkNotNullParameter(callback, "$bleCallBack");
                    // Types 15 and 16 only ever send enableNotifyUpload(true), unlike type 2,
                    // which sends false while its callback is null.
                    device.flagF0 = false;
                    device.listCallbackE0 = callback;
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "syncBodyTemperatureData start");
                    }
                    do {
                        device.enableNotifyUpload(true);
                        Thread.sleep(device.pollInterval);
                    } while (!device.flagF0 && device.isConnected && device.bluetoothGatt != null);
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "syncBodyTemperatureData end");
                    }
                    return;
                }
                case 16: {
                    Intrinsics.checkNotNullParameter(device, "");
                    Intrinsics.checkNotNullParameter(callback, "$bleCallBack");
                    // Clears flagQ0 and stores the required callback in callbackP0; the loop stops
                    // when flagQ0 reads true.
                    device.flagQ0 = false;
                    device.callbackP0 = callback;
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "syncSportData start");
                    }
                    do {
                        device.enableNotifyUpload(true);
                        Thread.sleep(device.pollInterval);
                    } while (!device.flagQ0 && device.isConnected && device.bluetoothGatt != null);
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "syncSportData end");
                    }
                    return;
                }
                case 17: {
                    Intrinsics.checkNotNullParameter(device, "");
                    Intrinsics.checkNotNullParameter(callback, "$bleCallBack");
                    // Same shape as type 0, but it is stopped by notifyFlagL and enables
                    // ECG_MEASUREMENT_CHARACTERISTIC under SEDENTARY_SERVICE.
                    device.notifyFlagL = false;
                    device.recordListCallbackM = callback;
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "listenEcgTestData start");
                    }
                    do {
                        GattInfo gattInfo = GattInfo.INSTANCE;
                        UUID sedentaryService = GattInfo.SEDENTARY_SERVICE;
                        Intrinsics.checkNotNullExpressionValue(sedentaryService, "GattInfo.SEDENTARY_SERVICE");
                        UUID ecgMeasurementCharacteristic = GattInfo.ECG_MEASUREMENT_CHARACTERISTIC;
                        Intrinsics.checkNotNullExpressionValue(ecgMeasurementCharacteristic, "GattInfo.ECG_MEASUREMENT_CHARACTERISTIC");
                        UUID notifyDescriptor = GattInfo.DEFAULT_NOTIFY_ENABLE_DESCRIPTOR;
                        Intrinsics.checkNotNullExpressionValue(notifyDescriptor, "GattInfo.DEFAULT_NOTIFY_ENABLE_DESCRIPTOR");
                        device.setNotification(true, sedentaryService, ecgMeasurementCharacteristic, notifyDescriptor);
                        Thread.sleep(device.pollInterval);
                    } while (!device.notifyFlagL && device.isConnected && device.bluetoothGatt != null);
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "listenEcgTestData end");
                    }
                    return;
                }
                case 18: {
                    Intrinsics.checkNotNullParameter(device, "");
                    // stringCallbackI is the field that BleResultRunnable's default case passes
                    // strings to. Storing null here means those strings are dropped, and the loop
                    // below keeps disabling segment-step notifications.
                    device.stringCallbackI = callback;
                    device.flagJ0 = false;
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "listenFirmwareLog start");
                    }
                    // Notifications stay enabled only while a callback is registered.
                    listening:
                    {
                        // With a null callback, this branch sends enableSegmentStepsNotify(false)
                        // each pollInterval until flagJ0 reads true or the link is gone.
                        if (callback == null) {
                            do {
                                device.enableSegmentStepsNotify(false);
                                Thread.sleep(device.pollInterval);
                                if (device.flagJ0 || !device.isConnected || device.bluetoothGatt == null) {
                                    break listening;
                                }
                            } while (callback == null);
                        }
                        // With a non-null callback, this branch sends
                        // enableSegmentStepsNotify(true) each pollInterval until the same stop
                        // condition holds.
                        enabled:
                        while (true) {
                            device.enableSegmentStepsNotify(true);
                            while (true) {
                                Thread.sleep(device.pollInterval);
                                if (device.flagJ0 || !device.isConnected || device.bluetoothGatt == null) {
                                    break enabled;
                                }
                                if (callback != null) {
                                    break;
                                }
                                device.enableSegmentStepsNotify(false);
                            }
                        }
                    }
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "listenFirmwareLog end");
                    }
                    return;
                }
                case 19: {
                    Intrinsics.checkNotNullParameter(device, "");
                    Intrinsics.checkNotNullParameter(callback, "$bleCallBack");
                    // Reads SLEEP_INFO_CHAR, the characteristic type 10 subscribes to, using the
                    // read-and-pollDelayH pattern, and is stopped by flagQ.
                    device.listCallbackP = callback;
                    device.flagQ = false;
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "getDeviceInfo-->start");
                    }
                    do {
                        GattInfo gattInfo = GattInfo.INSTANCE;
                        UUID notifyUploadService = GattInfo.NOTIFY_UPLOAD_SERVICE;
                        Intrinsics.checkNotNullExpressionValue(notifyUploadService, "GattInfo.NOTIFY_UPLOAD_SERVICE");
                        UUID sleepInfoCharacteristic = GattInfo.SLEEP_INFO_CHAR;
                        Intrinsics.checkNotNullExpressionValue(sleepInfoCharacteristic, "GattInfo.SLEEP_INFO_CHAR");
                        device.readCharacteristic(notifyUploadService, sleepInfoCharacteristic);
                        Thread.sleep(device.pollDelayH);
                    } while (!device.flagQ && device.isConnected && device.bluetoothGatt != null);
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "getDeviceInfo-->end");
                    }
                    return;
                }
                case 20: {
                    Intrinsics.checkNotNullParameter(device, "");
                    Intrinsics.checkNotNullParameter(callback, "$bleCallBack");
                    device.flagC0 = false;
                    // Type 20 writes no start log; its only log lines report the current value of
                    // flagC0.
                    device.booleanCallbackD = callback;
                    boolean switched;
                    do {
                        GattInfo gattInfo = GattInfo.INSTANCE;
                        UUID dfuOtaService = GattInfo.DFU_OTA_SERVICE;
                        UUID dfuOtaCharacteristic = GattInfo.DFU_OTA_CHARACTERISTIC;
                        Intrinsics.checkNotNullExpressionValue(dfuOtaCharacteristic, "GattInfo.DFU_OTA_CHARACTERISTIC");
                        // Each pass writes an empty byte array to DFU_OTA_CHARACTERISTIC under
                        // DFU_OTA_SERVICE, then waits pollDelayH before checking the result.
                        device.writeCharacteristic(dfuOtaService, dfuOtaCharacteristic, new byte[0]);
                        Thread.sleep(device.pollDelayH);
                        // The flag is sampled once per pass into switched, so the end log reports
                        // the value that decided the exit.
                        switched = device.flagC0;
                        if (switched) break;
                        if(!device.isConnected) break;
                        if(device.bluetoothGatt == null) break;
                        // Logged only when the loop is about to repeat, so it always shows false.
                        // For example, if flagC0 turns true during the third wait, two lines show
                        // false and the end line shows true. If the link drops instead, the end
                        // line shows false.
                        String s = Intrinsics.stringPlus("switchToBoot-->switchToBootSuccess=", switched);
                        Intrinsics.checkNotNullParameter(s, "msg");
                        if (AppConfig.LOG_ENABLED) {
                            Log.i("yy", s);
                        }
                    } while (true);
                    // Here switched is true only when flagC0 caused the exit. A disconnect or a
                    // null bluetoothGatt leaves it false.
                    String s = Intrinsics.stringPlus("switchToBoot end-->switchToBootSuccess=", switched);
                    Intrinsics.checkNotNullParameter(s, "msg");
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", s);
                    }
                    return;
                }
                case 21: {
                    Intrinsics.checkNotNullParameter(device, "");
                    // intCallbackT may be null. As in types 2, 7 and 18, null decides whether the
                    // loop below turns battery notifications off or on.
                    device.intCallbackT = callback;
                    device.flagU = false;
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "listenBatteryLevel-->start");
                    }
                    // Notifications stay enabled only while a callback is registered.
                    listening:
                    {
                        // A null callback calls setNotification(false, …) on the battery
                        // characteristic every pollInterval until flagU, isConnected or
                        // bluetoothGatt ends the job.
                        if (callback == null) {
                            do {
                                GattInfo gattInfo = GattInfo.INSTANCE;
                                UUID batteryService = GattInfo.BATTERY_SERVICE;
                                UUID batteryCharacteristic = GattInfo.BATTERY_CHARACTERISTIC;
                                UUID notifyDescriptor = GattInfo.DEFAULT_NOTIFY_ENABLE_DESCRIPTOR;
                                Intrinsics.checkNotNullExpressionValue(notifyDescriptor, "GattInfo.DEFAULT_NOTIFY_ENABLE_DESCRIPTOR");
                                device.setNotification(false, batteryService, batteryCharacteristic, notifyDescriptor);
                                Thread.sleep(device.pollInterval);
                                if (device.flagU || !device.isConnected || device.bluetoothGatt == null) {
                                    break listening;
                                }
                            } while (callback == null);
                        }
                        // A non-null callback re-sends setNotification(true, …) on
                        // BATTERY_CHARACTERISTIC every pollInterval, with the stop check after
                        // each sleep.
                        enabled:
                        while (true) {
                            GattInfo gattInfo2 = GattInfo.INSTANCE;
                            UUID batteryService2 = GattInfo.BATTERY_SERVICE;
                            UUID batteryCharacteristic2 = GattInfo.BATTERY_CHARACTERISTIC;
                            UUID notifyDescriptor2 = GattInfo.DEFAULT_NOTIFY_ENABLE_DESCRIPTOR;
                            Intrinsics.checkNotNullExpressionValue(notifyDescriptor2, "GattInfo.DEFAULT_NOTIFY_ENABLE_DESCRIPTOR");
                            device.setNotification(true, batteryService2, batteryCharacteristic2, notifyDescriptor2);
                            while (true) {
                                Thread.sleep(device.pollInterval);
                                // The labelled break ends the job directly, leaving the last
                                // setNotification(true, …) as the final request sent.
                                if (device.flagU || !device.isConnected || device.bluetoothGatt == null) {
                                    break enabled;
                                }
                                if (callback != null) {
                                    break;
                                }
                                GattInfo gattInfo3 = GattInfo.INSTANCE;
                                UUID batteryService3 = GattInfo.BATTERY_SERVICE;
                                UUID batteryCharacteristic3 = GattInfo.BATTERY_CHARACTERISTIC;
                                UUID notifyDescriptor3 = GattInfo.DEFAULT_NOTIFY_ENABLE_DESCRIPTOR;
                                Intrinsics.checkNotNullExpressionValue(notifyDescriptor3, "GattInfo.DEFAULT_NOTIFY_ENABLE_DESCRIPTOR");
                                device.setNotification(false, batteryService3, batteryCharacteristic3, notifyDescriptor3);
                            }
                        }
                    }
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "listenBatteryLevel-->end");
                    }
                    return;
                }
                default: {
                    Intrinsics.checkNotNullParameter(device, "");
                    Intrinsics.checkNotNullParameter(callback, "$bleCallBack");
                    // The callback is stored in the field flagZ0, and flagA1 is the stop flag. Any
                    // type outside 0 to 21 runs this case.
                    device.flagZ0 = callback;
                    device.flagA1 = false;
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "listenAutoTestConfig start");
                    }
                    do {
                        // Same shared segment-step notify loop as types 3, 4, 6 and the others,
                        // ending when flagA1 reads true.
                        device.enableSegmentStepsNotify(true);
                        Thread.sleep(device.pollInterval);
                    } while (!device.flagA1 && device.isConnected && device.bluetoothGatt != null);
                    if (AppConfig.LOG_ENABLED) {
                        Log.i("yy", "listenAutoTestConfig end");
                    }
                }
            }
        } catch (InterruptedException e) {
            // Thread.sleep clears the thread's interrupt status when it throws. The exception is
            // rethrown unchanged, so it propagates out of run() to whatever dispatched it.
            throw sneakyThrow(e);
        }
    }

    /**
     * Stores all three arguments unchanged for every type. All null checks are deferred to run().
     */
    public BleSyncRunnable(
            BleDeviceConnection device,
            ResultCallback callback,
            int type) {
        this.type = type;

        switch (type) {
            default:
                this.device = device;
                this.callback = callback;
                break;
        }
    }

    // Rethrows a checked exception without declaring it on run().
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original checked exception is thrown as is.
        // The RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
