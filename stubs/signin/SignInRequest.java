// Stand-in for Play services' Identity BeginSignInRequest and its option classes.
package signin;

import java.util.List;

public class SignInRequest {

    public final PasswordOptions passwordOptions;
    public final IdTokenOptions idTokenOptions;
    public final boolean autoSelectEnabled;
    public final int theme;
    public final PasskeyOptions passkeyOptions;
    public final PasskeyJsonOptions passkeyJsonOptions;

    public SignInRequest(PasswordOptions passwordOptions, IdTokenOptions idTokenOptions, String sessionId,
            boolean autoSelectEnabled, int theme, PasskeyOptions passkeyOptions, PasskeyJsonOptions passkeyJsonOptions) {
        this.passwordOptions = passwordOptions;
        this.idTokenOptions = idTokenOptions;
        this.autoSelectEnabled = autoSelectEnabled;
        this.theme = theme;
        this.passkeyOptions = passkeyOptions;
        this.passkeyJsonOptions = passkeyJsonOptions;
    }

    public static class PasswordOptions {
        public PasswordOptions(boolean supported) {
        }
    }

    public static class IdTokenOptions {
        public IdTokenOptions(boolean supported, String serverClientId, String nonce, boolean filterByAuthorizedAccounts,
                String linkedServiceId, List<String> idTokenDepositionScopes, boolean requestVerifiedPhoneNumber) {
        }
    }

    public static class PasskeyOptions {
        public PasskeyOptions(boolean supported, byte[] challenge, String rpId) {
        }
    }

    public static class PasskeyJsonOptions {
        public PasskeyJsonOptions(String requestJson, boolean supported) {
        }
    }
}
