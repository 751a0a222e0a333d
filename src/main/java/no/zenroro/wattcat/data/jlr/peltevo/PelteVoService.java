package no.zenroro.wattcat.data.jlr.peltevo;

import com.google.gson.JsonObject;

import ie.b_2;

import ke.a_2;
import ke.f_2;
import ke.i_2;
import ke.k_2;
import ke.o_2;
import ke.s_2;

/**
 * Guardian Mode on the IF9 host: alarm state, alerts, and the calls that arm and disarm it.
 * Disarming and clearing carry the service token in the X-servicetoken header.
 */
public interface PelteVoService {

    @k_2("Accept: application/vnd.wirelesscar.ngtp.if9.GuardianStatus-v1+json")
    @f_2("/if9/jlr/vehicles/{vin}/gm/alarms")
    b_2<PelteVoStatus> getStatus(@s_2("vin") String vin);

    @k_2("Accept: application/vnd.wirelesscar.ngtp.if9.GuardianAlert-v1+json")
    @f_2("/if9/jlr/vehicles/{vin}/gm/alerts")
    b_2<GuardianAlert> getGuardianAlert(@s_2("vin") String vin);

    /** Body: token, status ACTIVE, endTime (epoch ms). Answers 201. */
    @k_2("Content-Type: application/vnd.wirelesscar.ngtp.if9.GuardianAlarmList-v1+json; charset=utf-8")
    @o_2("/if9/jlr/vehicles/{vin}/gm/alarms")
    b_2<Void> enablePelteVo(@s_2("vin") String vin, @a_2 JsonObject body);

    /** Answers 204. type is "INSTANT". */
    @ke.b_2("/if9/jlr/vehicles/{vin}/gm/alarms/{type}")
    b_2<Void> removePelteVo(@i_2("X-servicetoken") String token, @s_2("vin") String vin, @s_2("type") String type);

    /** Answers 204. */
    @ke.b_2("/if9/jlr/vehicles/{vin}/gm/alerts")
    b_2<Void> deleteGuardianAlert(@i_2("X-servicetoken") String token, @s_2("vin") String vin);
}
