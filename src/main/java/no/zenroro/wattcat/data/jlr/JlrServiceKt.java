package no.zenroro.wattcat.data.jlr;

import ie.a0_2;

import kb.d_2;

import ke.f_2;
import ke.k_2;
import ke.s_2;

import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;

public interface JlrServiceKt {

    /**
     * The query always sets includeInactive=true, and the Accept header requests the v3
     * health-status type.
     */
    @k_2("Accept: application/vnd.ngtp.org.if9.healthstatus-v3+json")
    @f_2("/if9/jlr/vehicles/{vin}/status?includeInactive=true")
    public Object getVehicleStatus(@s_2("vin") String vin, d_2<? super a0_2<VehicleStatusJsonResponse>> cont);

}
