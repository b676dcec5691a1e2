/*
 * Supplies the main coroutine dispatcher from HandlerFactory.main; kotlinx.coroutines calls
 * createDispatcher when it loads Dispatchers.Main.
 */
package kotlinx.coroutines.android

import app.ui.dispatch.HandlerFactory
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory

/**
 * kotlinx.coroutines looks up this class by name on Android: it makes the project's own
 * HandlerDispatcher the app's Dispatchers.Main.
 */
internal class AndroidDispatcherFactory : MainDispatcherFactory {

    /**
     * kotlinx.coroutines picks the factory with the highest loadPriority, so this large value
     * beats ordinary factories.
     */
    override val loadPriority: Int
        get() = Int.MAX_VALUE / 2

    /**
     * A null HandlerFactory.main makes creation fail with this exception instead of returning a
     * dispatcher.
     */
    override fun createDispatcher(allFactories: List<MainDispatcherFactory>): MainCoroutineDispatcher =
        HandlerFactory.main ?: throw IllegalStateException("The main looper is not available")
}
