// Stand-in for Play services' await latch (short name): released when the task succeeds or fails.
package m6;

import java.util.concurrent.CountDownLatch;

public class m_2 implements y_2.SuccessListener<Object>, y_2.FailureListener {

    public final CountDownLatch r = new CountDownLatch(1);

    public m_2(int kind) {
    }

    @Override
    public void onSuccess(Object result) {
        r.countDown();
    }

    @Override
    public void onFailure(Exception e) {
        r.countDown();
    }
}
