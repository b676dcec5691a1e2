package app.decision

import com.alvivio.blue.view.MainActivity
import l2.a_2
import l2.j_2

class InterstitialAdCallback(private val activity: MainActivity, private val callback: () -> Unit) : j_2() {
    override fun a() {
        // The reference is cleared before the activity is told. The callback runs after
        // dismissal, or when the ad fails to show.
        activity.interstitialAd = null
        activity.loadInterstitialAd()

        callback()
    }

    override fun b(adError: a_2?) {
        activity.interstitialAd = null
        callback()
    }

    override fun c() {

    }

    override fun d() {}
}
