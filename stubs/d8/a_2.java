// Stand-in for Play Core's ReviewException (short name): no store to ask for a review.
package d8;

public class a_2 extends Exception {

    public a_2() {
        super("Play Store app is either not installed or not the official version");
    }
}
