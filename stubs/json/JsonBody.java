// Stand-in for Gson's JsonObject (com.google.code.gson) as the request body LoginFragment and AuthTokenCallback build.
package json;

public class JsonBody extends ba.p_2 {
}
