package app.decision

import l2.b_2
import l2.k_2

/**
 * Every callback is empty, so this listener changes nothing on any ad event.
 */
class AdLogListener() : b_2() {
    // ad closed
    override fun b() {
    }

    // banner ad failed to load
    override fun c(adError: k_2) {
    }

    // ad showed
    override fun d() {
    }

    // ad load succeeded
    override fun e() {
    }

    // ad clicked
    override fun w() {
    }
}
