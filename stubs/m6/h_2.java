// Stand-in for Play services' SuccessContinuation (shrunk name): the next task from a result.
package m6;

public interface h_2 {

    y_2 e(Object result);
}
