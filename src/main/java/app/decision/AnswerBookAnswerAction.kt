/*
 * Runs when an answer is requested. It appends the current time to the stored answer timestamps,
 * logs the button event and pauses the page animations. It then shows a dialog with one randomly
 * chosen answer-book entry and gives that dialog a resume action.
 */
package app.decision

import android.content.Context
import com.alvivio.blue.MainApplication
import app.ui.dialog.AnswerBookDialog
import app.storage.AppKeyStore

internal class AnswerBookAnswerAction(private val host: AnswerBookFragment) : () -> Unit {
    override fun invoke() {
        //保存时间戳
        val context = MainApplication.getAppContext()
        val store = AppKeyStore.instance ?: AppKeyStore(
            context.getSharedPreferences("App_Key", Context.MODE_PRIVATE)
        ).also { AppKeyStore.instance = it }
        val context1 = MainApplication.getAppContext()
        val store1 = AppKeyStore.instance ?: AppKeyStore(
            context1.getSharedPreferences("App_Key", Context.MODE_PRIVATE)
        ).also { AppKeyStore.instance = it }
        val stamps = store1.answerTimeStamps()
        stamps.add(System.currentTimeMillis().toString())
        store.preferences.edit().putStringSet("answer_result_time_stamp", stamps).apply()
        host.eventTracker.logEvent("answerPage_BtnAnswer_show")
        // Picks uniformly from 0 to size - 1; an empty answer book gives an empty range, and
        // random() throws on it.
        val answerIndex = (0..host.answerBook.size - 1).random()
        //停止动画
        host.animatorSet?.pause()
        val answerBookDialog =
            AnswerBookDialog(host.answerBook[answerIndex], AnswerBookResumeAction(host))
        answerBookDialog.show(host.parentFragmentManager)
    }
}
