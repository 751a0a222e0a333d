package no.zenroro.wattcat.data.here.places;

import com.google.gson.JsonObject;

import ie.b_2;

import ke.a_2;
import ke.f_2;
import ke.o_2;
import ke.s_2;
import ke.t_2;

public interface HerePlacesService {
    /**
     * The base URL is host-only, so this relative path and the slash-led paths below resolve to
     * the same /scbe/ root.
     */
    @f_2("scbe/v20/myCarPlace/{id}")
    b_2<Place> getDestination(
            @s_2(("id")) final String id
    );

    /**
     * Paging is by startIndex and count, and q carries the search text.
     */
    @f_2("/scbe/v20/myCarPlace")
    b_2<PlacesResponse> getDestinations(@t_2("q") String search,
                                        @t_2("startIndex") int startIndex,
                                        @t_2("count") int count
    );

    @o_2("/scbe/v20/myCarPlace")
    b_2<PlacesResponse> addDestinations(
            @a_2 JsonObject jsonBody
    );

    /**
     * The whole Place is sent as the body.
     */
    @ke.p_2("/scbe/v20/myCarPlace/{id}")
    b_2<Place> editDestination(@s_2("id") String id, @a_2 Place place);

    @ke.b_2("/scbe/v20/myCarPlace/{id}")
    b_2<Void> deleteDestination(@s_2("id") String id);
}
