/*
 * Four outcomes whose ordinals run 0 to 3 in declaration order.
 */
package app.select;

public enum SelectResult {
	SUCCESSFUL,
	REREGISTER,
	CANCELLED,
	ALREADY_SELECTED;
}
