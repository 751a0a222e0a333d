// Stand-in for Play services' Identity BeginSignInRequest and its option classes.
package signin;

import java.util.List;

public class SignInRequest {

    public final PasswordOptions passwordOptions;
    public final IdTokenOptions idTokenOptions;
    public final String sessionId;
    public final boolean autoSelectEnabled;
    public final int theme;
    public final PasskeyOptions passkeyOptions;
    public final PasskeyJsonOptions passkeyJsonOptions;

    public SignInRequest(PasswordOptions passwordOptions, IdTokenOptions idTokenOptions, String sessionId,
            boolean autoSelectEnabled, int theme, PasskeyOptions passkeyOptions, PasskeyJsonOptions passkeyJsonOptions) {
        this.passwordOptions = passwordOptions;
        this.idTokenOptions = idTokenOptions;
        this.sessionId = sessionId;
        this.autoSelectEnabled = autoSelectEnabled;
        this.theme = theme;
        this.passkeyOptions = passkeyOptions;
        this.passkeyJsonOptions = passkeyJsonOptions;
    }

    public static class PasswordOptions {
        public final boolean supported;

        public PasswordOptions(boolean supported) {
            this.supported = supported;
        }
    }

    public static class IdTokenOptions {
        public final boolean supported;
        public final String serverClientId;
        public final String nonce;
        public final boolean filterByAuthorizedAccounts;
        public final String linkedServiceId;
        public final List<String> idTokenDepositionScopes;
        public final boolean requestVerifiedPhoneNumber;

        public IdTokenOptions(boolean supported, String serverClientId, String nonce, boolean filterByAuthorizedAccounts,
                String linkedServiceId, List<String> idTokenDepositionScopes, boolean requestVerifiedPhoneNumber) {
            this.supported = supported;
            this.serverClientId = serverClientId;
            this.nonce = nonce;
            this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
            this.linkedServiceId = linkedServiceId;
            this.idTokenDepositionScopes = idTokenDepositionScopes;
            this.requestVerifiedPhoneNumber = requestVerifiedPhoneNumber;
        }
    }

    public static class PasskeyOptions {
        public final boolean supported;
        public final byte[] challenge;
        public final String rpId;

        public PasskeyOptions(boolean supported, byte[] challenge, String rpId) {
            this.supported = supported;
            this.challenge = challenge;
            this.rpId = rpId;
        }
    }

    public static class PasskeyJsonOptions {
        public final String requestJson;
        public final boolean supported;

        public PasskeyJsonOptions(String requestJson, boolean supported) {
            this.requestJson = requestJson;
            this.supported = supported;
        }
    }
}
