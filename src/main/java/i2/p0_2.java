// Static pieces under one name: n builds the app's preconditioning
// request body; u is Gson's JsonParser.parseString and c Kotlin's Throwable.addSuppressed.
package i2;

import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;

public final class p0_2 {

    private p0_2() {
    }

    /** JsonParser.parseString */
    public static ba.m_2 u(String json) {
        return ba.m_2.of(com.google.gson.JsonParser.parseString(json));
    }

    /** addSuppressed */
    public static void c(Throwable target, Throwable exception) {
        if (target != exception) {
            target.addSuppressed(exception);
        }
    }

    /**
     * The preconditioning command: {token, serviceParameters: [{key: PRECONDITIONING, value: START|STOP}
     * and, when starting, {key: TARGET_TEMPERATURE_CELSIUS, value: tenths of a degree, e.g. "210"}]}.
     */
    public static ba.p_2 n(JlrAuthToken token, boolean start, float temperatureCelsius) {
        ba.k_2 parameters = new ba.k_2();
        parameters.e(parameter("PRECONDITIONING", start ? "START" : "STOP"));
        if (start) {
            parameters.e(parameter("TARGET_TEMPERATURE_CELSIUS", String.valueOf(Math.round(temperatureCelsius * 10))));
        }
        ba.p_2 body = new ba.p_2();
        body.j("token", token.getToken());
        body.e("serviceParameters", parameters);
        return body;
    }

    private static ba.p_2 parameter(String key, String value) {
        ba.p_2 parameter = new ba.p_2();
        parameter.j("key", key);
        parameter.j("value", value);
        return parameter;
    }
}
