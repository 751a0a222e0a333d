/*
 * Declares one method, s, which takes a ReceiverProperty name and returns a wa.a_2.
 */
package xa;

import app.badge.ReceiverProperty;

/**
 * T is self-bounded, so each implementor names its own type as T.
 */
public interface Nameable<T extends Nameable<T>> {
    wa.a_2 s(ReceiverProperty name);
}
