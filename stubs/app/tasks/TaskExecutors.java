// Stand-in for Play services' TaskExecutors under another name; see m6.k_2.
package app.tasks;

public class TaskExecutors extends m6.k_2 {

    public static final i6.o6_2 MAIN_THREAD = a;
}
