// Stand-in for AndroidX Lifecycle's ViewModelProvider under its shrunk name: a(Class) is get.
package androidx.lifecycle;

public class i0_2 extends ViewModelProvider {

    public i0_2(ViewModelStoreOwner owner) {
        super(owner);
    }

    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }
}
