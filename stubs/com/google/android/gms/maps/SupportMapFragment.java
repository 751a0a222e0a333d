// Stand-in for Google Maps' SupportMapFragment: its view is a MapView, and the map
// (an app.maps.MapController, which fits every map name) goes to each getMapAsync / P0 callback
// on the main thread once the view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.maps.MapController;

/**
 * Callbacks wait in a list until a map exists and then run on the main thread; unlike the Google
 * Maps SDK, which throws unless getMapAsync is called on the main thread, this stub accepts the
 * call from any thread.
 */
public class SupportMapFragment extends Fragment {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Consumer<MapController>> pending = new ArrayList<>();
    private MapController map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapView view = new MapView(inflater.getContext());
        map = new MapController(view);
        for (Consumer<MapController> callback : pending) deliver(callback);
        pending.clear();
        return view;
    }

    private void whenReady(Consumer<MapController> callback) {
        if (map == null) pending.add(callback);
        else deliver(callback);
    }

    private void deliver(Consumer<MapController> callback) {
        MapController ready = map;
        handler.post(() -> callback.accept(ready));
    }

    public void getMapAsync(app.maps.callbacks.OnMapReadyCallback callback) {
        whenReady(callback::onMapReady);
    }

    public void getMapAsync(mapsinit.MapReadyListener callback) {
        whenReady(callback::onMapReady);
    }

    /** getMapAsync. */
    public void P0(mapcallback.MapReadyCallback callback) {
        whenReady(callback::onMapReady);
    }

    /** getMapAsync. */
    public void P0(f6.c_2 callback) {
        whenReady(callback::p);
    }
}
