/*
 * Combines the coroutine main dispatcher with Delay support and narrows immediate to this same
 * type.
 */
package app.ui.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

internal abstract class MainDispatcher : MainCoroutineDispatcher(), Delay {
    abstract override val immediate: MainDispatcher
}
