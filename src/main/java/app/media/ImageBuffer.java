/*
 * Pairs images from a wrapped ImageReader with capture results of the same timestamp, then hands
 * the matched pairs out through a bounded queue. Capture results arrive through internalListener
 * into pendingResults. dispatchPendingImages looks each one up in imagesByTimestamp, wraps every
 * match in an ImageReference and passes it to queueImage, which notifies the registered listener.
 * Callers take images with acquireNextImage or acquireLatestImage, and releaseImage removes them
 * again. trimOutOfSync drops results and images that can no longer be matched, all shared state is
 * guarded by lock, and close() ends the cycle.
 */
package app.media;

import android.media.ImageReader;
import android.util.LongSparseArray;
import android.view.Surface;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.CameraCaptureCallback;
import app.camera.ImageProxy;
import androidx.core.util.Preconditions;
import app.wrapper.ImageWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * ImageBuffer is backed by an ImageReader and wraps the acquired ProcessedImages
 * internally.
 */
public class ImageBuffer implements ImageReaderProxy, ForwardingImage.ImageReaderCallback {
    /**
     * The wrapped reader; surface, size, image limit and listener registration are all delegated
     * to it.
     */
    public final ImageReaderProxy imageReader;
    /**
     * Guards every mutable field below; the capture callback and the dispatch path take it again
     * inside queueImage, which works because Java monitors are reentrant.
     */
    public final Object lock = new Object();
    /**
     * Set once by close(); afterwards close() returns at once and incoming capture results are
     * dropped.
     */
    public boolean closed = false;

    /**
     * The caller's listener, notified from queueImage after a matched image is queued; null after
     * clearListener.
     */
    public ImageReaderProxy.OnImageAvailableListener listener;
    /**
     * Executor for listener; when it is null, queueImage calls the listener on its own thread.
     */
    public Executor executor;
    /**
     * Matched images in arrival order, never more than getMaxImages(); entries below nextIndex
     * have already been handed out.
     */
    public final List<ProcessedImage> imageQueue;
    /**
     * Images handed out by an acquire method and not yet released; acquireLatestImage leaves these
     * open when it closes older entries.
     */
    public final List<ProcessedImage> acquiredImages = new ArrayList<>();
    /**
     * Capture results waiting for an image, keyed by timestamp; LongSparseArray keeps keys sorted
     * ascending, so index 0 holds the oldest.
     */
    public final LongSparseArray<TimestampedImage> pendingResults = new LongSparseArray<>();
    /**
     * Images waiting for a capture result, keyed by timestamp and sorted the same way.
     */
    public final LongSparseArray<ProcessedImage> imagesByTimestamp = new LongSparseArray<>();
    /**
     * Position in imageQueue of the next image that acquireNextImage returns.
     */
    public int nextIndex;

    /**
     * Registered on the wrapped reader in setListener instead of the caller's listener, so raw
     * images reach this object before the caller is told about them.
     */
    public ImageReaderProxy.OnImageAvailableListener imageCallback = new ImageCallback(this);

    /**
     * Stores each captured result and matches it against the received images.
     */
    public CameraCaptureCallback internalListener = new CameraCaptureCallback() {

        @Override
        public void onCaptureCompleted(ImageProxy result) {
            synchronized (lock) {
                // After close, results are ignored, so nothing new is matched or queued into a
                // closed buffer.
                if (closed) {
                    return;
                }
                // Keyed by the result's timestamp, then matched at once against any image already
                // waiting.
                pendingResults.put(result.getTimestamp(), new ImageWrapper(result));
                dispatchPendingImages();
            }
        }
    };

    @Override
    public Surface getSurface() {
        synchronized (lock) {
            return imageReader.getSurface();
        }
    }


    @Override
    public int getMaxImages() {
        synchronized (lock) {
            return imageReader.getMaxImages();
        }
    }

