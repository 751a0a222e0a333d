package xa;

import app.badge.ReceiverProperty;

/**
 * T is self-bounded, so each implementor names its own type as T.
 */
public interface a_2<T extends a_2<T>> {
    wa.a_2 s(ReceiverProperty name);
}
