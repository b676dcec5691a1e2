/*
 * Full-screen splash that shows one image for two seconds and then hands over to MainActivity.
 */
package com.alvivio.blue.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding.SplashBinding
import com.brucebluetool.excelsior.R
import androidx.appcompat.app.AppCompatActivity

class SplashActivity : AppCompatActivity() {

    private lateinit var mBinding: SplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = SplashBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.splashImage.setImageResource(R.mipmap.bg_splash)
        // Opens MainActivity after 2000 ms and finishes itself, so back does not return to the
        // splash; not once the user has left it with back.
        mBinding.splashImage.postDelayed(
            {
                if (isFinishing) return@postDelayed
                // Inside apply, this is the Intent, while startActivity and finish still resolve
                // to the activity.
                Intent(this, MainActivity::class.java)
                    .apply {
                        startActivity(this)
                        finish()
                    }
            }, 2000
        )
        // These layout flags lay the content out as if the status and navigation bars were hidden,
        // so the image can extend behind them.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
