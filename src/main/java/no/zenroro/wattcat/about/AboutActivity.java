package no.zenroro.wattcat.about;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.Calendar;
import java.util.List;

import app.actions.ActionClickListener;
import app.actions.TaskClickListener;
import app.vehicle.MainActivity;
import clicklisteners.CopyrightClickListener;
import listeners.ActivityClickListener;
import uiutils.SnackbarHelper;

/**
 * Assembles the about screen from the activity_about layout, one row per link, then mounts it in
 * the content frame.
 */
public class AboutActivity extends MainActivity {

    public static final int R = 0;
    /**
     * Opens url in any app that handles ACTION_VIEW. If no such app exists, a snackbar on view
     * reports it and the exception does not escape.
     */
    public final void openUrl(View view, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
        catch (ActivityNotFoundException e) {
            SnackbarHelper.showSnackbar(view, getString(no.zenroro.wattcat.R.string.about_no_suitable_app_found));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so its views already exist when the base
        // onCreate runs.
        setContentView(no.zenroro.wattcat.R.layout.activity_about);

        super.onCreate(savedInstanceState);

        if (drawer != null) {
            drawer.e.q.f();
        }

        f.a_2 actionBarWrapper = E();
        if (actionBarWrapper != null) {
            actionBarWrapper.r(no.zenroro.wattcat.R.string.base_about);
            actionBarWrapper.m(true);
        }

        String about_version_name;
        PackageInfo packageInfo;
        int nightModeFlags;
        try {
            // Flag 0 asks for no extra package details, since only versionName is read. A failed
            // lookup shows "N/A" as the version.
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            about_version_name = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            about_version_name = "N/A";
        }

        nightModeFlags = getResources().getConfiguration().uiMode;

        ic.b_2 builder = new ic.b_2(this);
        builder.f = false;
        builder.e = no.zenroro.wattcat.R.mipmap.ic_launcher;

        ic.d_2 item_version = new ic.d_2();
        item_version.a = String.format("%s %s", getString(no.zenroro.wattcat.R.string.about_version), about_version_name);
        builder.a(item_version);

        // Group header placed above the provider links
        String connect_title = getString(no.zenroro.wattcat.R.string.about_connect);
        TextView connect_view = new TextView(builder.a);
        connect_view.setText(connect_title);
        int connect_appearance = no.zenroro.wattcat.R.style.about_groupTextAppearance;
        try {
            // When the theme attribute resolves, its style replaces the default. NotFoundException
            // leaves the default style in place.
            connect_appearance = ic.c_2.a(builder.a, no.zenroro.wattcat.R.attr.aboutGroupTextAppearance).resourceId;
        } catch (Resources.NotFoundException e) {
            // keep the default group text style
        }
        connect_view.setTextAppearance(connect_appearance);
        LinearLayout.LayoutParams connect_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int connect_padding = builder.a.getResources().getDimensionPixelSize(no.zenroro.wattcat.R.dimen.about_group_text_padding);
        connect_view.setPadding(connect_padding, connect_padding, connect_padding, connect_padding);
        // builder.f is set to false above, so the header aligns to the start edge.
        if (builder.f) {
            connect_view.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            connect_params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        } else {
            connect_view.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            connect_params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }
        connect_view.setLayoutParams(connect_params);
        ((LinearLayout) builder.c.findViewById(no.zenroro.wattcat.R.id.about_providers)).addView(connect_view);

        ic.d_2 item_google_play = new ic.d_2();
        item_google_play.a = getString(no.zenroro.wattcat.R.string.about_play);
        item_google_play.b = no.zenroro.wattcat.R.drawable.about_icon_google_play;
        item_google_play.c = no.zenroro.wattcat.R.color.about_play_store_color;
        item_google_play.e = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.evapp"));
        builder.a(item_google_play);

        ic.d_2 item_gitter = new ic.d_2();
        item_gitter.a = getString(no.zenroro.wattcat.R.string.about_gitter);
        item_gitter.b = no.zenroro.wattcat.R.drawable.ic_chat;
        item_gitter.c = no.zenroro.wattcat.R.color.colorAccent;
        item_gitter.i = new ActivityClickListener(1, this);
        builder.a(item_gitter);

        ic.d_2 item_facebook = new ic.d_2();
        item_facebook.a = getString(no.zenroro.wattcat.R.string.about_facebook);
        item_facebook.b = no.zenroro.wattcat.R.drawable.about_icon_facebook;
        item_facebook.c = no.zenroro.wattcat.R.color.about_facebook_color;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Boolean facebookAppFound = false;
        // This scans every installed package and stops at the first one whose name matches the
        // provider app.
        List<PackageInfo> otherApps = builder.a.getPackageManager().getInstalledPackages(0);
        for (PackageInfo otherApp: otherApps) {
            if (otherApp.packageName.equals("com.facebook.katana")) {
                facebookAppFound = true;
                break;
            }
        }
        if (facebookAppFound) {
            intent.setPackage("com.facebook.katana");
            int versionCode = 0;
            try {
                versionCode = builder.a.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // App versions at or above 3002850 get the facewebmodal link, which wraps the mobile
            // page. Lower versions get the page scheme. If the version lookup fails, versionCode
            // stays 0 and the page scheme is used.
            if (versionCode >= 3002850) {
                intent.setData(Uri.parse("fb://facewebmodal/f?href=http://m.facebook.com/exampleapp"));
            }
            else {
                intent.setData(Uri.parse("fb://page/exampleapp"));
            }
        } else {
            // Without the app, the plain http URL with CATEGORY_BROWSABLE goes to a browser.
            intent.setData(Uri.parse("http://m.facebook.com/exampleapp"));
        }
        item_facebook.e = intent;
        builder.a(item_facebook);

        ic.d_2 item_transifex = new ic.d_2();
        item_transifex.a = getString(no.zenroro.wattcat.R.string.about_transifex);
        item_transifex.b = no.zenroro.wattcat.R.drawable.ic_translate;
        item_transifex.c = no.zenroro.wattcat.R.color.colorLightBlue;
        item_transifex.i = new TaskClickListener(0, this);
        builder.a(item_transifex);

        ic.d_2 item_bitcoin = new ic.d_2();
        item_bitcoin.a = getString(no.zenroro.wattcat.R.string.about_lightning_tip);
        item_bitcoin.b = no.zenroro.wattcat.R.drawable.ic_bitcoin;
        item_bitcoin.c = no.zenroro.wattcat.R.color.colorOrange;
        item_bitcoin.i = new ActionClickListener(0, this);
        builder.a(item_bitcoin);

        final ic.d_2 item_copyright = new ic.d_2();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String text = String.format(getString(no.zenroro.wattcat.R.string.copyright), year);
        item_copyright.a = text;
        item_copyright.b = no.zenroro.wattcat.R.drawable.ic_info;
        item_copyright.c = no.zenroro.wattcat.R.color.about_item_icon_color;
        item_copyright.d = android.R.color.white;
        item_copyright.f = Gravity.CENTER;
        item_copyright.i = new CopyrightClickListener(this, 1, text);
        builder.a(item_copyright);

        builder.d = getString(no.zenroro.wattcat.R.string.about_description);
        View view = builder.c;
        TextView description = view.findViewById(no.zenroro.wattcat.R.id.description);
        ImageView image = view.findViewById(no.zenroro.wattcat.R.id.image);
        // The image is set only for a positive resource id. The description is set only when it is
        // non-empty. Otherwise the layout's own content stays.
        if (builder.e > 0) {
            image.setImageResource(builder.e);
        }
        if (!TextUtils.isEmpty(builder.d)) {
            description.setText(builder.d);
        }

        // contentFrame in activity_about must be a CoordinatorLayout, or this cast throws
        // ClassCastException.
        CoordinatorLayout mlayout = (CoordinatorLayout)this.<CoordinatorLayout>findViewById(no.zenroro.wattcat.R.id.contentFrame);
        mlayout.addView(view);
    }
}
