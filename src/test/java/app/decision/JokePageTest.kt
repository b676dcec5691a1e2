/*
 * Exercises the joke page: the joke dialog with its like and dislike buttons, and the one-time
 * guide animation that drags the pager. It also checks the order in which jokes are picked, the
 * bubble shown once per day, and the counts at which the rating dialog opens. Each test starts a
 * fresh main activity and reads stored keys back through TestApp.
 */
package app.decision

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.ui.dialog.JokeDialogFragment
import app.util.AssetReader
import app.util.JsonParser
import app.ui.dialog.ScoreDialogFragment
import com.alvivio.blue.TestApp
import com.alvivio.blue.TestApp.events
import com.alvivio.blue.TestApp.idle
import com.alvivio.blue.TestApp.prefs
import com.alvivio.blue.TestApp.shown
import com.alvivio.blue.entity.JokeEntity
import com.alvivio.blue.view.MainActivity
import com.brucebluetool.excelsior.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JokePageTest {

    private fun MainActivity.jokePage() = shown<JokeFragment>()!!

    private fun MainActivity.askJoke(): JokeDialogFragment {
        jokePage().requireView().requireViewById<View>(R.id.button).performClick()
        // Polls up to 30 times at 100 ms each, three seconds in all, for the dialog to appear.
        repeat(30) { if (shown<JokeDialogFragment>() == null) idle(100) }
        return shown<JokeDialogFragment>()!!
    }

    @Test
    fun buttonShowsJokeThenLikeClosesAndGuidePlaysOnce() {
        val activity = TestApp.startMain()
        // A long animator, started and then paused, replaces the page's animatorSet. The test can
        // then see that it stays paused right after the dialog opens and is running again a second
        // later.
        val idleSet = AnimatorSet().apply { play(ValueAnimator.ofFloat(0f, 1f).setDuration(100_000)); start(); pause() }
        activity.jokePage().animatorSet = idleSet
        val dialog = activity.askJoke()
        assertTrue(idleSet.isPaused)
        idle(1000)
        assertFalse(idleSet.isPaused)
        // With nothing read yet, joke id 1 is picked and its id is stored as read at once.
        assertEquals("1", dialog.jokeEntity.id.toString())
        assertEquals(dialog.jokeEntity.text, dialog.mBinding.jokeText.text.toString())
        assertEquals(setOf("1"), prefs().getStringSet("joke_read_ids", null))
        assertEquals(1, dialog.mBinding.container.childCount)

        val states = mutableListOf<Int>()
        activity.mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                states += state
            }
        })
        // Liking closes the dialog, logs the joke's id and counts one result. Within five seconds
        // the guide drags the pager, ends idle on page 0, hides itself and stores
        // has_show_guide_anim.
        dialog.mBinding.likeButton.performClick()
        idle()
        assertNull(activity.shown<JokeDialogFragment>())
        assertTrue(events().containsAll(listOf("jokePage_BtnJoke_show", "jokePage_Result_fun ID=1")))
        assertEquals(1L, prefs().getLong("launch_count", 0))
        idle(5000)
        assertEquals(View.GONE, activity.mBinding.guideAnim.visibility)
        assertEquals(ViewPager2.SCROLL_STATE_DRAGGING, states.first())
        assertEquals(ViewPager2.SCROLL_STATE_IDLE, states.last())
        assertEquals(0, activity.mBinding.viewPager.currentItem)
        assertTrue(prefs().getBoolean("has_show_guide_anim", false))
        states.clear()

        // With that flag stored, a second result produces no scroll states, so the guide plays
        // only once.
        activity.askJoke().mBinding.dislikeButton.performClick()
        idle()
        idle(5000)
        assertEquals(emptyList<Int>(), states)
    }

    @Test
    fun firstTwentyInFileOrderThenOnlyUnread() {
        val activity = TestApp.startMain()
        val jokes = JsonParser.fromJson(AssetReader.readAssetFile(activity, "jokes.json"), Array<JokeEntity>::class.java)
        // With ids 1 to 19 read, id 20 comes next, following file order. With every id but the
        // last read, only the last one is left to pick. This case relies on the ids running from 1
        // to jokes.size.
        for ((read, expected) in listOf((1..19) to 20, (1..(jokes.size - 1)) to jokes.size)) {
            prefs().edit().putStringSet("joke_read_ids", read.map { it.toString() }.toSet()).commit()
            JokeFragment.ShowJokeAction(activity.jokePage()).invoke()
            idle()
            val dialog = activity.shown<JokeDialogFragment>()!!
            assertEquals(expected, dialog.jokeEntity.id)
            assertTrue(prefs().getStringSet("joke_read_ids", null)!!.contains(expected.toString()))
            dialog.dismiss()
            idle()
        }
    }

    @Test
    fun bubbleShowsOncePerLocalDay() {
        val bubble = { activity: MainActivity -> activity.jokePage().requireView().requireViewById<TextView>(R.id.bubble) }
        val first = bubble(TestApp.startMain())
        assertEquals(View.VISIBLE, first.visibility)
        // The number in the text only has to lie between 60 and 120, and showing the bubble stores
        // one timestamp.
        assertTrue(Regex("(\\d+) new jokes").matchEntire(first.text)!!.groupValues[1].toInt() in 60..120)
        assertEquals(1, prefs().getStringSet("joke_bubble_showed", null)!!.size)
        assertEquals(View.GONE, bubble(TestApp.startMain()).visibility)

        val yesterday = System.currentTimeMillis() - 86_400_000
        // A stamp 24 hours old belongs to an earlier day, so the bubble shows again.
        prefs().edit().putStringSet("joke_bubble_showed", setOf(yesterday.toString())).commit()
        assertEquals(View.VISIBLE, bubble(TestApp.startMain()).visibility)
    }

    @Test
    fun ratingOpensWhenTheCountBecomesThreeOrTwenty() {
        val activity = TestApp.startMain()
        // Liking adds one before the check: 2 becomes 3 and 19 becomes 20, and both open the
        // rating dialog, while 3 becomes 4 and does not.
        for ((stored, opens) in listOf(2L to true, 3L to false, 19L to true)) {
            prefs().edit().putLong("launch_count", stored).commit()
            JokeDialogFragment(JokeEntity(7, "joke")).show(activity.supportFragmentManager)
            idle()
            activity.shown<JokeDialogFragment>()!!.mBinding.likeButton.performClick()
            idle()
            assertEquals(stored + 1, prefs().getLong("launch_count", 0))
            assertEquals(opens, activity.shown<ScoreDialogFragment>()?.also { it.dismiss(); idle() } != null)
        }
    }
}
