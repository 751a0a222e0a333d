// Stand-in for Play services' Identity SignInOptions (no options set).
package signin;

public class ClientOptions {
}
