/*
 * Routes a view click to one of three tasks chosen by an integer code, and casts the given target
 * to the type that each task works on. Code 0 opens a fixed address from the about screen. Code 1
 * names the destination selected in the search fragment and sends it through the presenter's
 * places service. Every other code asks the trip delete dialog to filter its trips with false.
 */
package app.actions;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.destination.AddPlaceCallback;
import app.destination.DestinationSearchFragment;
import app.destination.SearchPresenter;

import app.dialog.TripsBatchDeleteDialog;

import app.json.JsonHelpers;

import no.zenroro.wattcat.about.AboutActivity;
import no.zenroro.wattcat.data.here.places.Place;

public final class TaskClickListener implements View.OnClickListener {

	// selects which click task runs on the target
	public final int task;
	public final Object target;
	
	public TaskClickListener(int task, Object target){
		
		this.task = task;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		
		switch (task){
				
			case 0:
				((AboutActivity)target).openUrl(view, "https://www.transifex.com/example-org/example-app");
				
				break;
			case 1:
				DestinationSearchFragment fragment = (DestinationSearchFragment) target;
				// An empty name skips the whole save. Whitespace alone is not empty and still
				// passes.
				if (!fragment.binding.nameInput.getText().toString().isEmpty()){
					fragment.selectedPlace.setName(fragment.binding.nameInput.getText().toString());

					if (fragment.binding.favoriteCheck.isChecked()) {
						// Only a checked box sets the favorite id. An unchecked box leaves any id
						// the place already had.
						fragment.selectedPlace.setFavoritePlaceId("FAV");
					}

					SearchPresenter presenter = fragment.searchController;
					Place place = fragment.selectedPlace;

					// send the place as the only entry of the "data" array
					JsonObject body = new JsonObject();
					Gson gson = new Gson();
					JsonArray destinations = new JsonArray();
					// The place goes through a default Gson to JSON text and is parsed back to a
					// JsonObject so that it can sit in a JsonArray.
					destinations.add(JsonHelpers.parseString(gson.toJson(place)).getAsJsonObject());
					body.add("data", destinations);
					// The request is queued rather than awaited, and an AddPlaceCallback built
					// around the same presenter handles its outcome.
					presenter.placesService.addDestinations(body).enqueue(new AddPlaceCallback(presenter));
				}

				break;

			default:

				((TripsBatchDeleteDialog)target).filterTrips(false);

				break;
		}
	}
}
