/*
 * Runs coroutines on an Android Handler's thread. dispatch posts blocks to the handler, while
 * delays post a resume with postDelayed and remove it again on cancellation. A non-immediate
 * instance builds its immediate twin at construction, sharing handler and name, and an immediate
 * one returns itself.
 */
package app.ui.dispatch

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation

// Delays are capped so that adding them to the uptime cannot overflow.
private const val MAX_DELAY = Long.MAX_VALUE / 2

internal class HandlerDispatcher(
    val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean
) : MainDispatcher() {

    @Volatile
    private var _immediate: HandlerDispatcher? = if (invokeImmediately) this else null

    /**
     * The twin has invokeImmediately set to true, so its own _immediate is itself and construction
     * stops after one level.
     */
    override val immediate: HandlerDispatcher =
        _immediate ?: HandlerDispatcher(
            handler,
            name,
            invokeImmediately = true
        ).also { _immediate = it }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        // A non-immediate dispatcher always dispatches; the immediate one dispatches only when
        // called off the handler's looper.
        return !invokeImmediately || Looper.myLooper() != handler.looper
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(
        timeMillis: Long,
        continuation: CancellableContinuation<Unit>
    ) {
        val block = Runnable {
            with(continuation) { resumeUndispatched(Unit) }
        }
        handler.postDelayed(
            block,
            timeMillis.coerceAtMost(MAX_DELAY)
        )

        continuation.invokeOnCancellation {
            handler.removeCallbacks(block)
        }
    }

    override fun toString(): String =
        toStringInternalImpl() ?: (name ?: handler.toString()).let {
            if (invokeImmediately) "$it.immediate" else it
        }

    override fun equals(other: Any?): Boolean {
        // Equality depends on handler identity and the immediate flag, so a dispatcher and its
        // immediate variant differ and switching between them dispatches.
        return other is HandlerDispatcher && other.handler === handler && other.invokeImmediately == invokeImmediately
    }

    override fun hashCode(): Int {
        // Matches equals: dispatchers that are equal share the same handler and therefore the same
        // hash.
        return System.identityHashCode(handler)
    }
}
