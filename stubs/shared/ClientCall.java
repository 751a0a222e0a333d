// Stand-in for the sign-in client's begin-sign-in remote call (merged lambda, kind 2). With no
// saved password to offer, the task fails with ApiException (16: canceled, no matching credential).
package shared;

import api.ApiException;
import signin.SignInRequest;

public class ClientCall implements h5.o_2.RemoteCall<Object, Object> {

    public final Object client;
    public final SignInRequest request;
    public final int kind;

    public ClientCall(Object client, SignInRequest request, int kind) {
        this.client = client;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void accept(Object client, m6.y_2<Object> task) {
        task.setException(new ApiException(16, "Cannot find a matching credential."));
    }
}
