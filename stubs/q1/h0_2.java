// Stand-in for AndroidX recyclerview-selection's select-anything predicate under its short name: every item may be selected, several at once.
package q1;

public final class h0_2 extends m0_2.c_2 {
    @Override
    public boolean canSetStateForKey(Object key, boolean nextState) {
        return true;
    }

    @Override
    public boolean canSetStateAtPosition(int position, boolean nextState) {
        return true;
    }

    @Override
    public boolean canSelectMultiple() {
        return true;
    }
}
