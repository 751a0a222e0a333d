/*
 * Holds one subscription package as Gson reads it from JSON through the SerializedName keys, and
 * turns its package code into a localized name and description. getSubscriptionDescription matches
 * fragments of the code against fixed fragments in a fixed order and returns a
 * SubscriptionDescription built from string resources. Turning the expiry text into a Date is left
 * to SnackbarHelper.parseDate.
 */
package no.zenroro.wattcat.data.jlr.vehicle.subscriptions;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import no.zenroro.wattcat.R;

import util.SnackbarHelper;

public class Subscription {
    /**
     * Filled from the JSON key name. It holds the package code that getSubscriptionDescription
     * matches against.
     */
    @SerializedName("name")
    private final String code;

    @SerializedName("status")
    private final String status;

    @SerializedName("expirationDate")
    private final String expirationDate;


    public Subscription(String code, String status, String expirationDate) {
        this.code = code;
        this.status = status;
        this.expirationDate = expirationDate;
    }

    /**
     * Starts from the unknown-subscription name and an empty description, so a code that matches
     * nothing returns those two. Branches are tested top to bottom and the first match wins, so a
     * code containing both 011AE and 025RC is reported as the stolen vehicle locator pack. Every
     * branch but the last uses contains, so a fragment may sit anywhere in the code. The eCall
     * branch needs the whole code to equal eCall, case-sensitively.
     */
    public SubscriptionDescription getSubscriptionDescription(Context context) {
        String readableName = context.getString(R.string.subscriptions_unknown);
        String desc = "";

        if(code.contains("011AE") || code.contains("011AB") || code.contains("011AC") || code.contains("D44A")) {
            readableName = context.getString(R.string.subscription_stolen_vehicle_locator);
            desc = context.getString(R.string.subscriptions_stolen_vehicle_locator_desc);
        } else if (code.contains("011BJ") || code.contains("D45E")) {
            //Remote Pack
            readableName = context.getString(R.string.subscriptions_remote);
            desc = context.getString(R.string.subscriptions_remote_desc);
        } else if(code.contains("025RC") || code.contains("A44D") || code.contains("A44J")) {
            //InControl Pack
            readableName = context.getString(R.string.subscriptions_incontrol_pro);
            desc = context.getString(R.string.subscriptions_incontrol_pro_desc);
        } else if(code.contains("025RM") || code.contains("025RL")) {
            //Online Pack
            readableName = context.getString(R.string.subscriptions_online_pack);
            desc = context.getString(R.string.subscriptions_online_pack_desc);
        } else if(code.contains("087AY")) {
            readableName = context.getString(R.string.subscriptions_connected_navigation_pro);
            desc = context.getString(R.string.subscriptions_connected_navigation_pro_desc);
        } else if(code.contains("025LD")) {
            //PiVi Pack
            readableName = context.getString(R.string.subscriptions_pivi_pro);
            desc = context.getString(R.string.subscriptions_pivi_pro_desc);
        } else if(code.contains("025SH")) {
            //WiFi Hotspot
            readableName = context.getString(R.string.subscriptions_wifi_enabled);
            desc = context.getString(R.string.subscriptions_wifi_enabled_desc);
        } else if(code.equals("eCall")) {
            //eCall
            readableName = context.getString(R.string.subscriptions_ecall);
            desc = context.getString(R.string.subscriptions_ecall_desc);
        }

        return new SubscriptionDescription(readableName, desc);
    }

    public String getCode() {
        return code;
    }

    /**
     * The raw string is kept exactly as received and is parsed on each call, so each call returns
     * a new result from SnackbarHelper.parseDate.
     */
    public Date getExpirationDate() {
        return SnackbarHelper.parseDate(expirationDate);
    }

    public String getStatus() {
        return status;
    }

    /**
     * True only for the exact, case-sensitive status ACTIVATED, so a value such as activated
     * counts as inactive. Expects a non-null status, since equals is called on it.
     */
    public boolean isActive() {
        return status.equals("ACTIVATED");
    }
}
