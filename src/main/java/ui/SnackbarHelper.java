/*
 * Inherits every static helper of util.SnackbarHelper and adds three Symbol constants, each built
 * once when the class loads and shared by all code that reads it.
 */
package ui;

import internal.Symbol;

/**
 * Same helpers as util.SnackbarHelper. It also holds the select-clause state markers of the
 * coroutine select code (app.select), which shares this name.
 */
public class SnackbarHelper extends util.SnackbarHelper {

    public static final Symbol STATE_REG = new Symbol("STATE_REG");
    public static final Symbol STATE_COMPLETED = new Symbol("STATE_COMPLETED");
    public static final Symbol STATE_CANCELLED = new Symbol("STATE_CANCELLED");
}
