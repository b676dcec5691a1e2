package app.coroutine;

import c7.f_2;
import c7.j_2;

import u7.o_2;
import u7.p_2;

import l7.l_2;

/**
 * Stateless helper whose only method is static.
 */
public class CoroutineResults {

    // A failure becomes an exceptional state; a value is paired with its cancellation callback when one is given.
    public static final <T> Object wrapResult(Object result, l_2<? super Throwable, j_2> callOnCancellation) {
        Throwable exception = f_2.a(result);
        // With a null callOnCancellation, result is returned itself, unwrapped.
        return exception == null
                ? (callOnCancellation != null ? new p_2(result, callOnCancellation) : result)
                : new o_2(exception, false, 2);
    }
}
