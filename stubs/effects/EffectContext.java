// Stand-in for the drawing context handed to an effect (outside library, unidentified).
package effects;

public class EffectContext {
}
