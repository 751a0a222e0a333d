// Stand-in for Kotlin's CoroutineContext (kotlin-stdlib) under its short name: a is get, X fold, W plus, V minusKey;
// b_2 is Element, c_2 is Key. It is also the real kotlin.coroutines.CoroutineContext (the default methods hand on).
package kb;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public interface f_2 extends CoroutineContext {

    <E extends b_2> E a(c_2<E> key);

    <R> R X(R initial, Function2<? super R, ? super b_2, ? extends R> operation);

    f_2 W(f_2 context);

    f_2 V(c_2<?> key);

    @Override
    default <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return key instanceof c_2 ? (E) a((c_2) key) : null;
    }

    @Override
    default <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return X(initial, operation);
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        // A context that is not an f_2 is dropped and this is returned, whereas Kotlin's plus
        // would add its elements.
        return context instanceof f_2 ? W((f_2) context) : this;
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return key instanceof c_2 ? V((c_2) key) : this;
    }

    /** CoroutineContext's default plus. */
    final class a_2 {

        public static f_2 a(f_2 self, f_2 context) {
            if (context == g_2.q) return self;
            return context.X(self, (acc, element) -> {
                f_2 removed = acc.V(element.getKey());
                if (removed == g_2.q) return element;
                // The interceptor is kept last, so it is found quickly.
                e_2 interceptor = removed.a(e_2.a_2.q);
                if (interceptor == null) return new CombinedContext(removed, element);
                f_2 left = removed.V(e_2.a_2.q);
                return left == g_2.q ? new CombinedContext(element, interceptor)
                        : new CombinedContext(new CombinedContext(left, element), interceptor);
            });
        }
    }

    /** An element of a context is a context of one element. */
    interface b_2 extends f_2, CoroutineContext.Element {

        @Override
        c_2<?> getKey();

        @Override
        default <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
            return key instanceof c_2 ? (E) a((c_2) key) : null;
        }

        @Override
        default <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return operation.invoke(initial, this);
        }

        @Override
        default CoroutineContext minusKey(CoroutineContext.Key<?> key) {
            return key instanceof c_2 ? V((c_2) key) : this;
        }

        /** Element's default get (a) and minusKey (b). */
        final class a_2 {

            public static <E extends b_2> E a(b_2 element, c_2<E> key) {
                return (E) key.match(element);
            }

            public static f_2 b(b_2 element, c_2<?> key) {
                return key.match(element) != null ? g_2.q : element;
            }
        }
    }

    /** A key of a context element. */
    interface c_2<E extends b_2> extends CoroutineContext.Key<E> {

        /** The element itself when it is found under this key, else null. */
        default b_2 match(b_2 element) {
            return element.getKey() == this ? element : null;
        }
    }
}
