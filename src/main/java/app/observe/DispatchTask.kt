package app.observe

import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.util.Log
import android.util.Size
import android.view.Surface
import androidx.camera.view.PreviewView
import androidx.camera.view.d_2
import androidx.camera.view.e_2
import app.ble.BleDeviceConnection
import app.media.CameraController
import androidx.camera.core.ImageCaptureException as CameraException
import app.media.ImageBuffer
import app.media.ImageCaptureRequest
import androidx.camera.core.ImageProxy as ImageHandle
import app.media.ImageSaver
import androidx.camera.core.Logger
import app.media.PreviewController
import app.media.ReaderProxy
import androidx.camera.core.SurfaceRequest
import util.ByteUtils
import androidx.core.util.Preconditions
import androidx.concurrent.futures.CallbackToFutureAdapter as Futures
import config.DebugConfig
import androidx.camera.core.impl.utils.futures.Futures as FutureUtil
import gatt.GattInfo
import preview.SurfaceReleaseListener
import session.Callback
import session.CaptureSessionCallback
import session.DeferrableSurface
import session.ImageProxy
import session.PendingReleaseSet
import session.ReleasableEntry
import session.SessionError
import session.SessionStateInfo
import text.TextLimits
import wearable.bean.AlarmItem
import wearable.bean.FeatureConfigBean
import wearable.bean.HandleTestResultBean
import wearable.bean.LastDataBean
import wearable.bean.MessageBean
import wearable.bean.SedentaryReminderBean
import wearable.bean.SportBean
import wearable.bean.ListItemC0 as SportCmdResponse
import wearable.bean.WeatherBean
import java.io.File
import java.io.IOException
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.RejectedExecutionException

/**
 * run() casts target and argument according to kind. The primary constructor is private and each
 * secondary constructor fixes kind for its argument types, so a kind must stay paired with the
 * types its constructor accepts.
 */
