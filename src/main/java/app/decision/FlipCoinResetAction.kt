/*
 * Reset hook for the coin page; it plays a new flip through resetCoin.
 */
package app.decision

internal class FlipCoinResetAction(private val host: FlipCoinFragment) : () -> Unit {
    override fun invoke() {
        host.resetCoin()
    }
}
