// Stand-in for AndroidX Animatable2Compat.AnimationCallback (androidx.vectordrawable) under its short top-level name
// (the '$' is part of the class name): told when an animated drawable starts and ends.
package h7;

/**
 * Has none of the onAnimationStart and onAnimationEnd callbacks that AnimationCallback offers.
 */
public abstract class b_2$c {
}
