// Stand-in for a Play-services value holder (short name) that can be observed for its latest value; the app only
// names the type.
package m6;

public interface i_2<T> {
}
