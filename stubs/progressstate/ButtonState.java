// Stand-in for LoadingButtonAndroid's State enum (br.com.simplepass:loading-button-android) under its second name; same constants as y2.d_2.
package progressstate;

public enum ButtonState {
    BEFORE_DRAW, IDLE, WAITING_PROGRESS, MORPHING, PROGRESS, MORPHING_REVERT, WAITING_DONE, DONE, STOPPED
}
