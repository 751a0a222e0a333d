/*
 * Shows vehicle details as RecyclerView rows of icon, label, value and extra attribute, and
 * forwards a tapped row's detail to VehicleDetailActions.onDetailClick. The details list is read
 * by position both when binding and on a tap, so it must match what the rows show. Nothing here
 * notifies the RecyclerView when the details field is replaced or changed.
 */
package app.trips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.compat.ColorResolver;
import app.listeners.VehicleDetailActions;

import java.util.List;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.internal.VehicleDetail;

public final class VehicleDetailAdapter extends RecyclerView.Adapter {

  public final VehicleDetailActions actions;
  /**
   * Rows index this list directly, and getItemCount is its size.
   */
  public List<VehicleDetail> details;

  public VehicleDetailAdapter(List<VehicleDetail> details, VehicleDetailActions actions) {
    super();
    this.details = details;
    this.actions = actions;
  }

  @Override
  public int getItemCount() {
    return details.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
    VehicleDetailAdapter.VehicleDetailViewHolder holder =
        (VehicleDetailAdapter.VehicleDetailViewHolder) viewHolder;
    VehicleDetail detail = details.get(position);
    // A null value clears the text, so a recycled row shows no earlier value.
    if(detail.getDetailValue() != null) {
      holder.valueView.setText(detail.getDetailValue());
    } else {
      holder.valueView.setText("");
    }
    holder.labelView.setText(detail.getDetailLabel());
    holder.iconView.setImageDrawable(detail.getDetailIcon());
    // Only the exact value "LOW" turns orange, so "low" stays accent. Both branches set a colour
    // so a recycled row never keeps an earlier row's orange.
    if(detail.getDetailValue() != null && detail.getDetailValue().equals("LOW")) {
      holder.valueView.setTextColor(
              ColorResolver.Lookup.getColor(holder.valueView.getContext(), R.color.colorOrange));
    } else {
      holder.valueView.setTextColor(
              ColorResolver.Lookup.getColor(holder.valueView.getContext(), R.color.colorAccent));
    }
    String extraAttribute = detail.getDetailExtraAttribute();
    // Set on every bind, so a recycled row's old extra text is replaced.
    holder.extraView.setText(extraAttribute);
  }

  public final class VehicleDetailViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener {

    public final VehicleDetailActions actions;

    public final TextView labelView;
    public final TextView valueView;
    public final TextView extraView;
    public final ImageView iconView;

    public VehicleDetailViewHolder(View v, VehicleDetailActions actions) {
      super(v);
      iconView = v.findViewById(R.id.item_vehicle_detail_icon);
      labelView = v.findViewById(R.id.item_vehicle_detail_label);
      valueView = v.findViewById(R.id.item_vehicle_detail_value);
      extraView = v.findViewById(R.id.item_vehicle_detail_extra_attribute);
      this.actions = actions;
      v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // Passes the detail at the holder's current position in details; a row tapped while it is
      // being removed has none.
      if (c() == RecyclerView.NO_POSITION) return;
      actions.onDetailClick(details.get(c()));
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Inflated unattached; the RecyclerView adds the row itself, and the new holder gets the
    // adapter's actions.
    View root = inflater.inflate(R.layout.item_vehicle_detail, parent, false);
    return new VehicleDetailViewHolder(root, actions);
  }
}
