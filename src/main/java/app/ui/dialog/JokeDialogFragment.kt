/*
 * Shows one joke result screen built from a JokeEntity, wires its like, dislike and share buttons,
 * plays a result sound and adds a banner ad to the layout. Each use of AppKeyStore takes the
 * cached AppKeyStore.instance, or else builds one over the private "App_Key" preferences and
 * caches it. When the view is torn down, a flag in that store decides whether the guide animation
 * plays. countShowAndRate bumps the stored launchCount, may open ScoreDialogFragment, and then
 * dismisses this screen.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import app.ui.base.BaseFragment
import app.databinding.JokeDialogBinding
import app.decision.GuideAnimationListener
import app.storage.AppKeyStore
import com.brucebluetool.excelsior.R
import com.alvivio.blue.MainApplication
import com.alvivio.blue.entity.JokeEntity

class JokeDialogFragment(@JvmField val jokeEntity: JokeEntity) : BaseFragment() {
  lateinit var mBinding: JokeDialogBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    mBinding = JokeDialogBinding.inflate(inflater, container, false)
    // Logged each time a view is created, so a recreated view logs again.
    eventTracker.logEvent("jokePage_Result_show")
    return mBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    releaseResources()
    // Inside run, this is the main activity, which serves below as the Context for loading the
    // animation and as the argument of GuideAnimationListener.
    mainActivity().run {
      val context = MainApplication.getAppContext()
      val store = AppKeyStore.instance
        ?: AppKeyStore(context.getSharedPreferences("App_Key", Context.MODE_PRIVATE)).also { AppKeyStore.instance = it }
      // The guide animation on the main screen is shown only once
      if (store.preferences.getBoolean("has_show_guide_anim", false)) {
        mBinding.guideAnim.visibility = View.GONE
      } else {
        mBinding.guideAnim.visibility = View.VISIBLE
        val appContext = MainApplication.getAppContext()
        val guideStore = AppKeyStore.instance
          ?: AppKeyStore(appContext.getSharedPreferences("App_Key", Context.MODE_PRIVATE)).also { AppKeyStore.instance = it }
        // The flag is written before the animation starts, so every later teardown takes the GONE
        // branch.
        guideStore.preferences.edit().putBoolean("has_show_guide_anim", true).apply()
        val anim = AnimationUtils.loadAnimation(this, R.anim.anim_something_else)
        anim.setAnimationListener(GuideAnimationListener(this))
        mBinding.guideAnim.startAnimation(anim)
      }
    }

  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    mBinding.lifecycleOwner = viewLifecycleOwner
    mBinding.jokeText.setText(jokeEntity.text)
    // The two JokePageClickListener instances differ only in the int passed: 0 for dislike and 1
    // for like.
    mBinding.dislikeButton.setOnClickListener(JokePageClickListener(this, 0))
    mBinding.shareButton.setOnClickListener(ItemClickListener(this))
    mBinding.likeButton.setOnClickListener(JokePageClickListener(this, 1))
    playSound("result.mp3")
    // Each view that runWithBannerAd hands back is appended to the container.
    mainActivity().runWithBannerAd { view ->
      mBinding.container.addView(view)
    }
  }

  companion object {
    const val INITIAL_STATE = 0
  }

  fun countShowAndRate() {
    val context = MainApplication.getAppContext()
    val store = AppKeyStore.instance
      ?: AppKeyStore(context.getSharedPreferences("App_Key", Context.MODE_PRIVATE)).also { AppKeyStore.instance = it }
    // Example: a stored launchCount of 2 gives count 3, which opens the rating dialog and then
    // stores 3. A stored 3 gives 4, which opens nothing.
    val count: Long = store.launchCount + 1
    // Ask for a rating on the 3rd and the 20th result
    if (count == 3L || count == 20L) {
      ScoreDialogFragment().show(parentFragmentManager)
    }
    val appContext = MainApplication.getAppContext()
    val countStore = AppKeyStore.instance
      ?: AppKeyStore(appContext.getSharedPreferences("App_Key", Context.MODE_PRIVATE)).also { AppKeyStore.instance = it }
    countStore.launchCount = count
    dismiss()
  }
}