class DispatchTask private constructor(
    val kind: Int,
    val target: Any,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as CaptureController).applyResults(argument as List<*>)
            1 -> {
                val ext = (target as CaptureController).extrusionRef
                // The same callback is removed from both sessionCallbacks and sessionListeners.
                ext.sessionCallbacks.remove(argument as CaptureSessionCallback)
                ext.sessionListeners.remove(argument as CaptureSessionCallback)
            }
            2 -> (target as CaptureSessionCallback).onImageProxy(argument as ImageProxy)
            3 -> (target as CaptureSessionCallback).onSessionStateChanged(argument as SessionStateInfo)
            4 -> {
                val holder = target as CaptureController.ResultListenerHolder
                val result = argument as TotalCaptureResult
                // Matches are gathered first and removed after the loop, so holder.listeners is
                // not changed while it is being iterated. The set is allocated only when something
                // matches.
                var toRemove: HashSet<CaptureController.ResultListener>? = null
                for (listener in holder.listeners) {
                    if (listener.matches(result)) {
                        if (toRemove == null) toRemove = HashSet()
                        toRemove.add(listener)
                    }
                }
                if (toRemove != null) {
                    holder.listeners.removeAll(toRemove)
                }
            }
            5 -> (target as SessionError.ErrorListener).onError(
                argument as SessionError,
                SessionError.ErrorCode.SESSION_ERROR_SURFACE_NEEDS_RESET
            )
            6 -> {
                (target as Surface).release()
                (argument as SurfaceTexture).release()
            }
            7 -> {
                val ctx = target as CameraLifecycle
                val completer = argument as Futures.Completer<*>
                // The release future is created once and reused, so repeated release requests
                // share one result. When the state is already RELEASED, that future is already
                // complete.
                if (ctx.pendingRelease == null) {
                    if (ctx.state != CameraLifecycle.LifecycleState.RELEASED) {
                        ctx.pendingRelease = Futures.getFuture(ReleaseTask(ctx, 1))
                    } else {
                        ctx.pendingRelease = FutureUtil.immediate(null)
                    }
                }
                val pending = ctx.pendingRelease
                // Branches on the enum ordinal, so reordering the CameraLifecycle.LifecycleState
                // constants changes which branch each state takes.
                when (ctx.state.ordinal) {
                    0, 1 -> {
                        Preconditions.checkState(ctx.camera == null, null)
                        ctx.setState(CameraLifecycle.LifecycleState.RELEASING)
                        Preconditions.checkState(ctx.isReleaseReady(), null)
                        ctx.finish()
                    }
                    2, 4, 5, 6 -> {
                        // Read before the state moves to RELEASING. finish() runs here only when
                        // the closer was already releasable; otherwise only the state changes.
                        val closerDone = ctx.closer.isReleasable
                        ctx.setState(CameraLifecycle.LifecycleState.RELEASING)
                        if (closerDone) {
                            Preconditions.checkState(ctx.isReleaseReady(), null)
                            ctx.finish()
                        }
                    }
                    3 -> {
                        ctx.setState(CameraLifecycle.LifecycleState.RELEASING)
                        ctx.close(false)
                    }
                    else -> {
                        ctx.fail("release() ignored due to being in state: ${ctx.state}", null)
                    }
                }
                // Every branch, including the ignored-state one, ends by linking the shared
                // release future to this caller's completer.
                FutureUtil.propagate(pending, completer)
            }
            8 -> {
                val request = target as ImageCaptureRequest
                (argument as Callback.OnImageAvailableListener).onImageAvailable(request)
            }
            9 -> {
                val controller = target as CameraController
                val callback = argument as CameraController.OpenCallback
                val exception = CameraException(4, "Not bound to a valid Camera [$controller]", null)
                (callback as CameraController.SaveCallback).errorCallback.onError(exception)
            }
            10 -> {
                val cap = target as CameraController.CaptureHolder
                val handle = argument as ImageHandle
                val saveCallback = cap.callback as CameraController.SaveCallback
                saveCallback.owner.executor.execute(
                    ImageSaver(
                        handle,
                        saveCallback.outputOptions,
                        handle.metadata().rotation(),
                        saveCallback.quality,
                        saveCallback.owner.saveExecutor,
                        saveCallback.savedCallback
                    )
                )
            }
            11 -> {
                val saver = target as ImageSaver
                val outputFile = argument as File
                // Stays FILE_IO_FAILED unless the rename succeeds or there is no destination file.
                // Exceptions keep it and add a message and a cause.
                var error: ImageSaver.SaveError? = ImageSaver.SaveError.FILE_IO_FAILED
                var message: String? = null
                var cause: Exception? = null
                try {
                    val docDir = saver.output!!.file
                    if (docDir != null) {
                        // An existing destination is removed first, since File.renameTo may fail
                        // when the target already exists.
                        if (docDir.exists()) docDir.delete()
                        if (outputFile.renameTo(docDir)) {
                            error = null
                        } else {
                            message = "Failed to rename file."
                        }
                    } else {
                        error = null
                    }
                } catch (e: IOException) {
                    cause = e
                    message = "Failed to write destination file."
                } catch (e: IllegalArgumentException) {
                    cause = e
                    message = "Failed to write destination file."
                } finally {
                    // The temporary file is always deleted. After a successful rename it no longer
                    // exists at this path, so this only has an effect on failure.
                    outputFile.delete()
                }

                if (error != null) {
                    saver.notifyError(error, message, cause)
                } else {
                    try {
                        // Success is reported as kind 12 with a null Uri on the saver's executor.
                        // If that executor rejects the task, the callback is dropped with a
                        // warning.
                        saver.executor.execute(DispatchTask(saver, null as Uri?))
                    } catch (e: RejectedExecutionException) {
                        Logger.warn(
                            "ImageSaver",
                            "Application executor rejected executing OnImageSavedCallback.onImageSaved callback. Skipping.",
                            null
                        )
                    }
                }
            }
            12 -> {
                val callback = (target as ImageSaver).callback
                val result = CameraController.SaveResult(argument as Uri?)
                (callback as CameraController.SavedForwarder).delegate.onSaved(result)
            }
            13 -> {
                val buffer = target as ImageBuffer
                (argument as Callback.OnImageAvailableListener).onImageAvailable(buffer)
            }
            14 -> {
                (target as PreviewView.a).a(argument as SurfaceRequest)
            }
            15 -> {
                val holder = target as ReaderProxy.CallbackOwner
                (argument as Callback.OnImageAvailableListener).onImageAvailable(holder.owner)
            }
            16 -> {
                val parent = target as PendingReleaseSet
                val child = argument as ReleasableEntry
                // The completer is set exactly once, when the last pending entry is removed, and
                // is then cleared together with futureValue. requireNonNull fails if it was
                // already consumed.
                synchronized(parent.lock) {
                    parent.pending.remove(child)
                    if (parent.pending.isEmpty()) {
                        Objects.requireNonNull(parent.completer)
                        parent.completer.set(null)
                        parent.completer = null
                        parent.futureValue = null
                    }
                }
            }
            17 -> {
                val surface = target as DeferrableSurface
                val stackTrace = argument as String
                try {
                    // Blocks until the surface's termination future completes, and only then
                    // decrements the shared open count.
                    surface.terminationFuture.get()
                    surface.notifyTerminated(
                        "Surface terminated",
                        DeferrableSurface.openCount.decrementAndGet(),
                        DeferrableSurface.createdCount.get()
                    )
                } catch (e: Exception) {
                    Logger.warn("DeferrableSurface", "Unexpected surface termination for $surface\nStack Trace:\n$stackTrace", null)
                    // The exception is built under surface.lock so that closed and useCount are
                    // read together. It is thrown from this task rather than returned.
                    synchronized(surface.lock) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] " +
                                        "terminated with unexpected exception.",
                                surface, (java.lang.Boolean.valueOf(surface.closed)), (Integer.valueOf(surface.useCount))
                            ),
                            e
                        )
                    }
                }
            }
            18 -> {
                val holder = target as PreviewView.a
                val request = argument as SurfaceRequest
                (holder.`this$0`.h as PreviewView.a).a(request)
            }
            19 -> {
                val impl = target as d_2
                val request = argument as SurfaceRequest
                val state = impl.f
                state.a()
                state.b = request
                val resolution: Size = request.resolution
                state.a = resolution
                // The resolution is stored and d cleared before b() is checked. When b() returns
                // false, the holder's fixed size is set to the requested resolution.
                state.d = false
                if (!state.b()) {
                    Logger.info("SurfaceViewImpl", "Wait for new Surface creation.", null)
                    state.`this$0`.e.holder.setFixedSize(
                        resolution.width,
                        resolution.height
                    )
                }
            }
            20 -> {
                val impl = target as e_2
                val request = argument as SurfaceRequest
                val current = impl.h
                // Clears h and g only when the released request is still the current one, so a
                // newer request is left in place.
                if (current != null && current === request) {
                    impl.h = null
                    impl.g = null
                }
                val listener = impl.l
                if (listener != null) {
                    (listener as SurfaceReleaseListener).onReleased()
                    // The release listener is invoked at most once per registration, then cleared.
                    impl.l = null
                }
            }
            21 -> {
                val self = target as BleDeviceConnection
                val bean = argument as MessageBean

                // Reset so that an index acknowledged for an earlier message cannot satisfy the
                // wait for chunk 1 of this one.
                self.pushMessageIndex = 0
                // Each write carries 5 bytes of chunk header (command, 2-byte total, 2-byte
                // index), and 3 more are taken from the MTU for the ATT write overhead. An MTU of
                // 23 leaves 15 payload bytes per chunk.
                val chunkPayloadSize = self.mtu - 3 - 5
                val streamHeader = byteArrayOf(0x01)

                val timeField = ByteUtils.intToBytes(bean.time, 4)
                val senderName = TextLimits.truncate(bean.name, 12)
                val targetNumber = TextLimits.truncate(bean.phone, 17)

                val senderBytes = senderName.toByteArray(Charsets.UTF_8)
                val targetBytes = targetNumber.toByteArray(Charsets.UTF_8)

                // Falls back to the number when the name is blank, and to an empty prefix when
                // both are blank, so the text then starts with the colon.
                val displayName = if (!senderName.isBlank()) {
                    senderName
                } else if (!targetNumber.isBlank()) {
                    targetNumber
                } else {
                    ""
                }

                val bodyBytes = bean.content.toByteArray(Charsets.UTF_8)
                // Only the content is capped. Over 150 UTF-8 bytes it is truncated and "..." is
                // appended, and the display name prefix is added in both cases.
                val bodyText = if (bodyBytes.size > 150) {
                    "$displayName:${TextLimits.truncate(bean.content, 150)}..."
                } else {
                    "$displayName:${bean.content}"
                }

                // Fixed layout: header at 0, time at 1, sender at 5, number at 18, text from 36
                val fullData = bodyText.toByteArray(Charsets.UTF_8)
                // The extra byte after the text stays zero, as do any prefix bytes the sender and
                // number leave unfilled. With 15 bytes of text the buffer is 52 bytes.
                val totalLength = fullData.size + 1 + 36
                val combined = ByteArray(totalLength)
                System.arraycopy(streamHeader, 0, combined, 0, streamHeader.size)
                System.arraycopy(timeField, 0, combined, streamHeader.size, timeField.size)
                System.arraycopy(
                    senderBytes,
                    0,
                    combined,
                    5,
                    senderBytes.size
                )
                System.arraycopy(
                    targetBytes,
                    0,
                    combined,
                    18,
                    targetBytes.size
                )
                System.arraycopy(
                    fullData,
                    0,
                    combined,
                    36,
                    fullData.size
                )

                // Ceiling division. With 15-byte chunks, 52 combined bytes give 4 chunks of 15,
                // 15, 15 and 7 bytes.
                val chunkCount =
                    if (combined.size % chunkPayloadSize == 0) {
                        combined.size / chunkPayloadSize
                    } else {
                        combined.size / chunkPayloadSize + 1
                    }

                // Each chunk is resent until the device reports its index back
                for (i in 1..chunkCount) {
                    // Packet layout is 0x14, the 2-byte chunk count, the 2-byte 1-based index,
                    // then the payload.
                    val chunkCmd = byteArrayOf(0x14)
                    val totalChunksField = ByteUtils.intToBytes(chunkCount, 2)
                    val chunkIndexField = ByteUtils.intToBytes(i, 2)
                    // Only the last chunk may be short. Its length is what remains after the (i -
                    // 1) full chunks.
                    val payloadLen =
                        if (i == chunkCount) combined.size - (i - 1) * chunkPayloadSize else chunkPayloadSize

                    val packet = ByteArray(1 + totalChunksField.size + chunkIndexField.size + payloadLen)
                    System.arraycopy(chunkCmd, 0, packet, 0, 1)
                    System.arraycopy(totalChunksField, 0, packet, 1, totalChunksField.size)
                    System.arraycopy(
                        chunkIndexField,
                        0,
                        packet,
                        1 + totalChunksField.size,
                        chunkIndexField.size
                    )
                    System.arraycopy(
                        combined,
                        (i - 1) * chunkPayloadSize,
                        packet,
                        1 + totalChunksField.size + chunkIndexField.size,
                        payloadLen
                    )

                    if (DebugConfig.enabled) {
                        Log.i("yy", "index=$i")
                    }

                    self.writeCharacteristic(
                        GattInfo.SERVICE_UUID,
                        GattInfo.TIME_SYNC_CHARACTERISTIC,
                        packet
                    )
                    Thread.sleep(10L)
                    // Resends the same chunk every packetRetryDelay until pushMessageIndex equals this
                    // chunk's 1-based index. The loop also ends when the connection or
                    // bluetoothGatt is gone, and the outer loop then goes on to the next chunk.
                    while (i != self.pushMessageIndex && self.isConnected && self.bluetoothGatt != null) {
                        if (DebugConfig.enabled) {
                            Log.i("yy", "index=$i,pushMessageIndex=${self.pushMessageIndex}")
                        }
                        Thread.sleep(self.packetRetryDelay)
                        self.writeCharacteristic(
                            GattInfo.SERVICE_UUID,
                            GattInfo.TIME_SYNC_CHARACTERISTIC,
                            packet
                        )
                        Thread.sleep(10L)
                    }
                    Thread.sleep(self.packetRetryDelay)
                }
            }
            22 -> {
                val self = target as BleDeviceConnection
                val weather = argument as WeatherBean
                // Cleared before the first write so that an earlier acknowledgement cannot end the
                // retry loop at once. Each field is narrowed with toByte, so values outside the
                // byte range wrap. The last four bytes are zero.
                self.weatherAcked = false
                val payload = byteArrayOf(
                    10,
                    weather.type.toByte(),
                    weather.temperature.toByte(),
                    weather.humidity.toByte(),
                    weather.windSpeed.toByte(),
                    weather.windDirection.toByte(),
                    weather.airQuality.toByte(),
                    weather.uvIndex.toByte(),
                    weather.visibility.toByte(),
                    weather.pressure.toByte(),
                    weather.feelsLike.toByte(),
                    0, 0, 0, 0
                )

                if (DebugConfig.enabled) {
                    Log.i("yy", "setWeather start")
                }

                self.writeCharacteristic(
                    GattInfo.SERVICE_UUID,
                    GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC,
                    payload
                )
                Thread.sleep(self.pollDelay)
                // Rewrites the same payload every pollDelay until weatherAcked is set or the
                // connection or bluetoothGatt is gone.
                while (!self.weatherAcked && self.isConnected && self.bluetoothGatt != null) {
                    self.writeCharacteristic(
                        GattInfo.SERVICE_UUID,
                        GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC,
                        payload
                    )
                    Thread.sleep(self.pollDelay)
                }
                if (DebugConfig.enabled) {
                    Log.i("yy", "setWeather end")
                }
            }
            23 -> {
                val self = target as BleDeviceConnection
                val autoTestConfig = argument as AlarmItem
                // Same ack-and-retry pattern as the weather command. The packet is five bytes,
                // with the value sent as 2 bytes from intToBytes.
                self.autoTestConfigAcked = false

                val byte1 = autoTestConfig.index.toByte()
                val byte2 = autoTestConfig.mode.toByte()
                val valueBytes = ByteUtils.intToBytes(autoTestConfig.value, 2)

                if (DebugConfig.enabled) {
                    Log.i("yy", "setAutoTestConfig-->start autoTestConfig=$autoTestConfig")
                }

                self.writeCharacteristic(
                    GattInfo.SERVICE_UUID,
                    GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC,
                    byteArrayOf(
                        29,
                        byte1,
                        byte2,
                        valueBytes[0],
                        valueBytes[1]
                    )
                )
                Thread.sleep(self.pollDelay)
                while (!self.autoTestConfigAcked && self.isConnected && self.bluetoothGatt != null) {
                    self.writeCharacteristic(
                        GattInfo.SERVICE_UUID,
                        GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC,
                        byteArrayOf(29, byte1, byte2, valueBytes[0], valueBytes[1])
                    )
                    Thread.sleep(self.pollDelay)
                }

                if (DebugConfig.enabled) {
                    Log.i("yy", "setAutoTestConfig-->end autoTestConfig=$autoTestConfig")
                }
            }
            24 -> {
                val self = target as BleDeviceConnection
                val data = argument as LastDataBean
                self.flagS0b = true

                // One-shot: the callback is cleared after use, and lastDataReceived is set even
                // when no callback is registered.
                val callback = self.callbackR0
                if (callback != null) {
                    callback.result(data)
                }
                self.callbackR0 = null
            }
            25 -> {
                val self = target as BleDeviceConnection
                val reminder = argument as SedentaryReminderBean
                // Reset before sending so that only an acknowledgement of this write ends the
                // loop.
                self.sedentaryAcked = false

                val header = byteArrayOf(
                    12,
                    reminder.enable.toByte(),
                    reminder.startHour.toByte(),
                    reminder.startMin.toByte(),
                    reminder.endHour.toByte(),
                    reminder.endMin.toByte(),
                    reminder.interval.toByte(),
                    reminder.notDisturbStartHour.toByte(),
                    reminder.notDisturbStartMin.toByte(),
                    reminder.notDisturbEndHour.toByte(),
                    reminder.notDisturbEndMin.toByte()
                )
                val thrBytes = ByteUtils.intToBytes(reminder.stepThreshold, 2)
                // The 11 header bytes are followed by the 2-byte step threshold, 13 bytes in
                // total.
                val combined = ByteArray(thrBytes.size + 11)
                System.arraycopy(header, 0, combined, 0, 11)
                System.arraycopy(thrBytes, 0, combined, 11, thrBytes.size)

                if (DebugConfig.enabled) {
                    Log.i("yy", "setSedentaryReminder start")
                }

                self.writeCharacteristic(
                    GattInfo.SERVICE_UUID,
                    GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC,
                    combined
                )
                Thread.sleep(self.pollDelay)
                while (!self.sedentaryAcked && self.isConnected && self.bluetoothGatt != null) {
                    self.writeCharacteristic(
                        GattInfo.SERVICE_UUID,
                        GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC,
                        combined
                    )
                    Thread.sleep(self.pollDelay)
                }
                if (DebugConfig.enabled) {
                    Log.i("yy", "setSedentaryReminder end")
                }
            }
            26 -> {
                val self = target as BleDeviceConnection
                val result = argument as FeatureConfigBean
                // Unlike callbackR0, this callback and the ones below stay registered after
                // delivery.
                val callback = self.deviceStateCallback
                if (callback != null) {
                    callback.result(result)
                }
            }
            27 -> {
                val self = target as BleDeviceConnection
                val stats = argument as SportBean
                val callback = self.callbackP0
                if (callback != null) {
                    callback.result(stats)
                }
            }
            28 -> {
                val self = target as BleDeviceConnection
                val status = argument as HandleTestResultBean
                val callback = self.statusCallbackQ0
                if (callback != null) {
                    callback.result(status)
                }
            }
            else -> {
                // Handles kind 29, built by the SportCmdResponse constructor.
                val self = target as BleDeviceConnection
                val response = argument as SportCmdResponse
                val callback = self.callbackW0
                if (callback != null) {
                    callback.result(response)
                }
            }
        }
    }

    constructor(target: PreviewController.PreviewListener, argument: SurfaceRequest)
            : this(14, target, argument)

    constructor(target: ReaderProxy.CallbackOwner, argument: Callback.OnImageAvailableListener)
            : this(15, target, argument)

    constructor(target: PreviewView.a, argument: SurfaceRequest)
            : this(18, target, argument)

    constructor(target: d_2, argument: SurfaceRequest)
            : this(19, target, argument)

    constructor(target: e_2, argument: SurfaceRequest)
            : this(20, target, argument)

    constructor(target: Surface, argument: SurfaceTexture)
            : this(6, target, argument)

    constructor(target: CaptureController, argument: List<*>)
            : this(0, target, argument)

    constructor(target: CaptureController, argument: CaptureSessionCallback)
            : this(1, target, argument)

    constructor(target: CaptureSessionCallback, argument: SessionStateInfo)
            : this(3, target, argument)

    constructor(target: CaptureSessionCallback, argument: ImageProxy)
            : this(2, target, argument)

    constructor(target: PendingReleaseSet, argument: ReleasableEntry)
            : this(16, target, argument)

    constructor(target: SessionError.ErrorListener, argument: SessionError)
            : this(5, target, argument)

    constructor(target: BleDeviceConnection, argument: HandleTestResultBean)
            : this(28, target, argument)

    constructor(target: BleDeviceConnection, argument: FeatureConfigBean)
            : this(26, target, argument)

    constructor(target: BleDeviceConnection, argument: SportBean)
            : this(27, target, argument)

    constructor(target: BleDeviceConnection, argument: LastDataBean)
            : this(24, target, argument)

    constructor(target: BleDeviceConnection, argument: AlarmItem)
            : this(23, target, argument)

    constructor(target: BleDeviceConnection, argument: SportCmdResponse)
            : this(29, target, argument)

    constructor(target: BleDeviceConnection, argument: MessageBean)
            : this(21, target, argument)

    constructor(target: BleDeviceConnection, argument: WeatherBean)
            : this(22, target, argument)

    constructor(target: BleDeviceConnection, argument: SedentaryReminderBean)
            : this(25, target, argument)

    constructor(target: DeferrableSurface, argument: String)
            : this(17, target, argument)

    constructor(target: CaptureController.ResultListenerHolder, argument: TotalCaptureResult)
            : this(4, target, argument)

    constructor(target: CameraLifecycle, argument: Futures.Completer<*>)
            : this(7, target, argument)

    constructor(target: ImageSaver, argument: File)
            : this(11, target, argument)

    constructor(target: ImageSaver, argument: Uri?)
            : this(12, target, argument)

    constructor(target: ImageCaptureRequest, argument: Callback.OnImageAvailableListener)
            : this(8, target, argument)

    constructor(target: ImageBuffer, argument: Callback.OnImageAvailableListener)
            : this(13, target, argument)

    constructor(target: CameraController.CaptureHolder, argument: ImageHandle)
            : this(10, target, argument)

    constructor(target: CameraController, argument: CameraController.OpenCallback)
            : this(9, target, argument)
}
