/*
 * Runs one of two click actions, chosen by the integer id given at construction. With id 0 the
 * receiver is a ContactInfoAdapter and the payload a ContactInfo, and a phone number that is not
 * empty opens the dialer. Any other id treats the receiver as a TimedChargingFragment and the
 * payload as a time-set listener, and opens that fragment's start-time picker. The casts are
 * unchecked, so a receiver or payload that does not fit its id throws ClassCastException only when
 * the view is clicked.
 */
package app.trips;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.contactinfo.ContactInfo;

import app.util.ContactInfoViewModel;

import contactinfo.ContactInfoFragment;

import app.charging.TimedChargingFragment;

/**
 * Click listener shared by the contact info list and the timed charging start time picker.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object rcv;
    public final Object obj;
    /**
     * Picks the branch in onClick: 0 for a contact row, any other value for the start-time picker.
     */
    public final int id;

    /**
     * The receiver is either type, chosen by id.
     */
    public ActionClickListener(Object receiver, int id, Object obj) {
        rcv = receiver;
        this.id = id;
        this.obj = obj;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 0: {
                final ContactInfoAdapter rcv = (ContactInfoAdapter) this.rcv;
                ContactInfo contactInfo = (ContactInfo) obj;
                // The adapter's presenter must hold a ContactInfoFragment, and the view model's
                // owner, cast again below, is the fragment that starts the activity.
                ContactInfoViewModel viewModel = ((ContactInfoFragment) rcv.presenter.fragment).viewModel;

                // Only non-empty phone numbers can be dialed.
                Intent intent;
                if (contactInfo.getType().equals("PHONENUMBER") && !contactInfo.getValue().isEmpty()) {
                    // ACTION_DIAL only fills in the dialer with the number and places no call, and
                    // Uri.fromParts encodes the raw value as the tel URI's scheme-specific part.
                    intent = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", contactInfo.getValue(), null));
                } else {
                    intent = null;
                }
                ContactInfoFragment fragment = (ContactInfoFragment) viewModel.owner;
                if (intent != null) {
                    // A null options bundle starts the dialer with no transition. Non-phone or
                    // empty entries reach here with a null intent and do nothing.
                    fragment.startActivity(intent, null);
                }
                break;
            }
            default: {
                final TimedChargingFragment rcv = (TimedChargingFragment) this.rcv;
                TimePickerDialog.OnTimeSetListener listener = (TimePickerDialog.OnTimeSetListener) this.obj;
                rcv.showTimePicker(rcv.getString(R.string.timed_charging_start_time_dialog_title), listener);
                break;
            }
        }
    }
}
