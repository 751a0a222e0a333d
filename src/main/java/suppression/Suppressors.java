/*
 * Holds one static qb.a_2 instance, created when the class initializes.
 */
package suppression;

public final class Suppressors {
   public static final qb.a_2 suppressor = new qb.a_2();
}
