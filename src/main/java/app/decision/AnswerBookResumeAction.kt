/*
 * Given to the answer dialog; resumes the page animations and recomputes the today-answered flag.
 */
package app.decision

internal class AnswerBookResumeAction(private val host: AnswerBookFragment) : () -> Unit {
    override fun invoke() {
        host.animatorSet?.resume()
        host.refreshAnsweredToday()
    }
}
