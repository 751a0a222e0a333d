// Stand-in for Play services' TaskExecutors; m6.k_2 is the same class under its short name.
package tasks;

public class TaskExecutors extends m6.k_2 {

    public static final executor.ListenerExecutor DEFAULT = new executor.ListenerExecutor();
}
