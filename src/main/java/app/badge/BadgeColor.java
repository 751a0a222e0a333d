/*
 * Badge-specific subtype of ColorStyle that adds no fields or methods.
 */
package app.badge;

import app.style.ColorStyle;

public final class BadgeColor extends ColorStyle {}
