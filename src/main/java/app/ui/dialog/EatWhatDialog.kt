/*
 * Picks a random dish to show. onViewCreated reads a JSON array of EatWhatEntity from a local
 * file, falling back to the bundled asset, and appends any array saved under the "eat_what"
 * preference. It stores the merged list in eatWhatList and shows one random entry. The two buttons
 * get EatPageClickListener with flags 0 and 1, and showRandomFood can be called again to pick anew
 * without reloading.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.EatWhatBinding
import app.repository.EatWhatRepository
import app.storage.AppKeyStore
import app.ui.base.BaseFragment
import app.util.AssetReader
import app.util.JsonParser
import com.brucebluetool.excelsior.R
import com.alvivio.blue.entity.EatWhatEntity

class EatWhatDialog : BaseFragment() {

    lateinit var mBinding: EatWhatBinding

    val eatWhatRepository = EatWhatRepository()

    var eatWhatList: List<EatWhatEntity>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_eatwhat, container, false)

        eventTracker.logEvent("eatPage_Result_show")

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        releaseResources()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.lifecycleOwner = viewLifecycleOwner

        // The local file wins whenever readLocalFile returns non-null; otherwise the asset copy is
        // read.
        val localEatWhatList = AssetReader.readLocalFile(
            eatWhatRepository.context,
            "/eat_what.json"
        ) ?: AssetReader.readAssetFile(eatWhatRepository.context, "eat_what.json")

        val externalEatWhatArray = JsonParser.fromJson(
            localEatWhatList,
            Array<EatWhatEntity>::class.java
        ).toList()


        // Nullable, so when fromJson returns null for the saved entry, the merge below adds
        // nothing.
        val internalEatWhatArray: Array<EatWhatEntity>? = JsonParser.fromJson(
            (eatWhatRepository.store as AppKeyStore).preferences.getString("eat_what", ""),
            Array<EatWhatEntity>::class.java
        )

        val internalEatWhatList: List<EatWhatEntity>? = internalEatWhatArray?.toList()



        // External entries come first and saved ones after; duplicates are kept, so a dish present
        // in both lists is twice as likely to be drawn.
        val combineList = externalEatWhatArray.toMutableList()

        if (internalEatWhatList != null) {
            combineList.addAll(internalEatWhatList)
        }

        eatWhatList = combineList

        showRandomFood()



        mBinding.primaryButton.setOnClickListener(EatPageClickListener(this, 0))
        mBinding.homeButton.setOnClickListener(MainPageClickListener(this))
        mBinding.secondaryButton.setOnClickListener(EatPageClickListener(this, 1))

        playSound("result.mp3")

        mainActivity().runWithBannerAd {
            mBinding.viewContainer.addView(it)
        }


    }

    fun showRandomFood() {
        // The index runs from 0 to size - 1, so for example 5 entries give 0..4; a null list
        // yields an empty string.
        val foodName =
            eatWhatList?.let { it[IntRange(0, it.size - 1).random()] }?.text ?: ""
        mBinding.foodText.text = foodName
    }

    companion object {
        const val requestFlag = 0
    }
}
