/*
 * Shows a five-star rating screen and logs when it appears and when its view goes away. Each star
 * and the submit button get a click listener built with this fragment and an index. setRating
 * keeps the chosen value in rating, fills that many star images from the left and empties the
 * rest, then sets the thanks text and makes the submit button visible.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseFragment
import app.databinding.FeedbackStarsBindingBase
import com.brucebluetool.excelsior.R

class ScoreDialogFragment : BaseFragment() {
  lateinit var mBinding: FeedbackStarsBindingBase
  /**
   * Starts at INITIAL_STATE, which is 0 and matches none of setRating's branches. It then holds
   * the last value passed to setRating.
   */
  @JvmField
  var rating = ScoreDialogFragment.INITIAL_STATE


  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    mBinding = FeedbackStarsBindingBase.inflate(inflater, container, false)
    return mBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Logged on every view teardown, whatever rating was chosen.
    eventTracker.logEvent("RateAlert_Close")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    mBinding.lifecycleOwner = viewLifecycleOwner
    eventTracker.logEvent("RateAlert_Show")
    // The index counts up separately for each listener class, so star3 and star4 both pass 1, but
    // to different listener types.
    mBinding.star1.setOnClickListener(RatePageClickListener(this, 0))
    mBinding.star2.setOnClickListener(RatingSubmitListener(this, 0))
    mBinding.star3.setOnClickListener(RatePageClickListener(this, 1))
    mBinding.star4.setOnClickListener(RatingSubmitListener(this, 1))
    mBinding.star5.setOnClickListener(RatePageClickListener(this, 2))
    mBinding.submitButton.setOnClickListener(RatingSubmitListener(this, 2))
  }

  companion object {
    const val INITIAL_STATE = 0
  }

  /**
   * Must run after onCreateView has set mBinding. A value outside 1 to 5, such as 0, matches no
   * branch, so the star images keep their current state while rating, the thanks text and the
   * submit button are still updated.
   */
  fun setRating(rating: Int) {
    this.rating = rating
    when (rating) {
      1 -> {
        mBinding.star1.setImageResource(R.mipmap.ic_rating_star)
        mBinding.star2.setImageResource(R.mipmap.ic_rating_unstar)
        mBinding.star3.setImageResource(R.mipmap.ic_rating_unstar)
        mBinding.star4.setImageResource(R.mipmap.ic_rating_unstar)
        mBinding.star5.setImageResource(R.mipmap.ic_rating_unstar)
      }
      2 -> {
        mBinding.star1.setImageResource(R.mipmap.ic_rating_star)
        mBinding.star2.setImageResource(R.mipmap.ic_rating_star)
        mBinding.star3.setImageResource(R.mipmap.ic_rating_unstar)
        mBinding.star4.setImageResource(R.mipmap.ic_rating_unstar)
        mBinding.star5.setImageResource(R.mipmap.ic_rating_unstar)
      }
      // Example: setRating(3) fills star1 to star3 and empties star4 and star5.
      3 -> {
        mBinding.star1.setImageResource(R.mipmap.ic_rating_star)
        mBinding.star2.setImageResource(R.mipmap.ic_rating_star)
        mBinding.star3.setImageResource(R.mipmap.ic_rating_star)
        mBinding.star4.setImageResource(R.mipmap.ic_rating_unstar)
        mBinding.star5.setImageResource(R.mipmap.ic_rating_unstar)
      }
      4 -> {
        mBinding.star1.setImageResource(R.mipmap.ic_rating_star)
        mBinding.star2.setImageResource(R.mipmap.ic_rating_star)
        mBinding.star3.setImageResource(R.mipmap.ic_rating_star)
        mBinding.star4.setImageResource(R.mipmap.ic_rating_star)
        mBinding.star5.setImageResource(R.mipmap.ic_rating_unstar)
      }
      5 -> {
        mBinding.star1.setImageResource(R.mipmap.ic_rating_star)
        mBinding.star2.setImageResource(R.mipmap.ic_rating_star)
        mBinding.star3.setImageResource(R.mipmap.ic_rating_star)
        mBinding.star4.setImageResource(R.mipmap.ic_rating_star)
        mBinding.star5.setImageResource(R.mipmap.ic_rating_star)
      }
    }
    mBinding.thanksText.text = getString(R.string.rating_thanks)
    mBinding.submitButton.visibility = View.VISIBLE
  }
}
