/*
 * When run, resumes the joke fragment's animator set; a null set is skipped.
 */
package app.common

import app.decision.JokeFragment

/** Resumes the joke page's idle animation once a joke has been shown. */
class AfterJokeShownTask(private val fragment: JokeFragment) : Runnable {
    override fun run() {
        fragment.animatorSet?.resume()
    }
}
