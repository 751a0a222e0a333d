// Stand-in for Play services' Tasks (short name): d(result) is a task already complete with it.
package m6;

public class l_2 {

    public static <T> y_2<T> d(T result) {
        y_2<T> task = new y_2<>();
        task.setResult(result);
        return task;
    }
}
