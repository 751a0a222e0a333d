// Stand-in for AndroidX recyclerview-selection's OperationMonitor under its short name: counts running gestures; b is its reset handle.
package q1;

public class b0_2 {
    int running;

    public final e0_2.Resettable b = new e0_2.Resettable() {
        @Override
        public boolean isResetRequired() {
            return running > 0;
        }

        @Override
        public void reset() {
            running = 0;
        }
    };

    public void start() {
        running++;
    }

    public void stop() {
        // Ignored at zero; the library's OperationMonitor throws.
        if (running > 0) running--;
    }
}