    public ImageBuffer(int width, int height, int format, int maxImages) {
        ImageReaderProxy reader = new ImperialUnitDialog(ImageReader.newInstance(width, height, format, maxImages));

        // imageReader must be assigned before getMaxImages() is called below, because that method
        // reads it; the queue's initial capacity is the reader's image limit.
        this.imageReader = reader;

        nextIndex = 0;

        imageQueue = new ArrayList<>(getMaxImages());
    }

    @Override
    public ProcessedImage acquireNextImage() {
        synchronized (lock) {
            // An empty queue gives null, while a queue whose images have all been handed out
            // throws. Example: with three queued images and nextIndex 3, the call throws.
            if (imageQueue.isEmpty()) {
                return null;
            }

            if (nextIndex >= imageQueue.size()) {
                throw new IllegalStateException("Maximum image number reached.");
            }

            // Hands out the image at nextIndex, advances the index and records the image as
            // acquired.
            ProcessedImage image = imageQueue.get(nextIndex++);
            acquiredImages.add(image);

            return image;
        }
    }

    @Override
    public ProcessedImage acquireLatestImage() {
        synchronized (lock) {
            if (imageQueue.isEmpty()) {
                return null;
            }

            if (nextIndex >= imageQueue.size()) {
                throw new IllegalStateException("Maximum image number reached.");
            }

            // Every queued image except the last one, skipping any a caller still holds, is
            // gathered first and closed in a second pass, so imageQueue is not being walked while
            // close() runs.
            ArrayList<ProcessedImage> imagesToClose = new ArrayList<>();
            for (int i = 0; i < imageQueue.size() - 1; i++) {
                if (!acquiredImages.contains(imageQueue.get(i))) {
                    imagesToClose.add(imageQueue.get(i));
                }
            }

            for (ProcessedImage image : imagesToClose) {
                image.close();
            }

            // Points nextIndex at the last entry of the queue as it stands after the closes, then
            // moves one past it, so a following acquireNextImage throws until another image is
            // queued.
            nextIndex = imageQueue.size() - 1;
            ProcessedImage image = imageQueue.get(nextIndex++);
            acquiredImages.add(image);

            return image;
        }
    }

    @Override
    public void releaseImage(ProcessedImage image) {
        synchronized (lock) {
            synchronized (lock) {
                // Removing an entry at or before nextIndex shifts later entries down, so nextIndex
                // is decremented to stay on the same next image. Example: with queue a, b, c and
                // nextIndex 2, releasing a leaves b, c with nextIndex 1, still at c.
                int index = imageQueue.indexOf(image);
                if (index >= 0) {
                    imageQueue.remove(index);
                    if (index <= nextIndex) {
                        --nextIndex;
                    }
                }
                // The image leaves the acquired list even if it was no longer queued.
                acquiredImages.remove(image);
            }
        }
    }

    @Override
    public void clearListener() {
        synchronized (lock) {
            listener = null;
            executor = null;
        }
    }

    @Override
    public void close() {
        synchronized (lock) {
            if (closed) return;

            // Close the queued references before closing the underlying reader.
            ArrayList<ProcessedImage> copiedQueue = new ArrayList<>(imageQueue);
            for (ProcessedImage image : copiedQueue) {
                image.close();
            }
            imageQueue.clear();

            imageReader.close();
            closed = true;
        }
    }

    @Override
    public void setListener(ImageReaderProxy.OnImageAvailableListener listener, Executor executor) {
        synchronized (lock) {
            // requireNonNull throws NullPointerException if either argument is null, leaving the
            // previous listener in place.
            this.listener = Objects.requireNonNull(listener);
            this.executor = Objects.requireNonNull(executor);
            // The wrapped reader reports to imageCallback on the same executor; the caller's
            // listener is kept for queueImage to use.
            imageReader.setListener(imageCallback, executor);
        }
    }

    @Override
    public int getHeight() {
        synchronized (lock) {
            return imageReader.getHeight();
        }
    }

