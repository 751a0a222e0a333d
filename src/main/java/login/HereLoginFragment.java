/*
 * Implements a login screen fragment that creates its presenter, inflates the form, and binds the
 * required inputs and progress button. Submit clicks go through a listener. showLoading reads the
 * button's presenter state and either starts the progress animation or reverts it according to
 * that state.
 */
package login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.n;

import bindings.LoginFormBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import listener.ActivityClickListener;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.Injection;

import v7.d_2;

import x2.l_2;
import x2.m_2;

public class HereLoginFragment extends n implements LoginView {

    // FRAGMENT
    public LoginFormBinding binding;
    /**
     * Built in m0 with this fragment as its view, so a callback holding the presenter can reach
     * back here.
     */
    public LoginPresenter presenter;

    @Override
    public final void m0(Bundle savedInstanceState) {
        super.m0(savedInstanceState);
        presenter = new LoginPresenter(Injection.provideHereAuthService(), this);
    }

    @Override
    public final View o0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_here_login, container, false);
        // These views are looked up but not required
        CardView cardLayout = (CardView) d_2.o(view, R.id.here_login_card_layout);
        ImageView logo = (ImageView) d_2.o(view, R.id.here_login_here_logo);
        LinearLayout landscapeInputLayout = (LinearLayout) d_2.o(view, R.id.here_login_landscape_input_layout);
        // id always names the view currently being checked, so the exception reports the first
        // missing one, e.g. here_login_submit when the button is absent.
        int id = R.id.here_login_password;
        TextInputEditText passwordInput = (TextInputEditText) d_2.o(view, R.id.here_login_password);
        if (passwordInput != null) {
            id = R.id.here_login_password_layout;
            TextInputLayout passwordLayout = (TextInputLayout) d_2.o(view, R.id.here_login_password_layout);
            if (passwordLayout != null) {
                id = R.id.here_login_submit;
                CircularProgressButton loginButton = (CircularProgressButton) d_2.o(view, R.id.here_login_submit);
                if (loginButton != null) {
                    id = R.id.here_login_subtitle;
                    TextView subtitle = (TextView) d_2.o(view, R.id.here_login_subtitle);
                    if (subtitle != null) {
                        id = R.id.here_login_title;
                        TextView title = (TextView) d_2.o(view, R.id.here_login_title);
                        if (title != null) {
                            id = R.id.here_login_username;
                            TextInputEditText userInput = (TextInputEditText) d_2.o(view, R.id.here_login_username);
                            if (userInput != null) {
                                id = R.id.here_login_username_layout;
                                TextInputLayout userNameLayout = (TextInputLayout) d_2.o(view,
                                        R.id.here_login_username_layout);
                                if (userNameLayout != null) {
                                    // Reached only when every checked view exists; the inflated
                                    // root is cast to ConstraintLayout.
                                    binding = new LoginFormBinding((ConstraintLayout) view, passwordInput,
                                            passwordLayout, loginButton, userInput, userNameLayout);
                                    loginButton.setOnClickListener(new ActivityClickListener(4, this));
                                    return binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ";
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException(message.concat(view.getResources().getResourceName(id)));
    }

    // LOADING VIEW
    // Starts the button's progress animation, or reverts it
    public final void showLoading(boolean active) {
        // Progress starts only when active is true and f0() holds; any other case, including
        // active with f0() false, takes the revert branch.
        if (active && f0()) {
            CircularProgressButton loginButton = binding.loginButton;
            loginButton.D = m_2.r;
            y2.c_2 buttonPresenter = loginButton.E;
            y2.d_2 state = buttonPresenter.a;
            // Before the first draw the state is only marked WAITING_PROGRESS, from IDLE r() is
            // called on the button, and any other state is left untouched.
            if (state == y2.d_2.BEFORE_DRAW) {
                buttonPresenter.a = y2.d_2.WAITING_PROGRESS;
            } else if (state == y2.d_2.IDLE) {
                buttonPresenter.b.r();
            }
        } else {
            CircularProgressButton loginButton = binding.loginButton;
            loginButton.D = l_2.r;
            y2.c_2 buttonPresenter = loginButton.E;
            y2.d_2 state = buttonPresenter.a;
            int stateCase = y2.a_2.$SwitchMap$y2$d_2$$[state.ordinal()];
            x2.n button = buttonPresenter.b;
            // Cases 1 through 5 all end in u(); cases 1 and 2 first call y() or j(), and any other
            // value does nothing.
            switch (stateCase) {
                case 1:
                    button.y();
                    button.u();
                    break;
                case 2:
                    button.j();
                    button.u();
                    break;
                case 3:
                case 4:
                case 5:
                    button.u();
                    break;
                default:
                    break;
            }
        }
    }
}
