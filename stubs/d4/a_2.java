// Stand-in for WilliamChart's AxisRenderer (com.diogobernardino:williamchart 2.x), short name: an axis's value range and step.
package d4;

public class a_2 {
    public enum a_3 {
        NONE, OUTSIDE, INSIDE
    }

    boolean hasBorders;
    float min;
    float max;
    float step;

    /** Forgets the set range. */
    public void f() {
        hasBorders = false;
    }

    /** Sets the range and the step between labels. */
    public void g(float min, float max, float step) {
        if (min >= max) throw new IllegalArgumentException("Minimum border value must be greater than maximum values");
        this.min = min;
        this.max = max;
        this.step = step;
        hasBorders = true;
    }

    public boolean hasBorders() {
        return hasBorders;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public float getStep() {
        return step;
    }
}
