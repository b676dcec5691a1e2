/*
 * Checks that Dispatchers.Main resolves to the project's HandlerDispatcher, and that its delays
 * and immediate dispatch follow the Robolectric main looper.
 */
package app.ui.dispatch

import android.os.Looper
import java.time.Duration
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainDispatcherTest {

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun mainIsTheHandlerDispatcherAndDelaysFollowTheLooper() {
        assertEquals(HandlerDispatcher::class.java, Dispatchers.Main.javaClass)
        var resumed = false
        GlobalScope.launch(Dispatchers.Main) {
            delay(1000)
            resumed = true
        }
        val looper = shadowOf(Looper.getMainLooper())
        // The looper is paused, so delay(1000) resumes only when the clock reaches 1000 ms: 999 ms
        // is not enough, and one more millisecond is.
        looper.idleFor(Duration.ofMillis(999))
        assertFalse(resumed)
        looper.idleFor(Duration.ofMillis(1))
        assertTrue(resumed)
    }

    @Test
    fun immediateDispatchesOnlyOffTheMainThread() {
        val immediate = Dispatchers.Main.immediate
        // The test runs on the main thread, so immediate needs no dispatch there but does need one
        // from a new thread.
        assertFalse(immediate.isDispatchNeeded(EmptyCoroutineContext))
        var needed = false
        Thread { needed = immediate.isDispatchNeeded(EmptyCoroutineContext) }.apply { start(); join() }
        assertTrue(needed)
    }
}
