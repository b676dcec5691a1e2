/*
 * Checks the three ways CoroutineResults.wrapResult treats a result: it passes a plain value
 * through, wraps a value together with its cancellation callback, or turns a Result.Failure into a
 * failed completion.
 */
package app.coroutine;

import static org.junit.Assert.assertSame;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;
import org.junit.Test;

public class CoroutineResultsTest {

    @Test
    public void wrapsValueCallbackAndFailure() {
        Object value = "v";
        // With no callback, the very same object comes back unwrapped.
        assertSame(value, CoroutineResults.wrapResult(value, null));

        Function1<Throwable, Unit> onCancel = t -> Unit.INSTANCE;
        CompletedWithCancellation withCallback = (CompletedWithCancellation) CoroutineResults.wrapResult(value, onCancel);
        assertSame(value, withCallback.result);
        assertSame(onCancel, withCallback.onCancellation);

        IllegalStateException error = new IllegalStateException();
        // A failure takes precedence over the callback: the result is CompletedExceptionally and
        // carries the original exception.
        CompletedExceptionally failed = (CompletedExceptionally) CoroutineResults.wrapResult(new Result.Failure(error), onCancel);
        assertSame(error, failed.cause);
    }
}
