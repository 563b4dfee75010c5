package com.velraro.watch.io;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/**
 * Timeout that is queued while an operation runs; a watchdog thread calls {@link #onTimeout()}
 * for each queued timeout whose time elapses.
 */
public class WatchdogTimeout extends Timeout
{
    /**
     * The watchdog thread exits after 60 seconds with an empty queue.
     */
    public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);

    /**
     * head is a sentinel node created together with the watchdog thread. Real timeouts start at
     * head.next.
     */
    @Nullable /** The watchdog thread processes a linked list of pending timeouts, sorted in the order to be triggered. */
     public static WatchdogTimeout head;
    /**
     * Set only while this node is queued. enter() without a timeout or deadline leaves it false.
     */
    public boolean inQueue;
    @Nullable public WatchdogTimeout next;
    public long timeoutAt;

    /** Called by the watchdog thread when this timeout elapses. */
    public void onTimeout() {}

    /** Returns the timeout exception. This may be overridden to return custom exceptions. */
    public IOException newTimeoutException(@Nullable IOException cause)
    {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if(cause != null)
        {
            e.initCause(cause);
        }
        return e;
    }

    /** Queues this timeout for the watchdog thread, if a timeout or deadline is set. */
    public final void enter()
    {
        // A second enter() before exit() throws, but only when the first one queued the node.
        if(this.inQueue)
        {
            throw new IllegalStateException("Unbalanced enter/exit");
        }
        long timeoutNanos = timeoutNanos();
        boolean hasDeadline = hasDeadline();
        if(timeoutNanos == 0 && !hasDeadline)
        {
            return; // No timeout and no deadline? Don't bother with the queue.
        }
        this.inQueue = true;
        synchronized(WatchdogTimeout.class)
        {
            // A null head means no watchdog is running. The watchdog clears head under this same
            // lock before it exits.
            if(head == null)
            {
                head = new WatchdogTimeout();
                new Watchdog().start();
            }
            long startNanos = System.nanoTime();
            if(timeoutNanos != 0 && hasDeadline)
            {
                // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap
                // around, minus is used to compare two values and determine ordering.
                this.timeoutAt = startNanos + Math.min(timeoutNanos, deadlineNanoTime() - startNanos);
            }
            else if(timeoutNanos != 0)
            {
                this.timeoutAt = startNanos + timeoutNanos;
            }
            else if(hasDeadline)
            {
                this.timeoutAt = deadlineNanoTime();
            }
            else
            {
                throw new AssertionError();
            }
            // Insert the node in sorted order.
            long remainingNanos = remainingNanos(startNanos);
            WatchdogTimeout prev = head;
            while(true)
            {
                // The strict comparison places a new node after others with the same remaining
                // time.
                if(prev.next == null || remainingNanos < prev.next.remainingNanos(startNanos))
                {
                    this.next = prev.next;
                    prev.next = this;
                    // The watchdog waits on the first node's time, so it is woken only when the
                    // first node changes.
                    if(prev == head)
                    {
                        WatchdogTimeout.class.notify(); // Wake up the watchdog.
                    }
                    break;
                }
                prev = prev.next;
            }
        }
    }

    /** Returns true if the timeout occurred. */
    public final boolean exit()
    {
        if(!this.inQueue)
        {
            return false;
        }
        this.inQueue = false;
        // Returns true when the watchdog already removed the node, meaning it timed out.
        return cancelScheduledTimeout(this);
    }

    /** Throws the timeout exception if {@code throwOnTimeout} is true and the timeout occurred. */
    public final void exit(boolean throwOnTimeout) throws IOException
    {
        // Throws a timeout exception without a cause.
        if(exit() && throwOnTimeout)
        {
            throw newTimeoutException(null);
        }
    }

    /** Complete {@code event} either normally or because it timed out. */
    private boolean cancelScheduledTimeout(WatchdogTimeout node)
    {
        // Remove the node from the linked list.
        synchronized(WatchdogTimeout.class)
        {
            // Holds the lock the watchdog uses, so a node is either removed here or timed out
            // there, never both.
            for(WatchdogTimeout prev = head; prev != null; prev = prev.next)
            {
                if(prev.next == node)
                {
                    prev.next = node.next;
                    node.next = null;
                    return false;
                }
            }
        }
        // The node wasn't found in the linked list: it must have timed out!
        return true;
    }

    /** Returns the amount of time left until the time out. This will be negative if the timeout has elapsed and the timeout should occur immediately. */
    private long remainingNanos(long now)
    {
        return timeoutAt - now;
    }

    /** Background thread that enforces timeouts on calls. */
    public static final class Watchdog extends Thread
    {
        public Watchdog()
        {
            super("Okio Watchdog");
            // A daemon thread does not keep the JVM alive.
            setDaemon(true);
        }

        public void run()
        {
            while(true)
            {
                try
                {
                    WatchdogTimeout timedOut;
                    // The lock is released before onTimeout runs, so a slow callback does not
                    // block enter() or exit().
                    synchronized(WatchdogTimeout.class)
                    {
                        timedOut = awaitTimeout();
                        // Didn't find a node to interrupt. Try again.
                        if(timedOut == null)
                        {
                            continue;
                        }

                        // The queue is completely empty. Let this thread exit and let another watchdog thread
                        // get created on the next call to enter().
                        if(timedOut == head)
                        {
                            head = null;
                            return;
                        }
                    }

                    // Notify the timed out node.
                    timedOut.onTimeout();
                }
                catch(InterruptedException ignored)
                {
                }
            }
        }
    }

    /**
     * Removes and returns the node at the head of the list, waiting for it to time out if necessary.
     * This returns {@link #head} if there was no node at the head of the list when starting, and
     * there continues to be no node after waiting {@code IDLE_TIMEOUT_NANOS}. It returns null if
     * a new node was inserted while waiting. Otherwise this returns the timed out node.
     */
    @Nullable public static WatchdogTimeout awaitTimeout() throws InterruptedException
    {
        // Get the next eligible node.
        WatchdogTimeout node = head.next;

        // The queue is empty. Wait for something to be enqueued.
        if(node == null)
        {
            long startNanos = System.nanoTime();
            // The wait can end early from a notify or spuriously, so the elapsed time is checked
            // before reporting idle.
            WatchdogTimeout.class.wait(IDLE_TIMEOUT_MILLIS);
            return head.next == null && (System.nanoTime() - startNanos) >= IDLE_TIMEOUT_NANOS ? head : null;
        }

        long waitNanos = node.remainingNanos(System.nanoTime());

        // The head of the queue hasn't timed out yet. Await that.
        if(waitNanos > 0)
        {
            // Waiting is made complicated by the fact that we work in nanoseconds,
            // but the API wants (millis, nanos) in two arguments.
            long waitMillis = waitNanos / 1000000L;
            // Splits the nanoseconds into millis and remainder, for example 2,500,000 gives 2 ms
            // and 500,000 ns.
            waitNanos -= (waitMillis * 1000000L);
            WatchdogTimeout.class.wait(waitMillis, (int)waitNanos);
            // Returns null so the caller looks at head again, since an earlier node may have been
            // inserted while waiting.
            return null;
        }

        // The head of the queue has timed out. Remove it.
        head.next = node.next;
        // Once the node is unlinked, cancelScheduledTimeout cannot find it and reports a timeout.
        node.next = null;
        return node;
    }
}
