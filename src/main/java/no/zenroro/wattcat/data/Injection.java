/*
 * Hands out typed service interfaces for the app's remote APIs, each obtained from its own
 * instance holder class. Providers that take a Context wrap it in a new SessionStore for the
 * holder, while the three no-argument providers use holders that need neither. Nothing is cached
 * in this class, so each call asks the holder again.
 */
package no.zenroro.wattcat.data;

import android.content.Context;

import no.zenroro.wattcat.data.auth.AuthService;
import no.zenroro.wattcat.data.auth.RetrofitAuthInstance;
import no.zenroro.wattcat.data.deviceregistration.DeviceRegistrationService;
import no.zenroro.wattcat.data.deviceregistration.RetrofitDeviceRegistrationInstance;
import no.zenroro.wattcat.data.here.auth.HereAuthRetrofitInstance;
import no.zenroro.wattcat.data.here.auth.HereAuthService;
import no.zenroro.wattcat.data.here.places.HerePlacesRetrofitInstance;
import no.zenroro.wattcat.data.here.places.HerePlacesService;
import no.zenroro.wattcat.data.here.search.HereSearchRetrofitInstance;
import no.zenroro.wattcat.data.here.search.HereSearchService;
import no.zenroro.wattcat.data.jlr.JlrService;
import no.zenroro.wattcat.data.jlr.JlrServiceKt;
import no.zenroro.wattcat.data.jlr.RetrofitJlrInstance;
import no.zenroro.wattcat.data.jlr.peltevo.PelteVoService;
import no.zenroro.wattcat.data.dalnevo.DalneVoRetrofitInstance;
import no.zenroro.wattcat.data.dalnevo.DalneVoService;

import app.core.SessionStore;

public class Injection {


    public static AuthService provideAuthService(Context context) {
        // The application context outlives any Activity, so whatever the holder or SessionStore
        // keeps from it cannot hold on to a finished screen.
        context = context.getApplicationContext();
        // RetrofitAuthInstance reuses its cached instance unless the region flag selects a
        // different base URL. It returns null only for a null context, and that case cannot occur
        // here because the context was already dereferenced.
        return RetrofitAuthInstance.getRetrofitInstance(context, new SessionStore(context)).b(AuthService.class);
    }

    public static DeviceRegistrationService provideDeviceRegistrationService(Context context) {
        context = context.getApplicationContext();
        return RetrofitDeviceRegistrationInstance.getRetrofitInstance(context, new SessionStore(context)).b(DeviceRegistrationService.class);
    }

    public static PelteVoService providePelteVoService(Context context) {
        // Uses the same RetrofitJlrInstance holder as provideJlrService and provideJlrServiceKt;
        // only the requested interface class differs.
        return RetrofitJlrInstance.getRetrofitInstance(context, new SessionStore(context)).b(PelteVoService.class);
    }

    public static HerePlacesService provideHerePlacesService(Context context) {
        context = context.getApplicationContext();
        // This holder takes only the SessionStore, not the context itself.
        return HerePlacesRetrofitInstance.getRetrofitInstance(new SessionStore(context)).b(HerePlacesService.class);
    }

    public static JlrService provideJlrService(Context context) { 
        context = context.getApplicationContext();
        return RetrofitJlrInstance.getRetrofitInstance(context, new SessionStore(context)).b(JlrService.class);
    }

    public static JlrServiceKt provideJlrServiceKt(Context context) {
        return RetrofitJlrInstance.getRetrofitInstance(context, new SessionStore(context)).b(JlrServiceKt.class);
    }

    /**
     * This provider and the two after it take no arguments, so no session state from a
     * SessionStore reaches their holders.
     */
    public static HereAuthService provideHereAuthService() {
        return HereAuthRetrofitInstance.getRetrofitInstance().b(HereAuthService.class);
    }

    public static HereSearchService provideHereSearchService() {
        return HereSearchRetrofitInstance.getRetrofitInstance().b(HereSearchService.class);
    }

    public static DalneVoService provideDalneVoService() {
        return DalneVoRetrofitInstance.getRetrofitInstance().b(DalneVoService.class);
    }
}
