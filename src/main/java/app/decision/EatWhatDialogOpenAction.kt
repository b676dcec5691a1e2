/*
 * Shows a new EatWhatDialog on the host's parent fragment manager.
 */
package app.decision

import app.ui.dialog.EatWhatDialog

internal class EatWhatDialogOpenAction(private val host: EatWhatFragment) : () -> Unit {
    override fun invoke() {
        EatWhatDialog().show(host.parentFragmentManager)
    }
}
