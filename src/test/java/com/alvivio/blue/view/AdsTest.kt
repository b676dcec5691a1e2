/*
 * Checks the main activity's ad hooks against the joke counter in the shared preferences and the
 * events TestApp.events returns. A changed interstitialAd reference after a call counts as a shown
 * interstitial, and that tally must match the logged show events. Two banner requests must yield
 * two distinct views.
 */
package com.alvivio.blue.view

import android.view.View
import com.alvivio.blue.TestApp
import com.alvivio.blue.TestApp.events
import com.alvivio.blue.TestApp.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ads, through the Google Mobile Ads stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @Test
    fun theActionRunsOnceWhetherOrNotTheInterstitialShows() {
        val activity = TestApp.startMain()
        var runs = 0
        prefs().edit().putLong("joke_result_count", 4).commit()
        activity.countJokeAndMaybeShowAd { runs++ }
        assertEquals(1, runs)
        assertEquals(5L, prefs().getLong("joke_result_count", 0))
        assertEquals(0, events().count { it == "MiddlePageAd_Show" })

        var shown = 0
        repeat(30) {
            // Each call raises the counter, so it is reset to 5 before every try.
            prefs().edit().putLong("joke_result_count", 5).commit()
            val ad = activity.interstitialAd
            runs = 0
            activity.countJokeAndMaybeShowAd { runs++ }
            assertEquals(1, runs)
            if (activity.interstitialAd !== ad) shown++
        }
        assertEquals(shown, events().count { it == "MiddlePageAd_Show" })
        // Between 1 and 29 shows in 30 tries means the ad shows on some calls at this count but
        // not on all of them.
        assertTrue(shown in 1..29)
    }

    @Test
    fun eachBannerIsHandedOutOnce() {
        val activity = TestApp.startMain()
        val banners = mutableListOf<View>()
        activity.runWithBannerAd { banners += it }
        activity.runWithBannerAd { banners += it }
        assertEquals(2, banners.size)
        assertNotSame(banners[0], banners[1])
    }
}
