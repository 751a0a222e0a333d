package helper;

/**
 * Same helpers as util.SnackbarHelper, under the name this package's callers use.
 */
public class SnackbarHelper extends util.SnackbarHelper {
}
