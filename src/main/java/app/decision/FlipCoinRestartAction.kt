/*
 * Restart hook for the coin page; like FlipCoinResetAction, it calls resetCoin.
 */
package app.decision

internal class FlipCoinRestartAction(private val host: FlipCoinFragment) : () -> Unit {
    override fun invoke() {
        host.resetCoin()
    }
}
