// Stand-in for Gson (com.google.code.gson) under the name ApiClientFactory uses; it is a ba.i_2.
package databind;

public class JsonMapper extends json.Gson {
}
