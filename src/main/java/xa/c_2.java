package xa;

import ka.i_2;

import app.badge.d_2;
import app.badge.e_2;

/**
 * Exposes an icon as d_2 and two e_2 values, getName and o.
 */
public interface c_2<T> extends i_2 {

    boolean a();

    d_2 getIcon();

    e_2 getName();

    e_2 o();

}
