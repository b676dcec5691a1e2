/*
 * Base dialog fragment that gives subclasses an analytics tracker, the hosting MainActivity, one
 * sound at a time, and a show call tagged by class name.
 */
package app.ui.base

import android.media.MediaPlayer
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.analytics.FirebaseAnalyticsTracker
import app.base.startSound
import com.alvivio.blue.view.MainActivity

/** A dialog over the main screen. */
open class BaseFragment : DialogFragment() {

    @JvmField
    val eventTracker = FirebaseAnalyticsTracker()

    private var mediaPlayer: MediaPlayer? = null

    /**
     * requireActivity throws IllegalStateException when the fragment is detached; a host that is
     * not a MainActivity throws ClassCastException.
     */
    fun mainActivity(): MainActivity = requireActivity() as MainActivity

    fun playSound(assetName: String) {
        // Releases the previous player first, so only one sound plays and none is left unreleased.
        mediaPlayer?.release()
        mediaPlayer = startSound(requireContext(), assetName)
    }

    /** Stops and frees the sound. */
    fun releaseResources() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun show(manager: FragmentManager) {
        // The tag is the class's simple name, for example "ScoreDialogFragment" for the rating
        // dialog.
        show(manager, javaClass.simpleName)
    }
}
