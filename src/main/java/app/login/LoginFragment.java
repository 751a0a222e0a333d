/*
 * Runs the login screen: onCreateView wires the form and offsets the card for a delayed spring
 * animation, m0 creates the presenter, SessionStore and sign-in client and starts a sign-in
 * request, and attemptLogin saves identifiers and the username, validates the input and posts a
 * password-grant token request through the presenter's auth service. A credential arriving in
 * onActivityResult fills the form and calls attemptLogin directly. attemptLogin needs prefs and
 * presenter from m0, and its error and loading paths need the layouts and button set in
 * onCreateView.
 */
package app.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import animation.SpringAnimation;

import api.ApiException;

import app.core.SessionStore;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import callbacks.SuccessListener;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import common.Feature;

import executor.ListenerExecutor;

import hash.HashCode;
import hash.Hashing;
import hash.MessageDigestHashFunction;

import identity.SignInClient;
import identity.SignInFeatures;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.UUID;
import java.util.regex.Pattern;

import com.google.gson.JsonObject;

import lifecycle.ApiCall;
import lifecycle.LifecycleFragment;
import lifecycle.SupportLifecycleFragment;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.auth.AuthService;

import progressstate.ButtonPresenter;
import progressstate.ButtonState;
import progressstate.ButtonStateSwitch;

import runnable.ViewRunnable;

import shared.ClientCall;
import shared.StateChecks;

import signin.AuthenticationCredential;
import signin.ClientOptions;
import signin.SignInRequest;

import tasks.SuccessCompletionListener;
import tasks.TaskExecutors;
import tasks.TaskImpl;
import tasks.TaskOnStopCallback;

import validation.Preconditions;

public class LoginFragment extends Fragment implements LoginView {
	public SessionStore prefs;
	public SignInClient signInClient;
	
	public LoginPresenter presenter;

	public CircularProgressButton submitButton;
	public TextInputLayout usernameLayout;
	public TextInputLayout passwordLayout;
	
	/**
	 * Replaced with a new random UUID on every attemptLogin call, then stored encrypted under the
	 * deviceId key.
	 */
	public String sessionId;


	public final void attemptLogin(String username, String password) {
		this.sessionId = UUID.randomUUID().toString();

		String randomness = UUID.randomUUID().toString();
		SharedPreferences.Editor editor = this.prefs.prefs.edit();

		// The instance id is the hex digest of a random UUID.
		MessageDigestHashFunction hashFunction = Hashing.DigestHolder.FUNCTION;
		Charset charset = StandardCharsets.UTF_8;
		boolean supportsClone = hashFunction.supportsClone;
		int functionBytes = hashFunction.bytes;
		MessageDigest prototype = hashFunction.prototype;
		MessageDigestHashFunction.MessageDigestHasher hasher = null;
		// Cloning the prototype digest avoids a lookup by name; when cloning is unsupported or
		// fails, hasher stays null and the fallback below builds a fresh digest from the
		// prototype's algorithm name.
		if (supportsClone) {
			try {
				MessageDigest cloned = (MessageDigest) prototype.clone();
				hasher = new MessageDigestHashFunction.MessageDigestHasher(cloned, functionBytes);
			} catch (CloneNotSupportedException e) {
			}
		}
		if (hasher == null) {
			String algorithm = prototype.getAlgorithm();
			MessageDigest instance;
			try {
				instance = MessageDigest.getInstance(algorithm);
			} catch (NoSuchAlgorithmException e) {
				throw new AssertionError(e);
			}
			hasher = new MessageDigestHashFunction.MessageDigestHasher(instance, functionBytes);
		}
		hasher.putBytes(randomness.getBytes(charset));
		StateChecks.checkState("Cannot re-use a Hasher after calling hash() on it", !hasher.done);
		hasher.done = true;
		MessageDigest digest = hasher.digest;
		int digestLength = digest.getDigestLength();
		int hashBytes = hasher.bytes;
		HashCode hashCode;
		// When the hasher wants fewer bytes than the digest yields, only the leading bytes are
		// kept; for example a 32-byte digest with bytes set to 16 keeps its first 16 bytes.
		if (hashBytes == digestLength) {
			byte[] hash = digest.digest();
			hashCode = new HashCode.BytesHashCode(hash);
		} else {
			byte[] hash = Arrays.copyOf(digest.digest(), hashBytes);
			hashCode = new HashCode.BytesHashCode(hash);
		}
		// These three writes run before validation, so even an attempt rejected for bad input
		// replaces the stored instance id, device id and email; the stored email is the encrypted
		// raw username, spaces included.
		editor.putString("intanceId", hashCode.toString()).apply();

		this.prefs.prefs.edit()
			.putString("deviceId", this.prefs.encrypt(sessionId))
		.apply();

		this.prefs.prefs.edit()
			.putString("userEmail",this.prefs.encrypt(username))
		.apply();

		// Validate the input before requesting a token.
		String trimmedUsername = username.replace(" ", "");
		boolean empty = trimmedUsername.isEmpty();
		LoginView loginView = presenter.view;
		if (empty) {
			LoginFragment fragment = (LoginFragment) loginView;
			// Each error is set only when f0() is true and V is non-null; otherwise the attempt
			// ends with no message and no request.
			if (fragment.f0() && fragment.V != null) {
				fragment.usernameLayout.setError(fragment.a0(R.string.login_empty_username));
			}
		} else if (!Pattern.compile("^(.+)@(.+)\\.(.+)$").matcher(trimmedUsername).matches()) {
			LoginFragment fragment = (LoginFragment) loginView;
			if (fragment.f0() && fragment.V != null) {
				fragment.usernameLayout.setError(fragment.a0(R.string.login_invalid_username_format));
			}
		} else if (password.isEmpty()) {
			// The password is checked as typed, without trimming, so one made only of spaces
			// passes this check.
			LoginFragment fragment = (LoginFragment) loginView;
			if (fragment.f0() && fragment.V != null) {
				fragment.passwordLayout.setError(fragment.a0(R.string.login_empty_password));
			}
		} else {
			((LoginFragment) loginView).setLoading(true);
			JsonObject body = new JsonObject();
			body.addProperty("username", trimmedUsername);
			body.addProperty("password", password);
			body.addProperty("grant_type", "password");
			// The callback gets the presenter object current at this moment; a later click
			// installs a new presenter but does not change this reference.
			presenter.authService.getAuth(body).enqueue(new LoginCallback(presenter));
		}
	}
	
