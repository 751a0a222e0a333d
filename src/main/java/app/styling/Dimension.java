/*
 * Abstract base of DimenResource and DpDimension; DEFAULT_VALUE is 0.
 */
package app.styling;

public abstract class Dimension {

    public static final int DEFAULT_VALUE;

    static {
        new DpDimension(24f);
        new DpDimension(1f);
        DEFAULT_VALUE = 0;
    }
}
