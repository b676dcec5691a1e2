package app.coroutine;

import kotlin.Result;
import kotlin.Unit;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;

import kotlin.jvm.functions.Function1;

/**
 * Stateless helper whose only method is static.
 */
public class CoroutineResults {

    // A failure becomes an exceptional state; a value is paired with its cancellation callback when one is given.
    public static final <T> Object wrapResult(Object result, Function1<? super Throwable, Unit> callOnCancellation) {
        Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        // With a null callOnCancellation, result is returned itself, unwrapped.
        return exception == null
                ? (callOnCancellation != null ? new CompletedWithCancellation(result, callOnCancellation) : result)
                : new CompletedExceptionally(exception, false);
    }
}