	/**
	 * true moves the submit button toward its morph animation and false runs the morph-revert
	 * path; both assign a fresh NullInitializer to D first.
	 */
	public final void setLoading(boolean state) {
		if (state) {
			CircularProgressButton button = this.submitButton;
			button.D = new NullInitializer();
			ButtonPresenter buttonPresenter = button.E;
			
			// A button in BEFORE_DRAW only records WAITING_PROGRESS, an IDLE button starts
			// morphing at once, and any other state is left as it is.
			if (buttonPresenter.state == ButtonState.BEFORE_DRAW) {
				buttonPresenter.state = ButtonState.WAITING_PROGRESS;
			} else if (buttonPresenter.state == ButtonState.IDLE) {
				buttonPresenter.view.startMorphAnimation();
			}
		} else {
			CircularProgressButton button = this.submitButton;
			button.D = new NullInitializer();
			ButtonPresenter buttonPresenter = button.E;
			// The state's ordinal is mapped through ButtonStateSwitch; mapped values 1 and 2 stop
			// a running animation before reverting, 3 to 5 only revert, and any other value does
			// nothing.
			int stateCase = ButtonStateSwitch.$SwitchMap$progressstate$ButtonState[buttonPresenter.state.ordinal()];
			switch (stateCase) {
				case 1:
					buttonPresenter.view.stopProgressAnimation();
					buttonPresenter.view.startMorphRevertAnimation();
					break;
				case 2:
					buttonPresenter.view.stopMorphAnimation();
					buttonPresenter.view.startMorphRevertAnimation();
					break;
				case 3:
				case 4:
				case 5:
					buttonPresenter.view.startMorphRevertAnimation();
			}
		}
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 is handled; every other result just goes to the superclass.
		if (requestCode == 1) {
			try {
				// If reading the credential throws ApiException, the form stays untouched and no
				// login starts.
				AuthenticationCredential credential = this.signInClient.credentialFromIntent(data);
				String email = credential.id;
				String password = credential.password;
				if (password != null && email != null) {
					View view = V;
					if (view != null) {
						((TextInputEditText)view.findViewById(R.id.login_username)).setText(email);
						((TextInputEditText)V.findViewById(R.id.login_password)).setText(password);
						// Calling attemptLogin directly skips LoginClickListener, so the error
						// clearing, keyboard hiding, China-mode save and fresh presenter of a
						// button tap do not happen here.
						attemptLogin(email, password);
					}
				}
			} catch (ApiException e) {
				
			}
		}
	}
	
