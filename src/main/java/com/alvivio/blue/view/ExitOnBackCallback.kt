/*
 * Back-press callback, enabled at creation, that finishes the given MainActivity.
 */
package com.alvivio.blue.view

import androidx.activity.OnBackPressedCallback

class ExitOnBackCallback(private val activity: MainActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = activity.finish()
}
