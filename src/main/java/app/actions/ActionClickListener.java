/*
 * Routes a view click to one of five actions chosen by an integer code, and each action works on a
 * target object given by the caller. The target is cast to the type that its code expects, so a
 * target of the wrong type throws ClassCastException on the click, not when the listener is built.
 * Every code other than 0 to 3, including negative ones, falls through to the vehicle detail
 * branch.
 */
package app.actions;

import android.content.Intent;
import android.view.View;

import app.core.VehicleCommand;
import app.dashboard.DashboardFragment;
import app.vehicledetail.VehicleDetailFragment;

import charging.ChargingFragment;

import obbetra.ChargingLogEventsFragment;

import no.zenroro.wattcat.about.AboutActivity;
import no.zenroro.wattcat.charginglogsession.ChargingLogSessionActivity;

public final class ActionClickListener implements View.OnClickListener {

	// selects which click action runs on the target
	public final int action;
	public final Object target;
	
	public ActionClickListener(int action, Object target){
		
		this.action = action;
		this.target = target;
	}

    @Override
    public final void onClick(View view) {

	    switch (action){
				
			case 0:
				((AboutActivity)target).openUrl(view, "lightning:LNURL1DP68GURN8GHJ7MRW9E6XJURN9UH8WETVDSKKKMN0WAHZ7MRWW4EXCUP0X9URJE34XDSNJCMP8PJRWENPVENXX2XCG96");
				
				break;

		    case 1:
			    ChargingFragment chargingFragment = (ChargingFragment) target;
			    chargingFragment.startActivity(new Intent(chargingFragment.U(), ChargingLogSessionActivity.class), null);

				break;
				
			case 2:

				ChargingLogEventsFragment eventsFragment = (ChargingLogEventsFragment) target;
				// The flag is stored before the refresh, so each click flips the order again.
				eventsFragment.reverseOrder = !eventsFragment.reverseOrder;
				eventsFragment.refreshEntries(eventsFragment.reverseOrder);

				break;
			
			case 3:
				((DashboardFragment)target).requestLockPin(true);

				break;
			default:
				VehicleDetailFragment detailFragment = (VehicleDetailFragment) target;
				VehicleCommand command = VehicleCommand.TRANSPORT_MODE_ENABLE;
				// The command follows the chip's checked state at click time: checked gives enable
				// and unchecked gives disable.
				if (!detailFragment.transportModeChip.isChecked()){
					command = VehicleCommand.TRANSPORT_MODE_DISABLE;
				}

				detailFragment.showModeConfirmDialog(command);

				break;
	    }
    }
}
