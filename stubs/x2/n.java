// Stand-in for LoadingButtonAndroid's ProgressButton view interface (br.com.simplepass:loading-button-android), short name.
package x2;

public interface n {
    /** Starts the morph into the progress circle. */
    void r();

    /** Stops the progress circle. */
    void y();

    /** Stops a running morph. */
    void j();

    /** Morphs back to the plain button. */
    void u();
}
