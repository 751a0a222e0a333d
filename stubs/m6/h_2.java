// Stand-in for Play services' SuccessContinuation (short name): the next task from a result.
package m6;

public interface h_2 {

    y_2 e(Object result);
}
