/*
 * Passes the owner straight to ContactInfoViewModel and adds no state or behaviour of its own.
 */
package ui;

import androidx.fragment.app.n;

import app.util.ContactInfoViewModel;

/**
 * The contact screen's view model under the name the fragment creates it by.
 */
public class FragmentViewModel extends ContactInfoViewModel {

    public FragmentViewModel(n owner) {
        super(owner);
    }
}