    @Override
    public int getWidth() {
        synchronized (lock) {
            return imageReader.getWidth();
        }
    }

    /**
     * Adds the image reference into the queue.
     */
    public final void queueImage(ImageReference reference) {
        // Listener and executor are copied under the lock and used after this method's own
        // synchronized block ends, so a concurrent setListener or clearListener cannot swap them
        // mid-notification.
        ImageReaderProxy.OnImageAvailableListener listener;
        Executor executor;

        synchronized (lock) {
            // Once getMaxImages() references are queued, any further one is closed and no listener
            // is notified.
            if (imageQueue.size() < getMaxImages()) {
                // Makes this buffer the reference's release callback.
                reference.addReleaseCallback(this);
                imageQueue.add(reference);

                listener = this.listener;
                executor = this.executor;
            } else {
                Logger.log("TAG", "Maximum image number reached.", null);
                reference.close();

                listener = null;
                executor = null;
            }

        }

        if (listener != null) {
            if (executor != null) {
                // With an executor, notification is submitted as an ImageDispatchTask; without
                // one, the listener runs on the current thread.
                executor.execute(new app.observe.ImageDispatchTask(this, listener));
            } else {
                listener.onImageAvailable(this);
            }
        }
    }

    /**
     * Matches the pending results to the images from ImageReader.
     */
    public final void dispatchPendingImages() {
        synchronized (lock) {
            // Walks backwards so removeAt(i) only shifts entries that have already been visited.
            for (int i = pendingResults.size() - 1; i >= 0; --i) {
                TimestampedImage pendingResult = pendingResults.valueAt(i);
                final long timestamp = pendingResult.getTimestamp();
                final ProcessedImage image = imagesByTimestamp.get(timestamp);

                // Matches pending result to image by timestamp.
                if (image != null) {
                    imagesByTimestamp.remove(timestamp);
                    pendingResults.removeAt(i);
                    // queueImage is entered with lock still held here, so the executor submission
                    // or direct listener call also happens under the lock.
                    queueImage(new ImageReference(image, null, pendingResult));
                }
            }

            // Runs after matching, so only results and images still without a partner are
            // compared.
            trimOutOfSync();
        }
    }

    /**
     * Trims dangling pending results and dangling images to avoid memory build up.
     */
    public final void trimOutOfSync() {
        synchronized (lock) {
            // There is nothing to trim unless both maps hold entries.
            if (imagesByTimestamp.size() == 0 || pendingResults.size() == 0) {
                return;
            }

            final Long oldestImageTimestamp = imagesByTimestamp.keyAt(0);
            final Long oldestPendingResultTimestamp = pendingResults.keyAt(0);
            // Throws IllegalStateException if the oldest result and the oldest image share a
            // timestamp, a pair the matching pass would have consumed.
            Preconditions.checkState(
                    !oldestPendingResultTimestamp.equals(oldestImageTimestamp));
            // The side that starts later sets the cutoff, and older entries on the other side can
            // no longer be matched. Example: images at 100, 200 and 300 with a result at 250 close
            // and drop images 100 and 200 and keep 300; results at 50 and 150 with an image at 100
            // drop only result 50.
            if (oldestPendingResultTimestamp > oldestImageTimestamp) {
                for (int i = imagesByTimestamp.size() - 1; i >= 0; --i) {
                    final Long imageTimestamp = imagesByTimestamp.keyAt(i);
                    if (imageTimestamp < oldestPendingResultTimestamp) {
                        // Dropped images are closed as well as removed from the map.
                        imagesByTimestamp.valueAt(i).close();
                        imagesByTimestamp.removeAt(i);
                    }
                }
            } else {
                for (int i = pendingResults.size() - 1; i >= 0; --i) {
                    final Long resultTimestamp = pendingResults.keyAt(i);
                    if (resultTimestamp < oldestImageTimestamp) {
                        pendingResults.removeAt(i);
                    }
                }
            }
        }
    }

}
