/*
 * Shows a vehicle's position as one marker on a map. On creation the fragment starts the maps SDK
 * and reads the position, name and state of charge from its argument bundle. Its view then asks
 * the embedded map fragment for the map. Once the map is ready, p styles it, adds a marker with
 * the name as title and the charge as snippet, moves the camera to the position and requests
 * location permission last.
 */
package app.map;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.core.LocationPermissions;
import app.core.MapStyles;
import app.core.SessionStore;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import f6.a_2;
import f6.b_2;
import f6.c_2;

import h6.j_2;

import i5.o_2;

import java.util.Locale;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.vehicle.position.Position;

import w7.u0_2;

/**
 * Map fragment to display the current vehicle position
 *
 */
public class PositionMapFragment extends Fragment implements b_2, c_2 {

	public Position position;
	public String stateOfCharge;
	public String name;

	/**
	 * Initializes the maps SDK and reads the data to show.
	 */
	@Override
	public final void m0(Bundle savedInstanceState) {

		super.m0(savedInstanceState);

		a_2.a(W().getApplicationContext(), a_2.a_3.LATEST, this);

		//get the data from the arguments of this fragment
		Bundle extras = v;
		// getParcelable returns null when the key is absent, and p then fails on
		// position.getLatitude().
		position = extras.getParcelable("position");
		name = extras.getString("name");
		stateOfCharge = extras.getString("soc");
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_map, container, false);
		((SupportMapFragment) V().findFragmentById(R.id.map)).P0(this);
		return rootView;
	}

	@Override
	public final void p(q3.b_2 googleMap) {

		//apply the map style
		MapStyles.applyMapStyle(new SessionStore(W()), googleMap, W());

		LatLng latLng = new LatLng(position.getLatitude(), position.getLongitude());

		h6.f_2 markerOptions = new h6.f_2();
		markerOptions.f(latLng);
		markerOptions.r = name;
		// With a title string T and charge "80", the snippet reads "T @ 80 %". The %% writes a
		// literal percent sign.
		markerOptions.s = String.format(Locale.US,"%s @ %s %%", a0(R.string.charging_battery_title), stateOfCharge);

		googleMap.b(markerOptions);

		//move the viewport to the position
		googleMap.d(u0_2.newLatLngZoom(latLng, 50.0F));

		try {
			g6.a_2 factory = u0_2.cameraUpdateFactory;
			o_2.k(factory, "CameraUpdateFactory is not initialized");
			q5.b_2 cameraUpdate = factory.z0();
			o_2.j(cameraUpdate);
			((g6.b_2) googleMap.r).H(cameraUpdate);
		} catch (RemoteException e) {
			// p declares no checked exceptions, so the RemoteException is rethrown wrapped in the
			// unchecked j_2.
			throw new j_2(e);
		}

		// This runs only after the marker and camera are set, and the helper receives the ready
		// map.
		LocationPermissions.requestLocationPermission(W(), googleMap);
	}

	@Override
	public final void A() {
	}
}
