/*
 * Shows a short enjoy screen. Two seconds after the view is created, it bumps a stored launch
 * counter, offers a ScoreDialogFragment when the new count is 3 or 20, and then dismisses itself.
 * The counter lives in the shared AppKeyStore singleton, which is created from the "App_Key"
 * private preferences if no instance exists yet.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.databinding.EatWhatEnjoyBinding
import app.storage.AppKeyStore
import app.ui.base.BaseFragment
import com.brucebluetool.excelsior.R
import com.alvivio.blue.MainApplication
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EatWhatEnjoyDialog : BaseFragment() {
    lateinit var mBinding: EatWhatEnjoyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_eatwhat_enjoy, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.lifecycleOwner = viewLifecycleOwner

        // lifecycleScope follows the fragment, not its view, so the delay is cancelled only when
        // the fragment itself is destroyed.
        lifecycleScope.launch {
            delay(2000L)

            val context = MainApplication.getAppContext()
            var store = AppKeyStore.instance
            if (store == null) {
                val sharedPreferences = context.getSharedPreferences("App_Key", Context.MODE_PRIVATE)
                store = AppKeyStore(sharedPreferences)
                AppKeyStore.instance = store
            }
            // The count is computed once as the stored value plus one; for example, stored 2 gives
            // 3, which triggers the prompt, and that same 3 is written back below.
            val count = store.launchCount + 1

            // Ask for a rating on the 3rd and the 20th time.
            if (count == 3L || count == 20L) {
                ScoreDialogFragment().show(parentFragmentManager)
            }

            val saveContext = MainApplication.getAppContext()
            var saveStore = AppKeyStore.instance
            if (saveStore == null) {
                val sharedPreferences = saveContext.getSharedPreferences("App_Key", Context.MODE_PRIVATE)
                saveStore = AppKeyStore(sharedPreferences)
                AppKeyStore.instance = saveStore
            }
            saveStore.launchCount = count

            dismiss()
        }
    }

    companion object {
        const val requestFlag = 0
    }
}
