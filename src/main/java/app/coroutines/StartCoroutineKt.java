/*
 * Starts a suspending block with a receiver at once. The coroutine is created, wrapped by any
 * interceptor in the completion's context, then resumed with Unit to begin execution, and its
 * result goes to continuation.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class StartCoroutineKt {
    public static final <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> continuation) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Continuation here is the imported kotlin.coroutines type, which takes precedence over
        // the same-package interface.
        Continuation interceptedContinuation = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, continuation));
        interceptedContinuation.resumeWith(Unit.INSTANCE);
    }
}
