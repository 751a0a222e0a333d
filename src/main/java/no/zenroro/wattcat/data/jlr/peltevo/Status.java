/*
 * Renaming a constant changes which JSON text it parses from.
 */
package no.zenroro.wattcat.data.jlr.peltevo;

/**
 * Guardian Mode states; the name is the JSON value.
 */
public enum Status {
    ACTIVE,
    INACTIVE
}
