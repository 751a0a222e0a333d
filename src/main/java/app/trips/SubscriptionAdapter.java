/*
 * Lists subscriptions in a RecyclerView. Each row shows a readable name, an optional description,
 * the code, an expiry line and an active or inactive icon. The adapter keeps the given list by
 * reference and reads it on each bind and count, so later changes to that list need a matching
 * notify call before rows update. Names and descriptions come from each subscription's description
 * object, which is built from the row's context on every bind.
 */
package app.trips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.vehicle.subscriptions.Subscription;
import no.zenroro.wattcat.data.jlr.vehicle.subscriptions.SubscriptionDescription;

public final class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder> {

    public List<Subscription> subscriptions;

    public SubscriptionAdapter(ArrayList<Subscription> subscriptions) {
        this.subscriptions = subscriptions;
    }


    @Override
    public SubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubscriptionViewHolder(inflater.inflate(R.layout.item_subscription, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionViewHolder holder, int position) {
        final Subscription subscription = subscriptions.get(position);
        // Medium-length date style in the device's default locale; a new formatter is made on each
        // bind.
        final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        final String code = subscription.getCode();

        holder.codeView.setText(code);

        // The expiry line is written only when a date exists, as the localized prefix followed by
        // the formatted date; otherwise it is cleared, since a recycled holder may still show
        // another item's date.
        if (subscription.getExpirationDate() != null) {
            holder.expirationView.setText(
                    String.format("%s %s",
                            holder.expirationView.getContext().getString(R.string.subscriptions_expires_prefix),
                            dateFormat.format(subscription.getExpirationDate())
                    )
            );
        } else {
            holder.expirationView.setText("");
        }

        SubscriptionDescription subscriptionDescription = subscription.getSubscriptionDescription(
                holder.nameView.getContext()
        );
        holder.nameView.setText(subscriptionDescription.getReadableName());

        // An empty description hides the view with GONE so it takes no space. The other branch
        // sets VISIBLE again because a recycled holder may have been hidden.
        if (subscriptionDescription.getDescription().isEmpty()) {
            holder.descriptionView.setVisibility(View.GONE);
        } else {
            holder.descriptionView.setText(
                    subscriptionDescription.getDescription()
            );
            holder.descriptionView.setVisibility(View.VISIBLE);
        }


        // Inactive subscriptions get the x drawable; both branches set an image, so nothing
        // carries over from a recycled row.
        if (subscription.isActive()) {
            holder.iconView.setImageDrawable(b0.a_2.c_2.b(holder.iconView.getContext(), R.drawable.ic_check));
        } else {
            holder.iconView.setImageDrawable(b0.a_2.c_2.b(holder.iconView.getContext(), R.drawable.ic_x));
        }

    }

    @Override
    public int getItemCount() {
        // The count follows the held list's current size.
        return subscriptions.size();
    }

    /**
     * Not static, so each holder keeps a reference to its adapter.
     */
    public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView descriptionView;
        public final TextView codeView;
        public final TextView expirationView;
        public final ImageView iconView;

        public SubscriptionViewHolder(View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.item_subscription_icon);
            this.nameView = itemView.findViewById(R.id.item_subscription_name);
            this.descriptionView = itemView.findViewById(R.id.item_subscription_description);
            this.codeView = itemView.findViewById(R.id.item_subscription_code);
            this.expirationView = itemView.findViewById(R.id.item_subscription_expiration);
        }
    }
}
