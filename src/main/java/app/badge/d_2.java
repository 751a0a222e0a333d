package app.badge;

/**
 * Joins a_2 and hb.a_2 under the single type parameter R.
 */
public interface d_2<R> extends a_2<R>, hb.a_2<R> {

}
