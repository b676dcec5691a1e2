/*
 * Walks the launch path under Robolectric, where the splash's delayed hand-off fires only when the
 * test moves the main looper's clock on. The splash is built from a launcher intent, and the
 * intent it starts is used to build the main activity. The resumed page is then checked, and the
 * window is drawn with native graphics on a fixed 360 by 640 dp screen.
 */
package com.alvivio.blue.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import app.decision.JokeFragment
import app.storage.AppKeyStore
import app.storage.PreferenceStore
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start: the launcher opens the splash, which hands over to the main screen after 2 s. Run it
 * alone with `mvn -B -ntp test -Dtest=LaunchTest`: it prints what the main screen shows and writes
 * a picture of it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class LaunchTest {

    @Before
    fun freshStores() {
        // Clearing both static instances keeps stores built in one test from leaking into the
        // next.
        AppKeyStore.instance = null
        PreferenceStore.instance = null
    }

    @Test
    fun splashHandsOverToTheJokePage() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // 1999 ms leaves the clock 1 ms short of the 2 s delay, so nothing has started yet; the
        // next 1 ms crosses it.
        looper.idleFor(Duration.ofMillis(1999))
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        looper.idleFor(Duration.ofMillis(1))
        val next = shadowOf(splash).nextStartedActivity
        assertTrue(splash.isFinishing)

        // Robolectric only records the started intent, so the main activity is built from it here.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        looper.idle()
        val pager = main.mBinding.viewPager
        assertEquals(0, pager.currentItem)
        assertTrue(main.supportFragmentManager.fragments.first { it.isResumed } is JokeFragment)

        println("Main screen: \"${main.mBinding.title.text}\", ${pager.adapter!!.itemCount} pages")
        val view = main.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
