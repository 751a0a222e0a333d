package app.badge;

/**
 * Joins a_2 and kotlin.Function under the single type parameter R.
 */
public interface d_2<R> extends a_2<R>, kotlin.Function<R> {

}
