// Stand-in for Gson's JsonObject (com.google.code.gson) as the body the charging toggle sends.
package requests;

public class JsonBody extends ba.p_2 {
}
