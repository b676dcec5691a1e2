/*
 * Same effect as EatWhatDialogOpenAction: shows a fresh EatWhatDialog through the host's parent
 * fragment manager.
 */
package app.decision

import app.ui.dialog.EatWhatDialog

internal class EatWhatDialogShowAction(private val host: EatWhatFragment) : () -> Unit {
    override fun invoke() {
        val eatWhatDialog = EatWhatDialog()
        eatWhatDialog.show(host.parentFragmentManager)
    }
}
