/*
 * Hosts the four decision pages in a view pager, holds the app's preloaded ads, and checks remote
 * data versions at start. onCreate builds the fragment list that the adapter and showPage both
 * index, wires the buttons and page listener, picks the illustration by language, starts the first
 * ad loads and the messaging service, and launches an IO coroutine that compares version.json with
 * the stored copy. Each ad field holds at most one loaded ad; runWithBannerAd and
 * countJokeAndMaybeShowAd consume it, clear the field and request another. showPage relies on
 * mBinding and items being filled in onCreate first.
 */
package com.alvivio.blue.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.adapter.MainPagerAdapter
import app.analytics.FirebaseAnalyticsTracker
import app.base.BaseFragment2
import app.data.FirebaseVersion
import app.data.RemoteDataSource
import app.databinding.MainActivityBinding
import app.decision.AdLogListener
import app.decision.AnswerBookFragment
import app.decision.EatWhatFragment
import app.decision.FlipCoinFragment
import app.decision.JokeFragment
import app.decision.PageChangeListener
import app.decision.VersionViewModel
import app.net.openConnection
import app.storage.PreferenceStore
import app.ui.dialog.ItemClickListener
import app.ui.dialog.MainPageClickListener
import app.util.JsonParser
import com.brucebluetool.excelsior.R
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.h1_2
import com.alvivio.blue.MainApplication
import com.alvivio.blue.entity.VersionEntity
import com.alvivio.blue.service.MyFirebaseMessagingService
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import l2.h_2
import l2.k_2
import r2.m_2
import u3.l20
import u3.u20
import u3.wm
import u3.zn

class MainActivity : AppCompatActivity() {

    /**
     * Created on first access and kept for the activity's lifetime by the viewModels delegate;
     * other classes reach it through viewModel().
     */
    private val viewModel: VersionViewModel by viewModels()
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: MainActivityBinding

    /**
     * Each ad field holds a loaded ad or null; the load callbacks set it, and a failed load or
     * consuming the ad clears it.
     */
    private var bannerAd: h_2? = null
    var interstitialAd: u2.a_2? = null
    private var rewardedInterstitialAd: b3.a_2? = null

    /**
     * Checks its arguments and the calling thread before loading; checkMainThread throws off the
     * main thread, so this must run on the UI thread, as it does from onCreate. The callback's a
     * stores null and b stores the ad, so rewardedInterstitialAd stays null until a load succeeds.
     */
    private fun loadRewardedAd() {
        val adRequest = l2.e_2(l2.e_2.a_2())
        val loadCallback = object : b3.b_2() {
            override fun a(loadAdError: k_2) {
                rewardedInterstitialAd = null
            }

            override fun b(ad: b3.a_2) {
                rewardedInterstitialAd = ad
            }
        }
        Preconditions.checkNotNull(this, "Context cannot be null.")
        Preconditions.checkNotNull("ca-app-pub-0000000000000000/3333333333", "AdUnitId cannot be null.")
        Preconditions.checkNotNull(adRequest, "AdRequest cannot be null.")
        Preconditions.checkNotNull(loadCallback, "LoadCallback cannot be null.")
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        wm.c(this)
        // Load on the background executor when enabled, otherwise on the UI thread.
        if (zn.i.i() as Boolean) {
            if (m_2.d.c.a(wm.I7) as Boolean) {
                l20.b.execute(
                    u2.c_2(this, "ca-app-pub-0000000000000000/3333333333", adRequest, loadCallback)
                )
                return
            }
        }
        u20.b("Loading on UI thread")
        h1_2(this, "ca-app-pub-0000000000000000/3333333333").c(adRequest.a, loadCallback)
    }

    /**
     * Starts one load; on success b stores the ad in interstitialAd, on failure a clears it, so
     * the field refills only after a successful call here.
     */
    fun loadInterstitialAd() {
        u2.a_2.a(
            this,
            "ca-app-pub-0000000000000000/2222222222",
            l2.e_2(l2.e_2.a_2()),
            object : u2.b_2() {
                override fun a(loadAdError: k_2) {
                    interstitialAd = null
                }

                override fun b(ad: u2.a_2) {
                    interstitialAd = ad
                }
            }
        )
    }

