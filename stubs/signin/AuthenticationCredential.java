// Stand-in for Play services' Identity SignInCredential: the saved id and password.
package signin;

public class AuthenticationCredential {

    public final String id;
    public final String password;

    public AuthenticationCredential(String id, String password) {
        this.id = id;
        this.password = password;
    }
}
