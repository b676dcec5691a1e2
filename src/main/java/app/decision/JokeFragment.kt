/*
 * Shows the joke page: a rocket, an image and an avatar loop their animations while the page is
 * visible, and a bubble announcing new jokes appears at most once per local day. onViewCreated()
 * builds the looping AnimatorSet that onPause() and onResume() pause and resume, and those two
 * also log the time spent on the page through eventTracker. playExitAnimation() pauses the loop,
 * runs a two-second exit set and then hands a ShowJokeAction to the activity. That action picks a
 * joke from the lazily parsed list and passes it to markJokeRead(), which opens the dialog and
 * records the joke's id in the key store's preferences.
 */
package app.decision

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment2
import app.common.AfterJokeShownTask
import app.databinding.BubbleBindingBase
import app.ui.dialog.ItemClickListener
import app.ui.dialog.JokeDialogFragment
import app.ui.dialog.MainPageClickListener
import app.storage.AppKeyStore
import app.util.AssetReader
import app.util.JsonParser
import com.brucebluetool.excelsior.R
import com.alvivio.blue.MainApplication
import com.alvivio.blue.entity.JokeEntity
import java.util.TimeZone
import kotlin.random.Random

// Returns the shared key store, creating it on first use.
private fun appKeyStore(): AppKeyStore {
    val context = MainApplication.getAppContext()
    var keyStore = AppKeyStore.instance
    if (keyStore == null) {
        val sharedPreferences = context.getSharedPreferences("App_Key", Context.MODE_PRIVATE)
        keyStore = AppKeyStore(sharedPreferences)
        AppKeyStore.instance = keyStore
    }
    return keyStore
}

