// Stand-in for Play services' IObjectWrapper (short name): an object handed across the maps API,
// here a camera update. wrapper.ObjectWrapper is the implementation.
package q5;

public interface b_2 {
}
