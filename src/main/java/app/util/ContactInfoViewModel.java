/*
 * Holds one final reference to its owner, set at construction; it keeps no other state.
 */
package app.util;

import androidx.fragment.app.n;

/**
 * Keeps the contact screen that owns it, for the row click handler to start the dialer from.
 */
public class ContactInfoViewModel {

    public final n owner;

    public ContactInfoViewModel(n owner) {
        this.owner = owner;
    }
}
