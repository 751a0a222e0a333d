// Stand-in for Gson's JsonObject (com.google.code.gson) as the body the vehicle dashboard sends.
package app.json;

public class JsonBody extends ba.p_2 {
}
