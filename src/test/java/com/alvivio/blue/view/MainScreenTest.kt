/*
 * Checks the main activity's four-page pager, with each test starting it through
 * TestApp.startMain. It covers arrow moves with the title and arrow visibility, the arrow click
 * events, and back. It also checks that every page and dialog fits in a plain container, and how a
 * saved language picks the illustration.
 */
package com.alvivio.blue.view

import android.Manifest
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.decision.AnswerBookFragment
import app.decision.EatWhatFragment
import app.decision.FlipCoinFragment
import app.decision.JokeFragment
import app.ui.dialog.AnswerBookDialog
import app.ui.dialog.EatWhatDialog
import app.ui.dialog.EatWhatEnjoyDialog
import app.ui.dialog.EatWhatInputDialog
import app.ui.dialog.JokeDialogFragment
import app.ui.dialog.ScoreDialogFragment
import com.alvivio.blue.MainApplication
import com.alvivio.blue.TestApp
import com.alvivio.blue.TestApp.events
import com.alvivio.blue.TestApp.idle
import com.alvivio.blue.entity.AnswerBookEntity
import com.alvivio.blue.entity.JokeEntity
import com.brucebluetool.excelsior.R
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * JUnit makes a new instance for each test, so this holds the locale from before that test,
     * and restoreLocale puts it back.
     */
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    @Test
    fun arrowsMoveOnePageLogTheLeftPageAndStopAtTheEnds() {
        val activity = TestApp.startMain()
        val binding = activity.mBinding
        fun state() = listOf(binding.viewPager.currentItem, binding.title.text.toString(),
            binding.previousButton.visibility, binding.nextButton.visibility)
        assertEquals(listOf(0, "Jokes", View.INVISIBLE, View.VISIBLE), state())
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions
            .contains(Manifest.permission.POST_NOTIFICATIONS))

        // A left click on page 0 does not move the pager, but it is still logged, as the event
        // list below shows.
        binding.previousButton.performClick()
        idle(1000)
        assertEquals(listOf(0, "Jokes", View.INVISIBLE, View.VISIBLE), state())
        binding.nextButton.performClick()
        idle(1000)
        assertEquals(listOf(1, "Flip a Coin", View.VISIBLE, View.VISIBLE), state())
        binding.viewPager.currentItem = 3
        idle(1000)
        assertEquals(listOf(3, "What to Eat", View.VISIBLE, View.INVISIBLE), state())
        binding.nextButton.performClick()
        idle(1000)
        assertEquals(3, binding.viewPager.currentItem)
        binding.previousButton.performClick()
        idle(1000)
        assertEquals(listOf(2, "Answer Book", View.VISIBLE, View.VISIBLE), state())
        // Clicks are logged with the page they were made on: the right click at 0 names joke, and
        // both clicks at 3 name eat, even the one that could not move; setting currentItem logs no
        // arrow click.
        assertEquals(
            listOf("leftarrow_click page=joke", "rightarrow_click page=joke", "rightarrow_click page=eat", "leftarrow_click page=eat"),
            events().filter { it.contains("arrow_click") })

        // Back from page 2 finishes the activity rather than stepping to an earlier page.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pagesAndDialogsCanBeAddedToAContainer() {
        val activity = TestApp.startMain()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        for (fragment in listOf(JokeFragment(), FlipCoinFragment(), AnswerBookFragment(), EatWhatFragment(),
            JokeDialogFragment(JokeEntity(1, "A joke")), AnswerBookDialog(AnswerBookEntity("Yes")) {}, EatWhatDialog(),
            EatWhatEnjoyDialog(), EatWhatInputDialog(), ScoreDialogFragment())) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            // A DialogFragment added with a container id shows its view inline, not in a dialog
            // window, so its parent is the content view, as with the pages.
            assertSame(content, fragment.requireView().parent)
        }
    }

    @Test
    fun savedLanguageBeatsTheLocaleForTheIllustration() {
        // Each row is the saved language, the default locale and the expected mipmap: a saved
        // value beats the locale, and null falls back to the locale.
        for ((saved, locale, image) in listOf(
            Triple("zh", Locale.ENGLISH, R.mipmap.ic_something_else_zh),
            Triple("en", Locale.CHINA, R.mipmap.ic_something_else_en),
            Triple(null, Locale.CHINA, R.mipmap.ic_something_else_zh),
            Triple(null, Locale.ENGLISH, R.mipmap.ic_something_else_en))) {
            Locale.setDefault(locale)
            // putString with null removes the key, so the null rows clear the value an earlier row
            // saved.
            MainApplication.getAppContext().getSharedPreferences("com.wcl.lib.utils.language", Context.MODE_PRIVATE)
                .edit().putString("language", saved).commit()
            val illustration = TestApp.startMain().mBinding.illustration
            assertEquals(image, shadowOf(illustration.drawable).createdFromResId)
        }
    }
}
