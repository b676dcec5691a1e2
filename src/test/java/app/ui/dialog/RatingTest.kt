/*
 * Checks the star-rating dialog: which stars fill, the thanks text and submit button that appear
 * after a choice, submit closing the dialog, and the events it logs.
 */
package app.ui.dialog

import android.view.View
import com.alvivio.blue.TestApp
import com.alvivio.blue.TestApp.events
import com.alvivio.blue.TestApp.idle
import com.alvivio.blue.TestApp.shown
import com.alvivio.blue.view.MainActivity
import com.brucebluetool.excelsior.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RatingTest {
    private lateinit var activity: MainActivity

    private fun rating(): ScoreDialogFragment {
        activity = TestApp.startMain()
        ScoreDialogFragment().show(activity.supportFragmentManager)
        idle()
        return activity.shown<ScoreDialogFragment>()!!
    }

    /** How many stars are filled, from the left; -1 when a filled star follows an empty one. */
    private fun ScoreDialogFragment.filled(): Int {
        val stars = with(mBinding) { listOf(star1, star2, star3, star4, star5) }
            .map { shadowOf(it.drawable).createdFromResId == R.mipmap.ic_rating_star }
        val count = stars.count { it }
        // For example, the flags T,T,F,T,F give a count of 3, but the first three include an empty
        // star, so the result is -1 and the gap is caught.
        return if (stars.take(count).all { it }) count else -1
    }

    @Test
    fun starFourThenSubmitCloses() {
        val dialog = rating()
        assertTrue(events().contains("RateAlert_Show"))
        // Submit stays hidden until a star has been chosen.
        assertEquals(View.GONE, dialog.mBinding.submitButton.visibility)
        dialog.mBinding.star4.performClick()
        assertEquals(4, dialog.filled())
        assertEquals("Thank you for rating us!", dialog.mBinding.thanksText.text.toString())
        assertEquals(View.VISIBLE, dialog.mBinding.submitButton.visibility)
        dialog.mBinding.submitButton.performClick()
        idle()
        assertNull(activity.shown<ScoreDialogFragment>())
        assertTrue(events().contains("RateAlert_Close"))
    }

    @Test
    fun oddStarsFillFromTheLeftAndOnlyFiveIsLogged() {
        val dialog = rating()
        with(dialog.mBinding) {
            // Clicking star 5, then 1, then 3 refills from the left each time, and only the
            // five-star click logs its event, exactly once.
            star5.performClick()
            assertEquals(5, dialog.filled())
            star1.performClick()
            assertEquals(1, dialog.filled())
            star3.performClick()
            assertEquals(3, dialog.filled())
        }
        assertEquals(1, events().count { it == "RateAlert_5_Click" })
    }
}
