/*
 * ClassCastException subtype that only carries a message.
 */
package app.support;

public final class CastFailureException extends ClassCastException {
	public CastFailureException(String message) {
		super(message);
	}
}
