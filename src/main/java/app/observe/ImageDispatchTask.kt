/*
 * Runs one camera step, selected by kind, on a target and one argument fixed at construction, as a
 * Runnable for an executor or handler. The steps cover capture results and session callbacks,
 * surface and texture release, the camera release state machine, and moving a saved image to its
 * destination and reporting the outcome. They also cover pending-release bookkeeping,
 * deferrable-surface termination and preview surface requests. Each constructor fixes the kind,
 * and run casts target and argument back to the types that kind reads.
 */
package app.observe

import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.util.Size
import android.view.Surface
import androidx.camera.view.PreviewView
import androidx.camera.view.d_2
import androidx.camera.view.e_2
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
import androidx.core.util.Preconditions
import androidx.concurrent.futures.CallbackToFutureAdapter as Futures
import androidx.camera.core.impl.utils.futures.Futures as FutureUtil
import preview.SurfaceReleaseListener
import session.Callback
import session.CaptureSessionCallback
import session.DeferrableSurface
import session.ImageProxy
import session.PendingReleaseSet
import session.ReleasableEntry
import session.SessionError
import session.SessionStateInfo
import java.io.File
import java.io.IOException
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.RejectedExecutionException

/**
 * The CameraX kinds (0-20) of the merged lambda class that DispatchTask keeps the BLE kinds of.
 * Only ImageBuffer (a copy of CameraX's MetadataImageReader) builds one; both stay out of the build.
 */
