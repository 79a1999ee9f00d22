package coroutine;

import datastore.CorruptionHandler;

/**
 * Declares no members of its own beyond what CorruptionHandler supplies.
 */
public final class EmptyContinuation<T> implements CorruptionHandler<T> {
}
