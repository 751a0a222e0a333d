// Stand-in for the compiler's switch map over LoadingButtonAndroid's State (br.com.simplepass:loading-button-android), short name: PROGRESS 1, MORPHING 2, WAITING_DONE/DONE/STOPPED 3-5.
package y2;

public final class a_2 {
    public static final int[] $SwitchMap$y2$d_2$$ = new int[d_2.values().length];

    static {
        $SwitchMap$y2$d_2$$[d_2.PROGRESS.ordinal()] = 1;
        $SwitchMap$y2$d_2$$[d_2.MORPHING.ordinal()] = 2;
        $SwitchMap$y2$d_2$$[d_2.WAITING_DONE.ordinal()] = 3;
        $SwitchMap$y2$d_2$$[d_2.DONE.ordinal()] = 4;
        $SwitchMap$y2$d_2$$[d_2.STOPPED.ordinal()] = 5;
    }
}
