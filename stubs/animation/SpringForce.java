// Stand-in for AndroidX DynamicAnimation's SpringForce (androidx.dynamicanimation:dynamicanimation): the spring's damping ratio and stiffness.
package animation;

public class SpringForce {
    float dampingRatio = 0.5f;
    float stiffness = 1500f;
    float finalPosition;

    public SpringForce setDampingRatio(float dampingRatio) {
        if (dampingRatio < 0) throw new IllegalArgumentException("Damping ratio must be non-negative");
        this.dampingRatio = dampingRatio;
        return this;
    }

    public SpringForce setStiffness(float stiffness) {
        if (stiffness <= 0) throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        this.stiffness = stiffness;
        return this;
    }

    /** Displacement left, as a fraction of the start displacement, after t seconds (unit mass). */
    float displacement(float t, float startVelocityRatio) {
        double w0 = Math.sqrt(stiffness);
        double z = dampingRatio;
        if (z < 1) {
            double wd = w0 * Math.sqrt(1 - z * z);
            double b = (z * w0 + startVelocityRatio) / wd;
            return (float) (Math.exp(-z * w0 * t) * (Math.cos(wd * t) + b * Math.sin(wd * t)));
        }
        double b = w0 + startVelocityRatio;
        return (float) (Math.exp(-w0 * t) * (1 + b * t));
    }

    /** Seconds until the spring has settled. */
    float settleTime() {
        double decay = Math.sqrt(stiffness) * Math.min(Math.max(dampingRatio, 0.05), 1);
        // Runs are capped at three seconds here; the library has no such cap and runs until the
        // spring is at rest within its threshold.
        return (float) Math.min(Math.log(1000) / decay, 3);
    }
}
