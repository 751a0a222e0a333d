/*
 * Badge-specific subtype of DimensionValue that adds no fields or methods.
 */
package app.badge;

import app.style.DimensionValue;

public final class BadgeDimension extends DimensionValue {}
