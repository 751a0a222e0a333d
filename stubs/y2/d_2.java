// Stand-in for LoadingButtonAndroid's State enum (br.com.simplepass:loading-button-android), short name; progressstate.ButtonState has the same constants.
package y2;

public enum d_2 {
    BEFORE_DRAW, IDLE, WAITING_PROGRESS, MORPHING, PROGRESS, MORPHING_REVERT, WAITING_DONE, DONE, STOPPED
}
