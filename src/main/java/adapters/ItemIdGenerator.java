/*
 * Holds an AtomicLong counter whose first value is -2.
 */
package adapters;

import java.util.concurrent.atomic.AtomicLong;

import ka.i_2;

public final class ItemIdGenerator<Identifiable extends i_2> extends android.support.v4.media.a_2 {
    public final AtomicLong nextId = new AtomicLong(-2L);
}
