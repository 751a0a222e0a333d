/*
 * Shows contact entries as title and value rows, translating two known keys into string resources
 * and making each row clickable. ListAdapter diffs each submitted list with
 * ContactInfo.DIFF_CALLBACK. Each bind attaches a new ActionClickListener with id 0, carrying this
 * adapter and the contact. That listener reaches the owning fragment through presenter to open the
 * dialer for phone numbers.
 */
package app.trips;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.contactinfo.ContactInfo;

import app.common.FragmentHolder;

public final class ContactInfoAdapter extends ListAdapter<ContactInfo, ContactInfoAdapter.ContactViewHolder> {

    /**
     * ActionClickListener reads this holder's fragment and casts it to ContactInfoFragment, so it
     * must hold one.
     */
    public final FragmentHolder presenter;

    public static final class ContactViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView valueView;

        public ContactViewHolder(final View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.item_contactinfo_title);
            valueView = itemView.findViewById(R.id.item_contactinfo_contactvalue);
        }

    }

    public ContactInfoAdapter(FragmentHolder presenter) {
        super(ContactInfo.DIFF_CALLBACK);
        this.presenter = presenter;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View entryView = inflater.inflate(R.layout.item_contactinfo, parent, false);

        return new ContactViewHolder(entryView);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        ContactInfo contact = t.f.get(position);
        if (contact != null) {
            // A contact without a key keeps the recycled row's old title and value, but it still
            // gets a new click listener below.
            if(contact.getKey() != null) {
                String key = contact.getKey();

                {
                    TextView titleView = holder.titleView;

                    // Look up translation and use translation when available.
                    Context context = titleView.getContext();
                    if(context != null) {
                        // Only "SVT" and "roadSideAssistanceData" are translated, and any other
                        // key is shown as it arrives.
                        if (key.equals("SVT")) {
                            key = context.getString(R.string.contactinfo_svt);
                        } else if (key.equals("roadSideAssistanceData")) {
                            key = context.getString(R.string.contactinfo_roadside_assistance);
                        }
                    }

                    titleView.setText(key);
                }

                holder.valueView.setText(contact.getValue());
            }

            // setOnClickListener replaces the listener from the row's previous bind, so a recycled
            // row always acts on its current contact.
            ActionClickListener al = new ActionClickListener(this, 0, contact);
            holder.q.setOnClickListener(al);
        }
    }
}
