/*
 * Drives the answer-book page inside a Robolectric main activity. It checks the ask button, the
 * answer dialog, the label that changes once an answer is given today, and the ad shown before a
 * repeat answer. Each test seeds the stored answer timestamps, starts the app and moves to page 2.
 * It then reads back preferences, analytics events and shown dialogs through TestApp.
 */
package app.decision

import android.app.Activity
import android.view.View
import app.ui.dialog.AnswerBookDialog
import com.alvivio.blue.TestApp
import com.alvivio.blue.TestApp.events
import com.alvivio.blue.TestApp.idle
import com.alvivio.blue.TestApp.prefs
import com.alvivio.blue.TestApp.shown
import com.alvivio.blue.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnswerBookTest {

    /**
     * commit writes the stamps synchronously, so the activity started next already sees them. The
     * one-second idle lets the pager settle on page 2 before the fragment is looked up.
     */
    private fun answerPage(stamps: Set<String> = emptySet()): Pair<MainActivity, AnswerBookFragment> {
        TestApp.reset()
        prefs().edit().putStringSet("answer_result_time_stamp", stamps).commit()
        val activity = TestApp.startMain()
        activity.mBinding.viewPager.currentItem = 2
        idle(1000)
        return activity to activity.shown<AnswerBookFragment>()!!
    }

    @Test
    fun answerThenHomeClosesAndTheLabelSaysAnAdComesFirst() {
        val (activity, page) = answerPage()
        assertEquals("Ask the book", page.mBinding.buttonText.text.toString())
        page.mBinding.buttonText.performClick()
        idle()
        val dialog = activity.shown<AnswerBookDialog>()!!
        // The answer stores exactly one timestamp, and that stamp is what later makes
        // answeredToday true.
        assertEquals(1, prefs().getStringSet("answer_result_time_stamp", null)!!.size)
        assertTrue(events().contains("answerPage_BtnAnswer_show"))
        assertTrue(page.answerBook.any { it.text == dialog.mBinding.answerText.text.toString() })

        // The long press on the fingerprint starts the reveal. After 2100 ms the answer and home
        // button must be visible, the hint, tip and fingerprint gone, and one child in the
        // container.
        dialog.mBinding.fingerprintView.performLongClick()
        idle(2100)
        with(dialog.mBinding) {
            assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE, 1),
                listOf(answerText.visibility, hintView.visibility, tipView.visibility, fingerprintView.visibility,
                    homeButton.visibility, viewContainer.childCount))
            homeButton.performClick()
        }
        idle()
        assertNull(activity.shown<AnswerBookDialog>())
        // Closing through home counts one result towards the rating dialog, and the observed
        // answeredToday switches the label to the after-ad text.
        assertEquals(1L, prefs().getLong("launch_count", 0))
        assertEquals("Ask again after an ad", page.mBinding.buttonText.text.toString())
    }

    @Test
    fun answeredTodayCountsOnlyStampsOfThisLocalDay() {
        // 86,400,000 ms is 24 hours, so this stamp belongs to an earlier day and must not count,
        // while a stamp of now does.
        val yesterday = System.currentTimeMillis() - 86_400_000
        assertEquals(false, answerPage(setOf(yesterday.toString())).first.viewModel().answeredToday.value)
        assertEquals(true, answerPage(setOf(System.currentTimeMillis().toString())).first.viewModel().answeredToday.value)
    }

    @Test
    fun afterAnAnswerTodayTheAdShowsFirstOrOneIsRequested() {
        val (activity, page) = answerPage(setOf(System.currentTimeMillis().toString()))
        // After an answer today, the activity holds a loaded interstitial. Showing it leads to a
        // new one being loaded, so the reference changes, and the answer dialog still opens.
        val ad = activity.interstitialAd!!
        page.showDismissAd()
        idle()
        assertNotSame(ad, activity.interstitialAd)
        activity.shown<AnswerBookDialog>()!!.dismiss()
        idle()
        assertNull(activity.shown<AnswerBookDialog>())

        // With no loaded ad, the call requests one and still opens the answer dialog.
        activity.interstitialAd = null
        page.showDismissAd()
        idle()
        assertTrue(activity.interstitialAd != null)
        assertFalse(activity.shown<AnswerBookDialog>() == null)

        // An ad that fails to show still lets the answer through.
        activity.shown<AnswerBookDialog>()!!.dismiss()
        idle()
        // This ad keeps the callback passed to b. When d is called, it immediately calls that
        // callback's b with a new l2.a_2, and the test then expects interstitialAd cleared and the
        // dialog shown.
        activity.interstitialAd = object : u2.a_2() {
            lateinit var events: l2.j_2
            override fun b(callback: l2.j_2) { events = callback }
            override fun d(activity: Activity) = events.b(l2.a_2())
        }
        page.showDismissAd()
        idle()
        assertNull(activity.interstitialAd)
        assertFalse(activity.shown<AnswerBookDialog>() == null)
    }
}
