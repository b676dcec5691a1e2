/*
 * Checks the coin page. Each flip lands on the face its target angle selects, an idle spin on the
 * head follows, and leaving the page stops the spin and logs the time spent. It also checks that
 * CoinRotateAnimation calls its callback once per edge-on pass.
 */
package app.decision

import anim.CoinRotateAnimation
import android.view.animation.Transformation
import com.alvivio.blue.TestApp
import com.alvivio.blue.TestApp.events
import com.alvivio.blue.TestApp.idle
import com.alvivio.blue.TestApp.shown
import com.brucebluetool.excelsior.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlipCoinTest {

    @Test
    fun flipLandsOnTheFaceItsDegreesGiveThenSpinsIdleOnTheHead() {
        val activity = TestApp.startMain()
        activity.mBinding.viewPager.currentItem = 1
        idle(1000)
        val page = activity.shown<FlipCoinFragment>()!!
        val coin = page.mBinding.coin
        fun face() = shadowOf(coin.drawable).createdFromResId
        var landed = 0
        repeat(3) {
            page.mBinding.button.performClick()
            val flip = coin.animation as CoinRotateAnimation
            // On the first flip, the callback is wrapped so each toggle also records the face
            // shown after it. The last recorded face is where the coin landed.
            if (it == 0) flip.callback = flip.callback!!.let { toggle -> { toggle(); landed = face() } }
            idle(10_000)
            // A target of 7200 degrees, which is 20 whole turns, lands on the head; any other
            // target lands on the flower.
            assertEquals(if (flip.toDegrees == 7200f) R.mipmap.ic_coin_head else R.mipmap.ic_coin_flower, landed)
            assertEquals(359f, (coin.animation as CoinRotateAnimation).toDegrees)
            assertEquals(R.mipmap.ic_coin_head, face())
        }
        assertEquals(3, events().count { it == "CoinPage_BtnGo" })

        activity.mBinding.viewPager.currentItem = 0
        idle(1000)
        assertNull(coin.animation)
        assertTrue(events().any { it.startsWith("CoinPage_leave length=") })
    }

    /**
     * Steps the animation every 5 ms from time 0 to the end of the last repeat and counts how
     * often the callback runs.
     */
    private fun toggles(toDegrees: Float, repeats: Int = 0): Int {
        var toggles = 0
        val animation = CoinRotateAnimation(0f, toDegrees, 0, 0).apply {
            duration = 1000
            repeatCount = repeats
            callback = { toggles++ }
            initialize(10, 10, 10, 10)
            startTime = 0
        }
        for (time in 0..1000L * (repeats + 1) step 5) animation.getTransformation(time, Transformation())
        return toggles
    }

    @Test
    fun theFaceTogglesEachTimeTheCoinPassesEdgeOn() {
        // One toggle for every 180 degrees passed: 359 crosses 90 and 270 for 2, 7200 gives 40,
        // 7380 adds one more for 41, and one repeat doubles 2 to 4.
        assertEquals(2, toggles(359f))
        assertEquals(40, toggles(7200f))
        assertEquals(41, toggles(7380f))
        assertEquals(4, toggles(359f, repeats = 1))
    }
}
