/*
 * Turns a contact-info response into a view update: only a 200 carrying a body shows the contacts,
 * any other status shows a message with null text, and a transport failure shows the exception's
 * message.
 */
package app.vehicle;

import no.zenroro.wattcat.data.jlr.contactinfo.ContactInfoObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ContactInfoCallback implements Callback<ContactInfoObject> {

    public final VehicleController controller;

    public ContactInfoCallback(VehicleController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(Call<ContactInfoObject> call, Response<ContactInfoObject> response) {
        // A 200 with a null body also falls to the else branch.
        if (response.raw().code() == 200 && response.body() != null) {
            controller.view.showContacts(response.body().getContactInfos());
        } else {
            controller.view.showMessage(null);
        }
    }

    @Override
    public void onFailure(Call<ContactInfoObject> call, Throwable t) {
        controller.view.showMessage(t.getMessage());
    }
}
