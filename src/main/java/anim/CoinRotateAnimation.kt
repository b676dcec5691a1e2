/*
 * Each frame interpolates an angle and fires callback for every new edge crossed since the turn
 * began. It then builds a 3D Y-rotation matrix pivoted on the center point. reset() clears the
 * count, so a restarted animation fires again from the start.
 */
package anim

import android.graphics.Camera
import android.view.animation.Animation
import android.view.animation.Transformation
import kotlin.math.floor

/**
 * Turns the coin about its vertical axis through (centerX, centerY), from fromDegrees to
 * toDegrees. callback runs once each time the coin passes edge-on (90, 270, 450, ... degrees), where
 * the face shown must change.
 */
class CoinRotateAnimation(
    var fromDegrees: Float,
    var toDegrees: Float,
    private val centerX: Int,
    private val centerY: Int
) : Animation() {

    var callback: (() -> Unit)? = null

    private val camera = Camera()

    /** Edges passed in the current turn. */
    private var edgesPassed = 0

    override fun reset() {
        super.reset()
        edgesPassed = 0
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime
        // Counts the multiples of 180 crossed after shifting the angle by 90. With fromDegrees 0,
        // an angle of 100 gives 1 and an angle of 300 gives 2.
        val edges = (floor((degrees + 90f) / 180f) - floor((fromDegrees + 90f) / 180f)).toInt()
        // A repeat starts the turn over.
        if (edges < edgesPassed) edgesPassed = edges
        // A frame that jumps over several edges still fires callback once for each edge.
        while (edgesPassed < edges) {
            edgesPassed++
            callback?.invoke()
        }
        val matrix = t.matrix
        camera.save()
        camera.rotateY(degrees)
        camera.getMatrix(matrix)
        camera.restore()
        matrix.preTranslate(-centerX.toFloat(), -centerY.toFloat())
        matrix.postTranslate(centerX.toFloat(), centerY.toFloat())
    }
}
