// Stand-in for AndroidX WorkManager's (androidx.work:work-runtime) constraint-tracker listener.
package m2;

public interface Listener<T> {
    void onChanged(T value);
}
