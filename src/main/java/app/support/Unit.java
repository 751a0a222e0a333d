package app.support;

/**
 * The type with only one value: the Unit object. This type corresponds to the void type in Java.
 */
public final class Unit {
	/**
	 * Shared instance. The constructor is public, so other instances can exist, and equals is not
	 * overridden.
	 */
	public static final Unit INSTANCE = new Unit();
	
	public String toString() {
		return "kotlin.Unit";
	}
	
	public Unit() { }
}
