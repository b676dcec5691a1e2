/*
 * Hosts the answer-book page: a looping three-part animation, dwell-time logging between onResume
 * and onPause, and a today-answered flag kept in the activity's view model. Answering goes through
 * showDismissAd, which runs AnswerBookAnswerAction directly when today is not yet answered, and
 * otherwise goes through an interstitial ad first. That action records a timestamp and shows the
 * dialog. The dialog's resume action calls refreshAnsweredToday, which recomputes the flag from
 * the stored timestamps.
 */
package app.decision

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import app.base.BaseFragment2
import callback.FragmentCallback
import com.alvivio.blue.MainApplication
import com.alvivio.blue.entity.AnswerBookEntity
import app.databinding.RocketCardBindingBase
import app.ui.dialog.ItemClickListener
import app.ui.dialog.MainPageClickListener
import app.storage.AppKeyStore
import app.util.AssetReader
import app.util.JsonParser
import java.util.TimeZone

class AnswerBookFragment : BaseFragment2() {

    /**
     * Public so the answer and resume actions can pause and resume it; it stays null until
     * onViewCreated builds it.
     */
    var animatorSet: AnimatorSet? = null

    /**
     * Parsed on first access, from a local file when one is readable and otherwise from the
     * bundled asset; it needs an attached context at that point.
     */
    val answerBook: Array<AnswerBookEntity> by lazy {
        JsonParser.fromJson(
            AssetReader.readLocalFile(requireContext(), "/answer_book.json") ?: AssetReader.readAssetFile(requireContext(), "answer_book.json"),
            Array<AnswerBookEntity>::class.java
        )
    }

    lateinit var mBinding: RocketCardBindingBase

    /**
     *停留在界面的时间
     */
    private var resumeTime: Long = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = RocketCardBindingBase.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onPause() {
        super.onPause()
        animatorSet?.pause()
        // Dwell time is measured from the resumeTime set in the last onResume.
        eventTracker.logEvent("answerPage_leave", "length", (System.currentTimeMillis() - resumeTime).toString())
    }

    override fun onResume() {
        super.onResume()
        animatorSet?.resume()
        eventTracker.logEvent("answerPage_show")
        resumeTime = System.currentTimeMillis()
        // Recomputed on every resume, so the flag follows a change of day that happened while the
        // page was away.
        refreshAnsweredToday()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pageName = "answer"

        mBinding.buttonText.setOnClickListener(MainPageClickListener(this))
        mBinding.image.setOnClickListener(ItemClickListener(this))
        mBinding.buttonText.setOnTouchListener(ButtonTouchListener(this))

        // 初始化动画
        val rotateAnimation = ObjectAnimator.ofFloat(mBinding.imageRocket, "rotation", 0f, 360f).apply {
            setDuration(16000L)
            setRepeatMode(ValueAnimator.RESTART)
            setRepeatCount(ValueAnimator.INFINITE)
            setInterpolator(LinearInterpolator())
        }

        val rotateRocketAnimation = ObjectAnimator.ofFloat(
            mBinding.image,
            "rotation",
            0f,
            360f
        ).apply {
            setDuration(40000L)
            setRepeatMode(ValueAnimator.RESTART)
            setRepeatCount(ValueAnimator.INFINITE)
            setInterpolator(LinearInterpolator())
        }

        val avatarAnimation = ObjectAnimator.ofFloat(
            mBinding.avatar,
            "translationY",
            -10f,
            10f
        ).apply {
            setDuration(3000L)
            setRepeatMode(ValueAnimator.REVERSE)
            setRepeatCount(ValueAnimator.INFINITE)
        }

        // All three animators start together and loop forever, so the set runs until it is paused.
        animatorSet = AnimatorSet()
        animatorSet?.play(rotateAnimation)?.with(rotateRocketAnimation)?.with(avatarAnimation)
        animatorSet?.start()

        //监听今日作答状态变化
        mainActivity().viewModel().answeredToday.observe(viewLifecycleOwner, FragmentCallback(this))
    }

    /**
     * 今日已作答时先展示全屏广告, 关闭后再作答
     */
    fun showDismissAd() {
        val activity = mainActivity()
        // Both branches end in this action, which hands AnswerBookAnswerAction to the activity's
        // countJokeAndMaybeShowAd.
        val resumeAction: () -> Unit = {
            mainActivity().countJokeAndMaybeShowAd(AnswerBookAnswerAction(this))
        }
        // Only an explicit false skips the ad path; a null value, seen before the first refresh,
        // is treated like true.
        when (activity.viewModel().answeredToday.value) {
            false -> {
                //今日未作答直接作答
                resumeAction()
            }
            else -> {
                val ad = activity.interstitialAd
                if (ad != null) {
                    // The callback is handed resumeAction; in this branch answering continues only
                    // through it, not from this method.
                    ad.b(InterstitialAdCallback(activity, resumeAction))
                    //展示插屏
                    activity.interstitialAd?.d(activity)
                } else {
                    // With no ad loaded, a load is started and answering proceeds at once without
                    // waiting for it.
                    activity.loadInterstitialAd()
                    resumeAction()
                }
            }
        }
    }

    /**
     * 刷新今日结果
     */
    fun refreshAnsweredToday() {
        var answeredToday = false
        val context = MainApplication.getAppContext()
        val store = AppKeyStore.instance ?: AppKeyStore(
            context.getSharedPreferences("App_Key", Context.MODE_PRIVATE)
        ).also { AppKeyStore.instance = it }
        store.answerTimeStamps().apply {
            val answeredTodayData = mainActivity().viewModel().answeredToday
            if (this.isNotEmpty()) {
                for (aLong in this) {
                    // Each stamp is stored as a decimal string of epoch milliseconds; a
                    // non-numeric entry throws here.
                    val stamp = aLong.toLong()
                    val currentTimeMillis = System.currentTimeMillis()
                    // Adding the zone offset shifts to local time before truncating to whole days.
                    // Example at UTC+8: offset 28,800,000 and now 100,000,000 give (128,800,000 /
                    // 86,400,000) * 86,400,000 - 28,800,000 = 57,600,000, the local midnight.
                    // Stamps from there up to 143,999,999 count as today.
                    val offset = TimeZone.getDefault().getOffset(currentTimeMillis)
                    // 当天零点 (本地时区) 的时间戳
                    val first = (currentTimeMillis + offset) / 86400000 * 86400000 - offset
                    // The accepted range runs from first to first + 86,399,999 inclusive.
                    if (first <= stamp && stamp < first + 86400000) {
                        answeredToday = true
                        break
                    }
                }
            }
            // Posted even when the set is empty, so the observer receives false in that case.
            answeredTodayData.value = answeredToday
        }
    }
}
