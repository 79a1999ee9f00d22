/*
 * Handles DataStore corruption by letting the original CorruptionException escape unchanged, with
 * no attempt at recovery.
 */
package coroutine;

import kotlin.coroutines.Continuation;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;

public final class SneakyThrowing<T> implements CorruptionHandler<T> {
    @Override
    public Object handleCorruption(CorruptionException exception, Continuation<? super T> continuation) {
        // rethrow never returns; the throw keyword here only satisfies the method's required
        // return value.
        throw rethrow(exception);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