	@Override
	public final void m0(Bundle savedInstanceState) {
		super.m0(savedInstanceState);
		AuthService service = Injection.provideAuthService(W());
		// attemptLogin reads both presenter and prefs, so it relies on this method having run.
		this.presenter = new LoginPresenter(service, this);

		this.prefs = new SessionStore(W());

		FragmentActivity activity = this.U();
		Preconditions.checkNotNull(activity);
		ClientOptions options = new ClientOptions();
		this.signInClient = new SignInClient(activity, options);
		// This object and the four created after the request are dropped. Only their
		// construction runs.
		new SignInRequest.PasswordOptions(false);
		SignInRequest.IdTokenOptions idTokenOptions = new SignInRequest.IdTokenOptions(false, null, null, true, null, null, false);
		SignInRequest.PasskeyOptions passkeyOptions = new SignInRequest.PasskeyOptions(false, null, null);
		SignInRequest.PasskeyJsonOptions passkeyJsonOptions = new SignInRequest.PasskeyJsonOptions(null, false);
		SignInRequest.PasswordOptions passwordOptions = new SignInRequest.PasswordOptions(true);
		
		SignInRequest request = new SignInRequest(passwordOptions, 
							idTokenOptions, 
							null, 
							false, 
							0, 
							passkeyOptions, 
							passkeyJsonOptions);
									
		SignInClient client = this.signInClient;
		new SignInRequest.PasswordOptions(false);
		new SignInRequest.IdTokenOptions(false, null, null, true, null, null, false);
		new SignInRequest.PasskeyOptions(false, null, null);
		new SignInRequest.PasskeyJsonOptions(null, false);

		// Copy the request, adding this client's session id.
		SignInRequest.IdTokenOptions requestIdTokenOptions = request.idTokenOptions;
		Preconditions.checkNotNull(requestIdTokenOptions);
		SignInRequest.PasswordOptions requestPasswordOptions = request.passwordOptions;
		Preconditions.checkNotNull(requestPasswordOptions);
		SignInRequest.PasskeyOptions requestPasskeyOptions = request.passkeyOptions;
		Preconditions.checkNotNull(requestPasskeyOptions);
		SignInRequest.PasskeyJsonOptions requestPasskeyJsonOptions = request.passkeyJsonOptions;
		Preconditions.checkNotNull(requestPasskeyJsonOptions);
		boolean autoSelectEnabled = request.autoSelectEnabled;
		int theme = request.theme;
		String clientSessionId = client.sessionId;
		SignInRequest sessionRequest = new SignInRequest(requestPasswordOptions, 
							requestIdTokenOptions, 
							clientSessionId, 
							autoSelectEnabled, 
							theme, 
							requestPasskeyOptions, 
							requestPasskeyJsonOptions);
		
		// The call is packaged with the sign-in feature and autoResolve off, then executed; the
		// returned task delivers its result to a SuccessListener bound to this fragment.
		ApiCall.Builder builder = new ApiCall.Builder<>();
		builder.features = new Feature[]{SignInFeatures.SIGN_IN};
		builder.call = new ClientCall(client, sessionRequest, 2);
		builder.autoResolve = false;
		builder.methodKey = 1553;
		TaskImpl task = client.execute(0, builder.build());
		FragmentActivity stopActivity = this.U();
		SuccessListener listener = new SuccessListener(7, this);
		ListenerExecutor executor = TaskExecutors.DEFAULT;
		SuccessCompletionListener completionListener = new SuccessCompletionListener(executor, listener);
		// The completion listener is queued on the task before any flush and runs on
		// TaskExecutors.DEFAULT.
		task.listenerQueue.add(completionListener);
		
		LifecycleFragment lifecycleFragment = LifecycleCallback.b(stopActivity);
		TaskOnStopCallback stopCallback;
		// Locking the lifecycle fragment keeps the lookup and the creation of the
		// TaskOnStopCallback together, so two callers cannot each create one for it.
		synchronized (lifecycleFragment) {
			stopCallback = (TaskOnStopCallback) ((SupportLifecycleFragment) lifecycleFragment)
					.getCallbackOrNull(TaskOnStopCallback.class, "TaskOnStopCallback");
			if (stopCallback == null) {
				stopCallback = new TaskOnStopCallback(lifecycleFragment);
			}
		}

		synchronized(stopCallback.listeners) {
			// Only a weak reference is stored, so this callback does not by itself keep the
			// completion listener reachable.
			stopCallback.listeners.add((new WeakReference(completionListener)));
		}
		
		task.flushListeners();
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_login, container, false);
		submitButton = view.findViewById(R.id.login_submit);

		TextInputEditText usernameField = view.findViewById(R.id.login_username);
		TextInputEditText passwordField = view.findViewById(R.id.login_password);
		
		// The layouts must be assigned before any tap, because LoginClickListener clears their
		// errors first thing in onClick.
		usernameLayout = view.findViewById(R.id.login_username_layout);
		passwordLayout = view.findViewById(R.id.login_password_layout);

		submitButton.setOnClickListener(new LoginClickListener(
				this,
				passwordField,
				view,
				usernameField
		));

		CardView card = view.findViewById(R.id.login_card_layout);

		SpringAnimation flingAnimator = new SpringAnimation(card, 0.0F);

		VelocityTracker tracker = VelocityTracker.obtain();
		tracker.computeCurrentVelocity(0);
		// The tracker has had no motion events added; its Y velocity is copied into the animator
		// as a float, which is why recycling the tracker below, before the delayed runnable runs,
		// loses nothing.
		flingAnimator.velocity = tracker.getYVelocity();
		flingAnimator.spring.setDampingRatio(0.75F);
		flingAnimator.spring.setStiffness(200.0F);
		// Duration 0 pushes the card down by the display height in pixels at once; the runnable
		// posted below gets the card 300 ms later.
		card.animate().translationY(Z().getDisplayMetrics().heightPixels)
				.setDuration(0L)
				.start();

		new Handler(Looper.getMainLooper()).postDelayed(
				new ViewRunnable(card, 5, flingAnimator), 300L);

		tracker.recycle();

		return view;
	}
}
