/*
 * Joins the j_2 and f_2 contracts for one view-holder type VH and adds e() plus h(), which returns
 * a View for a Context and a LinearLayout parent.
 */
package xa;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ka.f_2;
import ka.j_2;

public interface IDrawerItem<VH extends RecyclerView.d0_2> extends j_2<VH>, f_2<VH> {

    @Override
    boolean a();

    @Override
    long b();

    @Override
    void c(boolean value);

    int e();

    View h(Context context, LinearLayout parent);

    @Override
    boolean isEnabled();

}
