/*
 * Builds the main-thread dispatcher from an asynchronous Handler on the main looper, leaving main
 * null if that throws. createHandler uses Handler.createAsync from API 28; below that, it looks up
 * the three-argument constructor by reflection and falls back to a plain Handler.
 */
package app.ui.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper

internal object HandlerFactory {
    val main: MainDispatcher? = try {
        HandlerDispatcher(Looper.getMainLooper().createHandler(true), null, false)
    } catch (t: Throwable) {
        null
    }
    fun Looper.createHandler(async: Boolean): Handler {
        return if (async && Build.VERSION.SDK_INT >= 28) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, this) as Handler
        } else {
            if (async) {
                try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    ).newInstance(this, null, true)
                } catch (e: NoSuchMethodException) {
                    // Without that constructor the handler is synchronous, so its messages can
                    // wait behind sync barriers.
                    Handler(this)
                }
            } else Handler(this)
        }
    }
}
