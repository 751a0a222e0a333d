// Stand-in for Kotlin's kotlin.jvm.internal.Lambda (kotlin-stdlib) under a clean app name: it is the real Lambda.
package app.jvm;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {

    public Lambda(int arity) {
        super(arity);
    }
}
