/*
 * Covers the eat-what page: adding foods through the input dialog, the list stored under
 * "eat_what", the pick dialog and its enjoy dialog, and the results counted towards rating. The
 * helpers move to page 3 of the pager, add one food, and open the pick dialog.
 */
package app.decision

import app.ui.dialog.EatWhatDialog
import app.ui.dialog.EatWhatEnjoyDialog
import app.ui.dialog.EatWhatInputDialog
import app.util.JsonParser
import com.alvivio.blue.TestApp
import com.alvivio.blue.TestApp.events
import com.alvivio.blue.TestApp.idle
import com.alvivio.blue.TestApp.prefs
import com.alvivio.blue.TestApp.shown
import com.alvivio.blue.entity.EatWhatEntity
import com.alvivio.blue.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EatWhatTest {
    private lateinit var activity: MainActivity

    private fun eatPage(): EatWhatFragment {
        activity = TestApp.startMain()
        activity.mBinding.viewPager.currentItem = 3
        idle(1000)
        return activity.shown<EatWhatFragment>()!!
    }

    /**
     * Asserts that the input dialog closed, so every added food, even an empty name, is accepted.
     */
    private fun addFood(page: EatWhatFragment, food: String) {
        page.mBinding.menu.performClick()
        idle()
        activity.shown<EatWhatInputDialog>()!!.mBinding.run {
            foodInput.setText(food)
            confirmButton.performClick()
        }
        idle()
        assertNull(activity.shown<EatWhatInputDialog>())
    }

    private fun openDialog(page: EatWhatFragment): EatWhatDialog {
        page.mBinding.button.performClick()
        idle()
        return activity.shown<EatWhatDialog>()!!
    }

    @Test
    fun anAddedFoodIsAmongThePicks() {
        val page = eatPage()
        addFood(page, "Lasagne")
        assertTrue(events().contains("eatPage_Record_Close Content=Lasagne"))
        val dialog = openDialog(page)
        assertTrue(events().contains("eatPage_BtnEat_show"))
        // The added food must come last in the dialog's list, and the shown pick must be one of
        // the listed foods.
        val foods = dialog.eatWhatList!!.map { it.text }
        assertEquals("Lasagne", foods.last())
        assertTrue(dialog.mBinding.foodText.text.toString() in foods)
        assertEquals(1, dialog.mBinding.viewContainer.childCount)
    }

    @Test
    fun twoAddedFoodsGetTheIdsOneAndTwo() {
        val page = eatPage()
        addFood(page, "")
        addFood(page, "Soup")
        // Ids count up from 1 in the order foods are added, so the empty name gets 1 and "Soup"
        // gets 2.
        val stored = JsonParser.fromJson(prefs().getString("eat_what", null), Array<EatWhatEntity>::class.java)
        assertEquals(listOf(EatWhatEntity(1, ""), EatWhatEntity(2, "Soup")), stored.toList())
    }

    @Test
    fun enjoyClosesItselfAfterTwoSecondsAndCounts() {
        val page = eatPage()
        val dialog = openDialog(page)
        dialog.mBinding.homeButton.performClick()
        assertTrue(events().contains("eatPage_Result_restart"))
        dialog.mBinding.primaryButton.performClick()
        // The enjoy dialog is still open at 1990 ms and gone by 2020 ms, and only its closing
        // raises launch_count from 0 to 1.
        idle(1990)
        assertNotNull(activity.shown<EatWhatEnjoyDialog>())
        assertEquals(0L, prefs().getLong("launch_count", 0))
        idle(30)
        assertNull(activity.shown<EatWhatEnjoyDialog>())
        assertEquals(1L, prefs().getLong("launch_count", 0))

        // Closing the pick dialog through the secondary button counts a second result, making 2.
        dialog.mBinding.secondaryButton.performClick()
        idle()
        assertNull(activity.shown<EatWhatDialog>())
        assertEquals(2L, prefs().getLong("launch_count", 0))
    }
}
