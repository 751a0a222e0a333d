/*
 * Lets a caller offer a result; SelectImpl implements it.
 */
package app.select;

public interface SelectInstance<R> {

	boolean tryResume(Object result, Object idempotent);
}
