/*
 * Serves the version text from a local HttpServer that counts its replies, seeds the cached data
 * files in the app's files directory, starts the main activity and polls until the expected files
 * are gone. A changed number should delete only its own file, while a first start or an
 * unreachable server should delete them all. An unchanged version should keep the files and serve
 * their content.
 */
package com.alvivio.blue.view

import android.view.View
import app.decision.JokeFragment
import app.ui.dialog.JokeDialogFragment
import com.alvivio.blue.TestApp
import com.alvivio.blue.TestApp.idle
import com.alvivio.blue.TestApp.prefs
import com.alvivio.blue.TestApp.shown
import com.brucebluetool.excelsior.R
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start-up version check, against a server on the address the setting remote_base_url names. */
@RunWith(RobolectricTestRunner::class)
class RemoteVersionTest {
    private val context = RuntimeEnvironment.getApplication()
    private val files = listOf("jokes.json", "eat_what.json", "answer_book.json")
    private var server: HttpServer? = null
    /**
     * This is atomic because the handler runs on the server's thread while the test reads the
     * count.
     */
    private val requests = AtomicInteger()
    /**
     * The handler reads this at each request, so the second start sees new text without a server
     * restart.
     */
    private var version = ""

    private fun serve() {
        val url = URL(context.getString(R.string.remote_base_url))
        server = HttpServer.create(InetSocketAddress(url.host, url.port), 0).apply {
            createContext("/version.json") { exchange ->
                val body = version.toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
                // The request is counted after the body is written, so a nonzero count means a
                // full reply went out.
                requests.incrementAndGet()
            }
            start()
        }
    }

    @After
    fun stop() {
        // server stays null when a test never calls serve, which is how the server-down case is
        // made.
        server?.stop(0)
    }

    private fun cache(text: String = "[]") = files.forEach { File(context.filesDir, it).writeText(text) }

    private fun cached() = files.filter { File(context.filesDir, it).exists() }

    private fun waitFor(done: () -> Boolean) {
        // Polls every 20 ms for up to 5 s and also returns on timeout, leaving the assertions to
        // fail; the final 200 ms lets work after the awaited change finish, such as saving the
        // version.
        val end = System.nanoTime() + 5_000_000_000
        while (!done() && System.nanoTime() < end) Thread.sleep(20)
        Thread.sleep(200)
    }

    @Test
    fun onlyTheDataWhoseVersionChangedIsDeleted() {
        version = """{"jokes":1,"eat_what":1,"answer_book":1}"""
        serve()
        cache()
        TestApp.startMain()
        waitFor { cached().isEmpty() }
        assertEquals(emptyList<String>(), cached())
        assertEquals(version, prefs().getString("version", null))

        // Against the stored text only jokes changes, from 1 to 2, so only jokes.json should go.
        version = """{"jokes":2,"eat_what":1,"answer_book":1}"""
        cache()
        TestApp.startMain()
        waitFor { "jokes.json" !in cached() }
        assertEquals(listOf("eat_what.json", "answer_book.json"), cached())
        assertEquals(version, prefs().getString("version", null))
    }

    @Test
    fun everythingIsDeletedWhenTheServerIsDown() {
        prefs().edit().putString("version", """{"jokes":1,"eat_what":1,"answer_book":1}""").commit()
        cache()
        TestApp.startMain()
        waitFor { cached().isEmpty() }
        assertEquals(emptyList<String>(), cached())
    }

    @Test
    fun theCachedJokesAreServedWhileTheyStay() {
        version = """{"jokes":1,"eat_what":1,"answer_book":1}"""
        prefs().edit().putString("version", version).commit()
        serve()
        cache("""[{"id":1,"text":"A cached joke"}]""")
        val activity = TestApp.startMain()
        waitFor { requests.get() > 0 }
        assertEquals(files, cached())
        activity.shown<JokeFragment>()!!.requireView().requireViewById<View>(R.id.button).performClick()
        idle(2100)
        assertEquals("A cached joke", activity.shown<JokeDialogFragment>()!!.jokeEntity.text)
    }
}