class JokeFragment : BaseFragment2() {
    private lateinit var mBinding: BubbleBindingBase
    private var resumedAt = 0L
    /**
     * Parsed on first access, so the fragment must be attached; the local file "/jokes.json" wins,
     * and the bundled asset is used only when readLocalFile returns null.
     */
    private val jokes: Array<JokeEntity> by lazy {
        JsonParser.fromJson(
            AssetReader.readLocalFile(requireContext(), "/jokes.json")
                ?: AssetReader
                    .readAssetFile(requireContext(), "jokes.json"),
            Array<JokeEntity>::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        mBinding =
            DataBindingUtil.inflate<BubbleBindingBase>(
                inflater,
                R.layout.fragment_joke,
                container,
                false,
                null
            )

        return mBinding.root
    }

    /**
     * The logged length is milliseconds since onResume() set resumedAt; e.g. resumed at 1000 and left at
     * 6500 logs "5500".
     */
    override fun onPause() {
        super.onPause()
        animatorSet?.pause()
        eventTracker.logEvent(
            "jokePage_leave", "length", (System.currentTimeMillis() - resumedAt).toString()
        )
    }

    /**
     * animatorSet stays null until onViewCreated() builds it, so the first call resumes nothing.
     */
    override fun onResume() {
        super.onResume()
        animatorSet?.resume()
        eventTracker.logEvent("jokePage_show")
        resumedAt = System.currentTimeMillis()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pageName = "joke"
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.button.setOnClickListener(ItemClickListener(this))
        mBinding.image.setOnClickListener(MainPageClickListener(this))
        mBinding.button.setOnTouchListener(ButtonTouchListener(this))

        val keyStore = appKeyStore()
        val showedJokeBubbles = keyStore.jokeBubbleShowTimes()
        // True when any recorded bubble time falls within today's local day, cut at midnight by
        // the zone's current offset, daylight saving included.
        val isSameDay =
            showedJokeBubbles.any { check ->
                val checkTime = check.toLong()
                val now = System.currentTimeMillis()
                val timeZoneOffset =
                    TimeZone
                        .getDefault()
                        .getOffset(now)
                        .toLong()
                // For example, at UTC+1 (offset 3600000) with now at 90000000, (93600000 /
                // 86400000) * 86400000 gives 86400000. Subtracting the offset gives 82800000,
                // which is local midnight, and the end of the day is 169199999.
                val startOfDayUTC = ((now + timeZoneOffset) / 86400000) * 86400000 - timeZoneOffset
                val endOfDayUTC = startOfDayUTC + 86400000 - 1
                checkTime in startOfDayUTC..endOfDayUTC
            }
        if (!isSameDay) {
            mBinding.bubble.visibility = View.VISIBLE
            // The count is a random whole number from 60 to 120, both ends included, drawn again
            // on every view creation.
            mBinding.bubble.text =
                getString(R.string.new_jokes_prompt, (60..120).random(Random).toString())

            val keyStore = appKeyStore()
            val showed = appKeyStore().jokeBubbleShowTimes()
            // Recording the current time lets the check above find a same-day entry on later
            // views, which hides the bubble until the next local day.
            showed.add(
                System
                    .currentTimeMillis()
                    .toString()
            )
            keyStore.preferences.edit().putStringSet("joke_bubble_showed", showed).apply()
        } else {
            mBinding.bubble.visibility = View.GONE
        }

        // The rocket turns once every 8 s and the image once every 20 s at constant speed, while
        // the avatar moves between -10 and 10 translationY, reversing every 1.5 s.
        val rot = ObjectAnimator.ofFloat(mBinding.layoutRocket, "rotation", 0f, 360f).apply {
            duration = 8000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        val rot2 = ObjectAnimator.ofFloat(mBinding.image, "rotation", 0f, 360f).apply {
            duration = 20000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        val anim3 = ObjectAnimator.ofFloat(mBinding.avatar, "translationY", -10f, 10f).apply {
            duration = 1500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
        // Kept in a field so onPause(), onResume() and playExitAnimation() can pause or resume the same set.
        animatorSet = AnimatorSet().apply {
            play(rot).with(rot2).with(anim3)
        }
        animatorSet?.start()
    }

    var animatorSet: AnimatorSet? = null

    /**
     * This is the joke step that is passed to the activity once the exit animation ends.
     */
    class ShowJokeAction(val fragment: JokeFragment) : () -> Unit {
        override fun invoke() {
            val readIds = appKeyStore().readJokeIds()
            // The first 20 reads go in list order: with 3 ids stored, jokes[3] is shown next.
            if (readIds.size < 20) {
                fragment.markJokeRead(fragment.jokes[readIds.size])
                return
            }
            var entity: JokeEntity
            // This compares counts only. Once as many ids are stored as there are jokes, any joke
            // may repeat; otherwise the pick is random among jokes whose id is not stored.
            if (readIds.size >= fragment.jokes.size) {
                entity = fragment.jokes.random(Random)
            } else {
                entity = fragment.jokes.toMutableList()
                    .also { it.removeIf(ReadJokeFilter(readIds)) }
                    .random(Random)
            }
            fragment.markJokeRead(entity)
        }
    }

    /**
     * Ids are stored as strings, the same form ReadJokeFilter compares, under the key
     * joke_read_ids. AfterJokeShownTask is posted on layoutRocket to run one second after the
     * dialog is shown.
     */
    private fun markJokeRead(entity: JokeEntity) {
        JokeDialogFragment(entity).show(parentFragmentManager)
        mBinding.layoutRocket.postDelayed(AfterJokeShownTask(this), 1000)
        val keyStore = appKeyStore()
        val jokeReaded = appKeyStore().readJokeIds()
        jokeReaded.add(entity.id.toString())
        keyStore.preferences.edit().putStringSet("joke_read_ids", jokeReaded).apply()
    }

    @SuppressLint("NewApi")
    fun playExitAnimation() {
        mBinding.bubble.visibility = View.GONE
        animatorSet?.pause()
        // Spins the rocket from the angle where the looping animation paused it up to 1800
        // degrees, so the number of turns depends on that paused angle.
        val rot =
            ObjectAnimator
                .ofFloat(mBinding.layoutRocket, "rotation", mBinding.layoutRocket.rotation, 1800f)
                .apply {
                    interpolator = DecelerateInterpolator()
                }
        val rot2 =
            ObjectAnimator.ofFloat(mBinding.image, "rotation", 0f, 360f).apply {
                interpolator = DecelerateInterpolator()
            }
        // Ten keyframes swing the avatar nine times between -10 and 10 within the set's duration.
        val wobble =
            ObjectAnimator
                .ofFloat(
                    mBinding.avatar,
                    "translationY",
                    -10f,
                    10f,
                    -10f,
                    10f,
                    -10f,
                    10f,
                    -10f,
                    10f,
                    -10f,
                    10f
                ).apply {
                    interpolator = DecelerateInterpolator()
                }
        AnimatorSet().apply {
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}

                    override fun onAnimationEnd(animator: Animator) {
                        // The joke step is handed to the activity's countJokeAndMaybeShowAd
                        // instead of being run directly here.
                        mainActivity().countJokeAndMaybeShowAd(ShowJokeAction(fragment = this@JokeFragment))
                    }

                    override fun onAnimationCancel(animator: Animator) {}

                    override fun onAnimationRepeat(animator: Animator) {}
                }
            )
            // Set on the AnimatorSet, the 2000 ms duration overrides each child's own, and each
            // DecelerateInterpolator slows its animation toward the end.
            duration = 2000
            play(rot).with(rot2).with(wobble)
            start()
        }
    }
}
