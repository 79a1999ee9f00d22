/*
 * Base for a coroutine context element identified by the key given to its constructor. getKey
 * returns that key. get, minusKey, plus and fold delegate to the standard Element default
 * implementations, which match against getKey.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements CoroutineContext.Element {
    private final CoroutineContext.Key<?> key;

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    public AbstractContextElement(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The key is fixed at construction, so it is the only key that get and minusKey match for
        // this element.
        this.key = key;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }
}
