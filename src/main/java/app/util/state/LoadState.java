/*
 * Three constants; ENTRIES wraps values() once through nb.b_2.
 */
package app.util.state;

public enum LoadState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED,
    ;

    private static final kotlin.enums.EnumEntries ENTRIES = new nb.b_2<>(values());

}
