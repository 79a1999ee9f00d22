/*
 * Abstract base that leaves DataStore corruption handling wholly to subclasses.
 */
package coroutine;

import androidx.datastore.core.CorruptionHandler;

public abstract class EmptyContinuation<T> implements CorruptionHandler<T> {
}
