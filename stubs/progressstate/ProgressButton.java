// Stand-in for LoadingButtonAndroid's ProgressButton view interface (br.com.simplepass:loading-button-android) with its long method names over x2.n.
package progressstate;

public interface ProgressButton extends x2.n {
    default void startMorphAnimation() {
        r();
    }

    default void stopProgressAnimation() {
        y();
    }

    default void stopMorphAnimation() {
        j();
    }

    default void startMorphRevertAnimation() {
        u();
    }
}
