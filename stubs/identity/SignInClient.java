// Stand-in for Play services' Identity SignInClient. No sign-in service or saved passwords exist
// here: begin-sign-in calls fail with ApiException and no intent carries a credential.
package identity;

import android.app.Activity;
import android.content.Intent;

import java.util.UUID;

import api.ApiException;
import app.api.ApiClient;
import signin.AuthenticationCredential;
import signin.ClientOptions;

public class SignInClient extends ApiClient {

    public final String sessionId = UUID.randomUUID().toString();
    public SignInClient(Activity activity, ClientOptions options) {
        super(activity);
    }

    public AuthenticationCredential credentialFromIntent(Intent data) throws ApiException {
        throw new ApiException(16, "no saved credential");
    }
}