class ImageDispatchTask private constructor(
    val kind: Int,
    val target: Any,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            // Kind 0 hands the whole result list to the controller in one call.
            0 -> (target as CaptureController).applyResults(argument as List<*>)
            1 -> {
                // Kind 1 drops the callback from both the callback and listener collections of
                // extrusionRef, so neither reaches it again.
                val ext = (target as CaptureController).extrusionRef
                ext.sessionCallbacks.remove(argument as CaptureSessionCallback)
                ext.sessionListeners.remove(argument as CaptureSessionCallback)
            }
            2 -> (target as CaptureSessionCallback).onImageProxy(argument as ImageProxy)
            3 -> (target as CaptureSessionCallback).onSessionStateChanged(argument as SessionStateInfo)
            4 -> {
                val holder = target as CaptureController.ResultListenerHolder
                val result = argument as TotalCaptureResult
                // Kind 4 gathers the listeners whose matches(result) is true and removes them
                // after the loop, so the loop never changes the collection it walks. The set is
                // created only when something matches.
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
            // Kind 5 always reports the surface-needs-reset code, whatever the error.
            5 -> (target as SessionError.ErrorListener).onError(
                argument as SessionError,
                SessionError.ErrorCode.SESSION_ERROR_SURFACE_NEEDS_RESET
            )
            // Kind 6 releases the Surface before the SurfaceTexture.
            6 -> {
                (target as Surface).release()
                (argument as SurfaceTexture).release()
            }
            7 -> {
                val ctx = target as CameraLifecycle
                val completer = argument as Futures.Completer<*>
                // Kind 7 creates the release future only once, so repeated release calls share it;
                // an already released lifecycle gets an immediately completed one.
                if (ctx.pendingRelease == null) {
                    if (ctx.state != CameraLifecycle.LifecycleState.RELEASED) {
                        ctx.pendingRelease = Futures.getFuture(ReleaseTask(ctx, 1))
                    } else {
                        ctx.pendingRelease = FutureUtil.immediate(null)
                    }
                }
                val pending = ctx.pendingRelease
                // The next step depends on the current state's ordinal. Every handled branch moves
                // the state to RELEASING; any other state is reported through fail, while the
                // shared future is still propagated.
                when (ctx.state.ordinal) {
                    0, 1 -> {
                        Preconditions.checkState(ctx.camera == null, null)
                        ctx.setState(CameraLifecycle.LifecycleState.RELEASING)
                        Preconditions.checkState(ctx.isReleaseReady(), null)
                        ctx.finish()
                    }
                    2, 4, 5, 6 -> {
                        // Read before the state changes. finish runs right away only if the closer
                        // was already releasable; otherwise the lifecycle stays in RELEASING.
                        val closerDone = ctx.closer.isReleasable
                        ctx.setState(CameraLifecycle.LifecycleState.RELEASING)
                        if (closerDone) {
                            Preconditions.checkState(ctx.isReleaseReady(), null)
                            ctx.finish()
                        }
                    }
                    3 -> {
                        ctx.setState(CameraLifecycle.LifecycleState.RELEASING)
                        // In this state the release goes through close(false) rather than finish.
                        ctx.close(false)
                    }
                    else -> {
                        ctx.fail("release() ignored due to being in state: ${ctx.state}", null)
                    }
                }
                // The caller's completer mirrors the shared future, so every release call
                // completes together with it.
                FutureUtil.propagate(pending, completer)
            }
            8 -> {
                val request = target as ImageCaptureRequest
                (argument as Callback.OnImageAvailableListener).onImageAvailable(request)
            }
            9 -> {
                val controller = target as CameraController
                val callback = argument as CameraController.OpenCallback
                // Kind 9 builds an ImageCaptureException with code 4 and a message naming the
                // controller, and delivers it through the callback's error callback.
                val exception = CameraException(4, "Not bound to a valid Camera [$controller]", null)
                (callback as CameraController.SaveCallback).errorCallback.onError(exception)
            }
            10 -> {
                val cap = target as CameraController.CaptureHolder
                val handle = argument as ImageHandle
                val saveCallback = cap.callback as CameraController.SaveCallback
                // Kind 10 queues an ImageSaver for the captured image on the owner's executor. It
                // uses the rotation from the image metadata and takes the save options, quality,
                // save executor and saved callback from the callback.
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
                // Kind 11 moves the temporary file to the destination. The error starts as
                // FILE_IO_FAILED and is cleared only when the rename succeeds or no destination
                // file is set.
                var error: ImageSaver.SaveError? = ImageSaver.SaveError.FILE_IO_FAILED
                var message: String? = null
                var cause: Exception? = null
                try {
                    val docDir = saver.output!!.file
                    if (docDir != null) {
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
                    // IOException and IllegalArgumentException keep FILE_IO_FAILED and attach
                    // their cause.
                    cause = e
                    message = "Failed to write destination file."
                } catch (e: IllegalArgumentException) {
                    cause = e
                    message = "Failed to write destination file."
                } finally {
                    // The temporary file is deleted in every case; after a successful rename its
                    // path no longer exists, so this delete removes nothing.
                    outputFile.delete()
                }

                if (error != null) {
                    saver.notifyError(error, message, cause)
                } else {
                    try {
                        // The cast to Uri? picks the kind-12 constructor, so success is reported
                        // with a null Uri on the saver's executor. If the executor rejects the
                        // task, a warning is logged and the saved callback is skipped.
                        saver.executor.execute(ImageDispatchTask(saver, null as Uri?))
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
                // Kind 12 wraps the Uri in a SaveResult and passes it to the forwarder's delegate;
                // the Uri is null when the file was moved.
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
                // Kind 16 removes the entry under the set's lock. When the last one goes, the
                // completer is set to null and cleared together with futureValue, so the set
                // completes once.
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
                    // Kind 17 blocks until the surface's termination future finishes, then reports
                    // with the open count decremented and the created count unchanged: 3 open of 5
                    // created reports 2 and 5.
                    surface.terminationFuture.get()
                    surface.notifyTerminated(
                        "Surface terminated",
                        DeferrableSurface.openCount.decrementAndGet(),
                        DeferrableSurface.createdCount.get()
                    )
                } catch (e: Exception) {
                    // Any failure of the future is logged with the stack trace passed in as the
                    // argument. It is then rethrown as IllegalArgumentException built under the
                    // surface lock, so closed and useCount are read under that lock.
                    Logger.warn("DeferrableSurface", "Unexpected surface termination for $surface\nStack Trace:\n$stackTrace", null)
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
                // Kind 19 calls state.a(), stores the request and its resolution, and clears d.
                // When state.b() is false, the holder's fixed size is set to that resolution, e.g.
                // 1280x720, and the log notes the wait for a new surface.
                val state = impl.f
                state.a()
                state.b = request
                val resolution: Size = request.resolution
                state.a = resolution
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
                // Kind 20 clears h and g only when the released request is the same object still
                // held in h; a different request leaves them.
                if (current != null && current === request) {
                    impl.h = null
                    impl.g = null
                }
                // The release listener fires at most once, because it is cleared right after
                // onReleased.
                val listener = impl.l
                if (listener != null) {
                    (listener as SurfaceReleaseListener).onReleased()
                    impl.l = null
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


    constructor(target: DeferrableSurface, argument: String)
            : this(17, target, argument)

    constructor(target: CaptureController.ResultListenerHolder, argument: TotalCaptureResult)
            : this(4, target, argument)

    constructor(target: CameraLifecycle, argument: Futures.Completer<*>)
            : this(7, target, argument)

    /**
     * The File and Uri? constructors differ only in argument type, so a null Uri needs an explicit
     * cast to reach kind 12.
     */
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
