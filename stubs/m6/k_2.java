// Stand-in for Play services' TaskExecutors (short name); tasks.TaskExecutors is the same class.
package m6;

import i6.o6_2;

public class k_2 {

    public static final o6_2 a = new o6_2();
}
