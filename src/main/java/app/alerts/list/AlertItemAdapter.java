/*
 * Item adapter whose models are its items: the constructor passes an identity function, so each
 * model is used unchanged.
 */
package app.alerts.list;

import androidx.recyclerview.widget.RecyclerView;

import adapters.IdentityFunction;

import ka.j_2;

import kotlin.jvm.functions.Function1;

public final class AlertItemAdapter<Item extends j_2<? extends RecyclerView.d0_2>> extends ItemAdapter<Item, Item> {

    public AlertItemAdapter() {
        super((Function1<? super Item, ? extends Item>) (Function1) IdentityFunction.INSTANCE);
    }
}
