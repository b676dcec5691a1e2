/*
 * Keeps the previous and next buttons in step with the pager's position, and when a scroll settles
 * it tells the activity through showPage() which page is current.
 */
package app.decision

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alvivio.blue.view.MainActivity

class PageChangeListener(
    private val activity: MainActivity
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        // We only are concerned with when a page is SCROLL_STATE_IDLE
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            activity.showPage(activity.mBinding.viewPager.currentItem)
        }
    }

    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> {
                activity.mBinding.previousButton.visibility = View.INVISIBLE
                activity.mBinding.nextButton.visibility = View.VISIBLE
            }

            // Cases are tested in order, so with a single item, position 0 matches first and the
            // next button stays visible.
            activity.items.size - 1 -> {
                activity.mBinding.previousButton.visibility = View.VISIBLE
                activity.mBinding.nextButton.visibility = View.INVISIBLE
            }

            else -> {
                activity.mBinding.previousButton.visibility = View.VISIBLE
                activity.mBinding.nextButton.visibility = View.VISIBLE
            }
        }
    }

}
