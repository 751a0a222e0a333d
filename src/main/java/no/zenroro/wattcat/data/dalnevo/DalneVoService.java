package no.zenroro.wattcat.data.dalnevo;

import ie.b_2;

import ke.f_2;
import ke.t_2;

public interface DalneVoService {

    /**
     * Returns at most 50 documents per call. The vehicle argument is sent under the "filters[]"
     * name.
     */
    @f_2("/v1/database/collections/5f8b6153a7828/documents?limit=50")
    b_2<DalneVoReponse> getSotaUpdateInfosForVehicle(@t_2("filters[]") String vehicle);

}
