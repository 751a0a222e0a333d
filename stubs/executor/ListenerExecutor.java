// Stand-in for Play services' main-thread listener executor.
package executor;

public class ListenerExecutor extends i6.o6_2 {
}
