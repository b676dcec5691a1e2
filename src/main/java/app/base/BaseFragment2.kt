/*
 * Gives main-screen pages a title, a page name, an event tracker and one sound player. playSound
 * frees the old player before startSound opens, prepares and starts the next asset.
 */
package app.base

import android.content.Context
import android.media.MediaPlayer
import androidx.fragment.app.Fragment
import app.analytics.FirebaseAnalyticsTracker
import com.alvivio.blue.view.MainActivity

/** Starts playing a bundled sound, e.g. "coin.mp3". */
internal fun startSound(context: Context, assetName: String): MediaPlayer =
    MediaPlayer().apply {
        context.assets.openFd(assetName).use { setDataSource(it.fileDescriptor, it.startOffset, it.length) }
        // prepare() is synchronous, so the call returns only once the sound is ready to start.
        prepare()
        start()
    }

/** A page of the main screen. */
open class BaseFragment2 : Fragment() {
    var title: String = ""

    /** Names the page in the arrows' events. */
    @JvmField
    var pageName: String = ""

    @JvmField
    val eventTracker = FirebaseAnalyticsTracker()

    var mediaPlayer: MediaPlayer? = null

    fun mainActivity(): MainActivity = requireActivity() as MainActivity

    fun playSound(assetName: String) {
        mediaPlayer?.release()
        mediaPlayer = startSound(requireContext(), assetName)
    }
}
