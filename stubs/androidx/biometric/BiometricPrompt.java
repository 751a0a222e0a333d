// Stand-in for AndroidX Biometric (androidx.biometric:biometric): the device's fingerprint sensor accepts the user, so authenticate reports success with the given CryptoObject on the executor.
package androidx.biometric;

import android.app.Activity;

import java.util.concurrent.Executor;

import javax.crypto.Cipher;

public class BiometricPrompt {

    private final Activity activity;
    private final Executor executor;
    private final a_2 callback;

    public BiometricPrompt(Activity activity, Executor executor, a_2 callback) {
        this.activity = activity;
        this.executor = executor;
        this.callback = callback;
    }

    public void authenticate(PromptInfo info, CryptoObject crypto) {
        if (activity == null || info == null) {
            throw new IllegalArgumentException("An activity and prompt info are required.");
        }
        final b_2 result = new b_2(crypto);
        executor.execute(() -> callback.a(result));
    }

    public void a(PromptInfo info, CryptoObject crypto) {
        authenticate(info, crypto);
    }

    /** What the prompt shows: a title, a description and the negative (cancel) button's label (no prompt is drawn here). */
    public static class PromptInfo {

        /**
         * All three arguments are dropped in this stub; AndroidX's PromptInfo.Builder refuses an
         * empty title, and an empty negative text unless device credential is allowed.
         */
        public PromptInfo(CharSequence title, CharSequence description, CharSequence negativeButtonText) {
        }
    }

    /** Shrunk name of PromptInfo. */
    public static class d_2 extends PromptInfo {
        public d_2(CharSequence title, CharSequence description, CharSequence negativeButtonText) {
            super(title, description, negativeButtonText);
        }
    }

    /** The cipher that a successful authentication unlocks (b = the cipher). */
    public static class CryptoObject {

        public final Cipher b;

        public CryptoObject(Cipher cipher) {
            this.b = cipher;
        }
    }

    /** Shrunk name of CryptoObject. */
    public static class c_2 extends CryptoObject {
        public c_2(Cipher cipher) {
            super(cipher);
        }
    }

    /** AuthenticationResult under its short name: a = the CryptoObject. */
    public static class b_2 {

        public final CryptoObject a;

        public b_2(CryptoObject crypto) {
            this.a = crypto;
        }
    }

    /** AuthenticationCallback under its short name: a(result) = onAuthenticationSucceeded. */
    public abstract static class a_2 {
        public void a(b_2 result) {
        }
    }
}
