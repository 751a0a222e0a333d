/*
 * Wraps a CharSequence and returns its text as a String, or an empty string when it is null.
 */
package app.style;

public class TextHolder {

    public final CharSequence text;

    public TextHolder(CharSequence text) {
        this.text = text;
    }

    @Override
    public final String toString() {
        return this.text != null ? this.text.toString() : "";
    }
}
