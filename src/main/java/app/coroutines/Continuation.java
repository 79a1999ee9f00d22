/*
 * Callback that carries a coroutine context and receives the coroutine's result through
 * resumeWith.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

public abstract interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}
