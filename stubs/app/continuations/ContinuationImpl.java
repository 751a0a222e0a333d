// Stand-in for Kotlin's ContinuationImpl (kotlin-stdlib) under a clean app name; the same class as app.async._a__.
package app.continuations;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends app.async._a__ {

    public ContinuationImpl(Continuation<?> completion) {
        super(kb.d_2.of(completion));
    }
}
