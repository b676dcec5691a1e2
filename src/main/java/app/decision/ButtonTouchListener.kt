/*
 * Scales the touched view to 90% on press and back to full size when the gesture ends.
 */
package app.decision

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.base.BaseFragment2

/** Shrinks the touched button a little while it is pressed; the click still fires. */
class ButtonTouchListener(private val fragment: BaseFragment2) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                view.scaleX = 0.9f
                view.scaleY = 0.9f
            }
            // Cancel counts too, so a gesture taken away from the view does not leave it shrunk.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.scaleX = 1f
                view.scaleY = 1f
            }
        }
        // False leaves the event to the view, so its own press and click handling still run.
        return false
    }
}
