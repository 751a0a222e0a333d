/*
 * NullPointerException subtype, creatable with or without a message.
 */
package app.support;

public final class NullValueException extends NullPointerException {
	public NullValueException() { }

	public NullValueException(String message) {
		super(message);
	}
}
