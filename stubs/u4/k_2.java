// Merged lambda under a shrunk name (q is its captured object). As the in-app review listener it
// would launch the review flow with the ReviewInfo; with no store, no review flow is offered.
package u4;

public class k_2 implements m6.y_2.SuccessListener<Object>, o0.d_2 {

    public final Object q;

    public k_2(Object q) {
        this.q = q;
    }

    @Override
    public void onSuccess(Object reviewInfo) {
    }
}
