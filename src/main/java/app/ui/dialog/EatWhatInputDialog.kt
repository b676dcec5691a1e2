/*
 * Hosts the eat-what input layout: once the view exists, the home button goes to
 * MainPageClickListener and the confirm button to ItemClickListener, and both are given this
 * fragment.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.EatWhatInputBinding
import app.repository.EatWhatRepository
import app.ui.base.BaseFragment
import com.brucebluetool.excelsior.R

class EatWhatInputDialog : BaseFragment() {

    lateinit var mBinding: EatWhatInputBinding

    /**
     * Exposed as a plain field for Java callers; it is created with the fragment, not with its
     * view.
     */
    @JvmField
    val eatWhatRepository = EatWhatRepository()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_eatwhat_input, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.lifecycleOwner = viewLifecycleOwner

        mBinding.homeButton.setOnClickListener(MainPageClickListener(this))
        mBinding.confirmButton.setOnClickListener(ItemClickListener(this))


    }

    companion object {
        const val requestFlag = 0
    }
}
