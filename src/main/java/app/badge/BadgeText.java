/*
 * Badge-specific TextHolder whose only constructor passes the text straight to the superclass.
 */
package app.badge;

import app.style.TextHolder;

public final class BadgeText extends TextHolder {
    public BadgeText(CharSequence text) {
        super(text);
    }
}
