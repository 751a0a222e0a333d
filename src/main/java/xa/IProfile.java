/*
 * Extends i_2 with a() and three accessors; no member uses T, so T constrains nothing here.
 */
package xa;

import ka.i_2;

import kotlin.reflect.KFunction;
import app.badge.ReceiverProperty;

/**
 * Exposes an icon as a KFunction and two ReceiverProperty values, getName and o.
 */
public interface IProfile<T> extends i_2 {

    boolean a();

    KFunction getIcon();

    ReceiverProperty getName();

    ReceiverProperty o();

}
