// Stand-in for the compiler's switch map over LoadingButtonAndroid's State (br.com.simplepass:loading-button-android) under its second name; same values as y2.a_2.
package progressstate;

public final class ButtonStateSwitch {
    public static final int[] $SwitchMap$progressstate$ButtonState = new int[ButtonState.values().length];

    static {
        for (ButtonState s : ButtonState.values()) {
            $SwitchMap$progressstate$ButtonState[s.ordinal()] = y2.a_2.$SwitchMap$y2$d_2$$[s.ordinal()];
        }
    }
}
