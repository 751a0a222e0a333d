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

import no.zenroro.wattcat.R;

import app.actions.ActionClickListener;
import app.actions.TaskClickListener;
import app.vehicle.MainActivity;
import clicklisteners.CopyrightClickListener;
import listeners.ActivityClickListener;
import uiutils.SnackbarHelper;

public class AboutActivity extends MainActivity {

    /**
     * startActivity throws ActivityNotFoundException when no installed app handles ACTION_VIEW for
     * the parsed URI; the catch turns that into a snackbar on the given view instead of a crash.
     */
    public final void openUrl(View view, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
        catch (ActivityNotFoundException e) {
            SnackbarHelper.showSnackbar(view, getString(R.string.about_no_suitable_app_found));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, the same order the MainActivity
        // subclasses in these files follow.
        setContentView(R.layout.activity_about);

        super.onCreate(savedInstanceState);

        // drawer can be null here, so the call chain runs only when it exists.
        if (drawer != null) {
            drawer.e.q.f();
        }

        f.a_2 actionBarWrapper = E();
        if (actionBarWrapper != null) {
            actionBarWrapper.r(R.string.base_about);
            actionBarWrapper.m(true);
        }

        String versionText;
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionText = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // When the own package lookup fails, the version item reads the about_version label
            // followed by "N/A".
            versionText = "N/A";
        }

        ic.b_2 builder = new ic.b_2(this);
        builder.f = false;
        builder.e = R.mipmap.ic_launcher;

        ic.d_2 versionItem = new ic.d_2();
        // Joins the label and the version with one space, so a label of "Version" and a
        // versionName of "1.2.3" give "Version 1.2.3".
        versionItem.a = String.format("%s %s", getString(R.string.about_version), versionText);
        builder.a(versionItem);

        // Group header placed above the provider links
        String connectTitle = getString(R.string.about_connect);
        TextView connectView = new TextView(builder.a);
        connectView.setText(connectTitle);
        // The style from the layout resources is the fallback, kept when the attribute lookup
        // throws NotFoundException.
        int connectAppearance = R.style.about_groupTextAppearance;
        try {
            connectAppearance = ic.c_2.a(builder.a, R.attr.aboutGroupTextAppearance).resourceId;
        } catch (Resources.NotFoundException e) {
            // keep the default group text style
        }
        connectView.setTextAppearance(connectAppearance);
        LinearLayout.LayoutParams connectParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int connectPadding = builder.a.getResources().getDimensionPixelSize(R.dimen.about_group_text_padding);
        connectView.setPadding(connectPadding, connectPadding, connectPadding, connectPadding);
        // builder.f was set to false above, so the header currently takes the START branch; both
        // the text gravity and the layout gravity change together.
        if (builder.f) {
            connectView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            connectParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        } else {
            connectView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            connectParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }
        connectView.setLayoutParams(connectParams);
        ((LinearLayout) builder.c.findViewById(R.id.about_providers)).addView(connectView);

        ic.d_2 googlePlayItem = new ic.d_2();
        googlePlayItem.a = getString(R.string.about_play);
        googlePlayItem.b = R.drawable.about_icon_google_play;
        googlePlayItem.c = R.color.about_play_store_color;
        googlePlayItem.e = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.evapp"));
        builder.a(googlePlayItem);

        ic.d_2 gitterItem = new ic.d_2();
        gitterItem.a = getString(R.string.about_gitter);
        gitterItem.b = R.drawable.ic_chat;
        gitterItem.c = R.color.colorAccent;
        gitterItem.i = new ActivityClickListener(1, this);
        builder.a(gitterItem);

        ic.d_2 facebookItem = new ic.d_2();
        facebookItem.a = getString(R.string.about_facebook);
        facebookItem.b = R.drawable.about_icon_facebook;
        facebookItem.c = R.color.about_facebook_color;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        boolean facebookAppFound = false;
        // Scans all installed packages and stops at the first one whose name matches the app
        // package, which decides whether the intent targets that app or a browser.
        List<PackageInfo> otherApps = builder.a.getPackageManager().getInstalledPackages(0);
        for (PackageInfo otherApp: otherApps) {
            if (otherApp.packageName.equals("com.facebook.katana")) {
                facebookAppFound = true;
                break;
            }
        }
        if (facebookAppFound) {
            intent.setPackage("com.facebook.katana");
            // versionCode stays 0 if the second lookup fails, which falls to the older page URI
            // below.
            int versionCode = 0;
            try {
                versionCode = builder.a.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Installed versions at or above the threshold get the facewebmodal URI wrapping the
            // mobile web address; lower versions, including the 0 fallback, get the page URI.
            if (versionCode >= 3002850) {
                intent.setData(Uri.parse("fb://facewebmodal/f?href=http://m.facebook.com/exampleapp"));
            }
            else {
                intent.setData(Uri.parse("fb://page/exampleapp"));
            }
        } else {
            // Without the app the intent has no package set, so any browser that accepts BROWSABLE
            // VIEW intents can open the mobile web URL.
            intent.setData(Uri.parse("http://m.facebook.com/exampleapp"));
        }
        facebookItem.e = intent;
        builder.a(facebookItem);

        ic.d_2 transifexItem = new ic.d_2();
        transifexItem.a = getString(R.string.about_transifex);
        transifexItem.b = R.drawable.ic_translate;
        transifexItem.c = R.color.colorLightBlue;
        transifexItem.i = new TaskClickListener(0, this);
        builder.a(transifexItem);

        ic.d_2 bitcoinItem = new ic.d_2();
        bitcoinItem.a = getString(R.string.about_lightning_tip);
        bitcoinItem.b = R.drawable.ic_bitcoin;
        bitcoinItem.c = R.color.colorOrange;
        bitcoinItem.i = new ActionClickListener(0, this);
        builder.a(bitcoinItem);

        final ic.d_2 copyrightItem = new ic.d_2();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String text = String.format(getString(R.string.copyright), year);
        copyrightItem.a = text;
        copyrightItem.b = R.drawable.ic_info;
        copyrightItem.c = R.color.about_item_icon_color;
        copyrightItem.d = android.R.color.white;
        copyrightItem.f = Gravity.CENTER;
        // The listener receives the same formatted text that the item displays.
        copyrightItem.i = new CopyrightClickListener(this, 1, text);
        builder.a(copyrightItem);

        builder.d = getString(R.string.about_description);
        View view = builder.c;
        TextView description = view.findViewById(R.id.description);
        ImageView image = view.findViewById(R.id.image);
        // The image is replaced only for a positive resource id; here it is the launcher icon set
        // earlier.
        if (builder.e > 0) {
            image.setImageResource(builder.e);
        }
        // An empty or null description leaves the layout's own text in place.
        if (!TextUtils.isEmpty(builder.d)) {
            description.setText(builder.d);
        }

        CoordinatorLayout contentLayout = findViewById(R.id.contentFrame);
        contentLayout.addView(view);
    }
}
