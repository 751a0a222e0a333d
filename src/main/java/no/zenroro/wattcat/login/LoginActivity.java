/*
 * Shows the login form by adding a LoginFragment to the contentFrame container on first creation
 * only. It sets no toolbar or title and handles no menu items itself.
 */
package no.zenroro.wattcat.login;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import f.f_2;
import app.login.LoginFragment;

import no.zenroro.wattcat.R;

public class LoginActivity extends f_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        if (savedInstanceState == null) {
            Fragment fragment = new LoginFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Op code 1 adds the fragment without a tag; on recreation this is skipped and the
            // restored fragment stays.
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.doAddOp(R.id.contentFrame, fragment, null, 1);
            transaction.commit();
        }
    }
}
