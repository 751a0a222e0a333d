/*
 * Holds the authenticator flag value checked when building biometric prompt info.
 */
package app.core;

public final class DefaultFlags {
    public static final int DEFAULT_VALUE = 0;
}
