// Stand-in for Google Mobile Ads, which cannot run here: loads succeed at once with a blank ad.
package u3;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The background executor. */
public final class l20 {
    public static final Executor b = Executors.newSingleThreadExecutor();
}
