/*
 * Keeps the application context in a static field so that classes without a Context, such as the
 * repositories, can reach it.
 */
package com.alvivio.blue

import android.app.Application
import android.content.Context

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }

    companion object {
        private lateinit var appContext: Context

        /**
         * Throws UninitializedPropertyAccessException if called before onCreate has stored the
         * context.
         */
        @JvmStatic
        fun getAppContext(): Context = appContext
    }
}