    /**
     * Builds a new banner on each call and starts its request; the previous reference is replaced,
     * so only the latest banner is kept.
     */
    private fun loadAd() {
        bannerAd = h_2(this)
            .apply {
                setAdSize(l2.f_2.h)
                setAdUnitId("ca-app-pub-0000000000000000/1111111111")
                setAdListener(AdLogListener())
            }
        val adRequest = l2.e_2(l2.e_2.a_2())
        bannerAd?.a(adRequest)
    }

    /**
     * Hands the ready banner to cb once, then drops it and loads the next, so two callers never
     * get the same banner. With no banner, only a load starts and cb is never called.
     */
    fun runWithBannerAd(cb: (h_2) -> Unit) {
        if (bannerAd != null) {
            cb.invoke(bannerAd!!)
            bannerAd = null
            loadAd()
        } else {
            loadAd()
        }
    }

    fun viewModel() = viewModel

    /**
     * Page fragments in pager order; the adapter and showPage index the same list, so index 0 is
     * the joke page and 3 the eat-what page.
     */
    @JvmField
    var items = arrayListOf<BaseFragment2>()
    @JvmField
    val logEvent = FirebaseAnalyticsTracker()
    private val remoteData = RemoteDataSource()
    private var version = FirebaseVersion()
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started; the empty result lambda means a denial changes nothing.
     */
    private val permission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /**
     * Created lazily on its use in onCreate.
     */
    private val back by lazy {
        ExitOnBackCallback(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = MainActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        val title = getString(R.string.joke_title)
        items += JokeFragment().also { it.title = title }

        val flipCoinTitle = getString(R.string.flip_coin_title)
        items += FlipCoinFragment()
            .also { it.title = flipCoinTitle }

        val answerBookTitle =
            getString(R.string.answer_book_title)
        items += AnswerBookFragment()
            .also { it.title = answerBookTitle }

        val eatWhatTitle = getString(R.string.eat_what_title)
        items += EatWhatFragment()
            .also { it.title = eatWhatTitle }

        // The adapter receives the filled list, so every fragment must be added before this line.
        val adapter = MainPagerAdapter(this, items)

        mBinding.viewPager.adapter = adapter
        // Keeps two pages on each side of the current one alive, so nearby fragments are not
        // recreated while swiping.
        mBinding.viewPager.offscreenPageLimit = 2

        mBinding.previousButton.setOnClickListener(ItemClickListener(this))
        mBinding.nextButton.setOnClickListener(MainPageClickListener(this))
        mBinding.viewPager.registerOnPageChangeCallback(PageChangeListener(this))
        // orEmpty turns a missing value into an empty string, which the blank check below treats
        // as unset.
        val local = getSharedPreferences("com.wcl.lib.utils.language", Context.MODE_PRIVATE)
            .getString("language", "").orEmpty()

        // Without a saved language, follow the system locale.
        val isChinese = if (local.all { it.isWhitespace() }) Locale.getDefault().toString()
            .contains("zh", true) else local == "zh"
        // Example: with no saved language and a default locale of zh_CN, the string contains zh
        // and the Chinese image is used; a saved value of zh_TW is not equal to zh, so the English
        // image is used.
        mBinding.illustration.setImageResource(
            if (isChinese) R.mipmap.ic_something_else_zh else R.mipmap.ic_something_else_en
        )


        // Tied to this lifecycle owner, so the callback is removed when the activity is destroyed;
        // while registered, back finishes the activity.
        onBackPressedDispatcher.addCallback(this, back)
        // Starts the first load of each ad kind; in this class later loads happen only when an ad
        // is consumed, a banner is requested or no interstitial is ready.
        loadInterstitialAd()
        loadAd()
        loadRewardedAd()
        startService(Intent(this, MyFirebaseMessagingService::class.java))
        // Asks only on Android 13 and later, when not yet granted and when no rationale is due, so
        // a user who has already denied once is not asked again here.
        if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
            && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            permission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        // Check the remote version and clear the data files whose version changed.
        lifecycleScope.launch(Dispatchers.IO) {
            // Declared outside try so finally can close the stream even when reading fails before
            // the reader's use block.
            var inputStream: InputStream? = null
            try {
                val fileName = "version.json"
                val fullUrl = "${remoteData.baseUrl}/$fileName"
                inputStream = openConnection(fullUrl).inputStream
                // Joining lines without a separator drops line breaks, which JSON parsing does not
                // need; use closes the reader and the stream when done.
                val json = BufferedReader(InputStreamReader(inputStream))
                    .use { it.lineSequence().joinToString("") }
                val newVersion = JsonParser.fromJson(json, VersionEntity::class.java)

                val store = version.store
                val storedStr = store.preferences.getString("version", "")
                val oldVersion = JsonParser.fromJson(storedStr, VersionEntity::class.java)
                // The new version is saved before the comparisons, so an exception later in this
                // block still leaves it stored for the next start to compare against.
                store.preferences.edit().putString("version", JsonParser.toJson(newVersion)).apply()
                // Each flag compares one field; example: if only the jokes field differs, only
                // jokes.json is deleted.
                val delJoke = oldVersion.jokes != newVersion.jokes
                val delEatWhat = oldVersion.eat_what != newVersion.eat_what
                val delAnswerBook = oldVersion.answer_book != newVersion.answer_book
                if (delJoke) {
                    remoteData.deleteFile("/jokes.json")
                }
                if (delEatWhat) {
                    remoteData.deleteFile("/eat_what.json")
                }
                if (delAnswerBook) {
                    remoteData.deleteFile("/answer_book.json")
                }
            } catch (e: Exception) {
                // Any failure in fetching, parsing, comparing or deleting removes all three files.
                remoteData.deleteFile("/jokes.json")
                remoteData.deleteFile("/answer_book.json")
                remoteData.deleteFile("/eat_what.json")
            } finally {
                try {
                    // Errors while closing are ignored so they cannot escape the coroutine.
                    inputStream?.close()
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        logEvent.logEvent("app_start_hot")
    }


    /**
     * page must lie in 0 until items.size; otherwise items[page] throws after the pager's current
     * item has already been set.
     */
    fun showPage(page: Int) {
        mBinding.viewPager.currentItem = page
        mBinding.title.text = items[page].title
    }

    /**
     * Reads joke_result_count before writing it plus one, so the ad check below uses the old
     * value.
     */
    fun countJokeAndMaybeShowAd(onDone: () -> Unit) {
        val readContext = MainApplication.getAppContext()
        var readStore = PreferenceStore.instance
        // The shared store is created and registered when absent, before both the read and the
        // write.
        if (readStore == null) {
            readStore = PreferenceStore(readContext.getSharedPreferences("App_Key", Context.MODE_PRIVATE))
            PreferenceStore.instance = readStore
        }
        val jokeCount: Long = readStore.preferences.getLong("joke_result_count", 0)
        val writeContext = MainApplication.getAppContext()
        var writeStore = PreferenceStore.instance
        if (writeStore == null) {
            writeStore = PreferenceStore(writeContext.getSharedPreferences("App_Key", Context.MODE_PRIVATE))
            PreferenceStore.instance = writeStore
        }
        writeStore.preferences.edit().putLong("joke_result_count", jokeCount + 1).apply()
        // Every fifth result may show an ad before continuing.
        if (jokeCount != 0L && jokeCount % 5 == 0L) {
            // Values 7 to 10 skip the ad, so about 6 of every 10 eligible results try one.
            // Example: a stored count of 10 writes 11, passes the check, and a roll of 3 goes on
            // to the ad.
            if ((1..10).random() >= 7) {
                onDone()
                return
            }
            // Copied to a local so the null check and the callback setup use one value.
            val ad = interstitialAd
            if (ad != null) {
                // onDone is deferred to the callback's a or b, so it runs only once one of them
                // fires; a also starts the next load, while b only clears the field.
                ad.b(object : l2.j_2() {
                    override fun a() {
                        interstitialAd = null
                        loadInterstitialAd()
                        onDone()
                    }

                    override fun b(adError: l2.a_2) {
                        interstitialAd = null
                        onDone()
                    }

                    // c logs MiddlePageAd_Show; d does nothing.
                    override fun c() {
                        logEvent.logEvent("MiddlePageAd_Show")
                    }

                    override fun d() {
                    }
                })
                interstitialAd?.d(this)
            } else {
                // With no ad ready, a load starts and the flow continues without waiting for it.
                loadInterstitialAd()
                onDone()
            }
            return
        }
        onDone()
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
