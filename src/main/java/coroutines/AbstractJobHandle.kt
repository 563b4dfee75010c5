/*
 * Provides a job completion handler that can detach itself from its job. dispose reads the job's
 * state in a loop. If this handler alone is the state, it swaps that state for the empty active
 * state by compare-and-set. If the state holds a handler list, it unlinks this node instead.
 */
package coroutines

import app.queue2.ListNode
import app.queue2.RemovedMarker

abstract class AbstractJobHandle<out J : CoroutineJob>(
    @JvmField val job: J
) : JobCompletionHandler(), DisposableJobHandle, IncompleteState {
    override fun dispose() {
        val stateHolder = job as JobStateHolder
        do {
            val state = stateHolder.currentState()
            if (state !is AbstractJobHandle<*>) {
                if (state is IncompleteState && state.getList() != null) {
                    // Unlink this node from the handler list
                    while (true) {
                        val next = nextNode()
                        // A RemovedMarker as next means this node is already removed, and a
                        // self-link means there is nothing to unlink.
                        if (next is RemovedMarker) return
                        if (next === this) return
                        val node = next as ListNode
                        var removed = node._removedRef as RemovedMarker?
                        if (removed == null) {
                            removed = RemovedMarker(node)
                            // The marker is cached on the successor, so a later removal reuses it
                            // instead of allocating another.
                            ListNode.REMOVED_REF_UPDATER.lazySet(node, removed)
                        }
                        // Pointing this node's next at the marker removes it; if the
                        // compare-and-set fails, the loop rereads next and tries again.
                        if (ListNode.NEXT_UPDATER.compareAndSet(this, next, removed)) {
                            node.repairPrevious(null)
                            return
                        }
                    }
                }
                return
            }
            // A different handler as the state means this one is not installed there, so there is
            // nothing to dispose.
            if (state !== this) return
        } while (!JobStateHolder.STATE_UPDATER.compareAndSet(stateHolder, state, JobStates.EMPTY_ACTIVE_STATE))
    }

    /**
     * A handle stored directly as the job state stands for an active job with no handler list.
     */
    override fun isActive(): Boolean = true

    override fun getList(): JobNodeList? = null
}
