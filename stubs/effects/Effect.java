// Stand-in for the base class of an animated drawing effect (outside library, unidentified): draw computes the effect
// for an interpolated time and a starting alpha.
package effects;

public abstract class Effect {

    public abstract void draw(EffectContext context, float interpolatedTime, float initialAlpha);
}
