/*
 * Shows contact information by placing the contact info fragment in the host activity and setting
 * the contactinfo_title string as the title.
 */
package no.zenroro.wattcat.contactinfo;

import android.os.Bundle;

import contactinfo.ContactInfoFragment;
import host.FragmentHostActivity;

public class ContactInfoActivity extends FragmentHostActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(no.zenroro.wattcat.R.layout.activity_contactinfo);

        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation, so the restored one is not duplicated
        // after recreation.
        if (savedInstanceState == null) {
            showFragment(new ContactInfoFragment());
        }
        if (E() != null) {
            E().s(getString(no.zenroro.wattcat.R.string.contactinfo_title));
        }
    }
}
