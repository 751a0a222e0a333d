// Stand-in for MaterialDrawer's AccountHeaderBuilder (com.mikepenz:materialdrawer): the drawer header showing the current profile and up to three others; tapping the name area lists all profiles in the drawer, and picking one tells the listener.
package navdrawer;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.mikepenz.materialdrawer.view.BezelImageView;

import java.util.ArrayList;
import java.util.Collections;

import drawerutil.ImageTarget;
import holder.ImageHolder;
import listing.Profile;
import listing.RowItem;
import model.ProfileItem;

public class AccountHeaderBuilder {

    public interface OnAccountHeaderListener {
        /** Return true to keep the drawer open. */
        boolean onProfileChanged(View view, ProfileItem profile, boolean current);
    }

    public Activity activity;
    public ImageHolder headerBackground;
    public OnAccountHeaderListener onAccountHeaderListener;
    public View accountHeaderContainer;
    public View accountHeader;
    public Guideline statusBarGuideline;
    public boolean translucentStatusBar = true;
    public int textSectionBackgroundResource = -1;
    public ImageView accountSwitcherArrow;
    public BezelImageView currentProfileView;
    public TextView currentProfileName;
    public TextView currentProfileEmail;
    public BezelImageView profileFirstView;
    public BezelImageView profileSecondView;
    public BezelImageView profileThirdView;
    public ArrayList<Profile> profiles;
    public Profile currentProfile;
    public Profile profileFirst;
    public Profile profileSecond;
    public Profile profileThird;
    public AppSession drawer;
    public boolean headerPadding = true;
    public boolean headerDivider = true;
    public boolean selectionListShown;

    public AccountHeaderBuilder addProfile(Profile... added) {
        if (profiles == null) profiles = new ArrayList<>();
        Collections.addAll(profiles, added);
        return this;
    }

    /** With on, tapping the name area shows or hides the profile list. */
    public void handleSelectionView(Profile profile, boolean on) {
        if (accountHeader == null) return;
        if (on) {
            if (textSectionBackgroundResource > 0) {
                accountHeader.setForeground(accountHeader.getContext().getDrawable(textSectionBackgroundResource));
            }
            accountHeader.setOnClickListener(v -> toggleSelectionList());
        } else {
            accountHeader.setForeground(null);
            accountHeader.setOnClickListener(null);
        }
    }

    /** Shows the current profile and the three small ones. */
    public void updateHeader() {
        ProfileItem current = item(currentProfile);
        if (currentProfileView != null) {
            if (current != null && current.icon != null) {
                current.icon.applyTo(currentProfileView, ImageTarget.Tag.PROFILE.name());
                currentProfileView.setVisibility(View.VISIBLE);
                currentProfileView.setOnClickListener(v -> onProfileClick(v, currentProfile));
            } else {
                currentProfileView.setVisibility(View.INVISIBLE);
            }
        }
        if (currentProfileName != null) currentProfileName.setText(current != null && current.name != null ? current.name.text : "");
        if (currentProfileEmail != null) currentProfileEmail.setText(current != null && current.email != null ? current.email.text : "");
        showSmall(profileFirstView, profileFirst);
        showSmall(profileSecondView, profileSecond);
        showSmall(profileThirdView, profileThird);
        if (accountSwitcherArrow != null) {
            accountSwitcherArrow.setVisibility(profiles != null && !profiles.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void showSmall(BezelImageView view, Profile profile) {
        if (view == null) return;
        ProfileItem item = item(profile);
        if (item == null || item.icon == null) {
            view.setVisibility(View.GONE);
            view.setOnClickListener(null);
            return;
        }
        item.icon.applyTo(view, ImageTarget.Tag.PROFILE.name());
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(v -> onProfileClick(v, profile));
    }

    /** Makes the profile the current one; it swaps slots with the old current profile. */
    public void selectProfile(Profile profile) {
        if (profile == null || profile == currentProfile) {
            updateHeader();
            return;
        }
        Profile old = currentProfile;
        if (profileFirst == profile) {
            profileFirst = old;
        } else if (profileSecond == profile) {
            profileSecond = old;
        } else if (profileThird == profile) {
            profileThird = old;
        } else {
            profileThird = profileSecond;
            profileSecond = profileFirst;
            profileFirst = old;
        }
        currentProfile = profile;
        updateHeader();
    }

    void toggleSelectionList() {
        if (drawer == null) return;
        if (selectionListShown) {
            drawer.resetDrawerContent();
        } else {
            ArrayList<RowItem> rows = new ArrayList<>();
            if (profiles != null) {
                for (Profile profile : profiles) {
                    ProfileItem item = item(profile);
                    if (item == null) continue;
                    item.selected = profile == currentProfile;
                    rows.add(item);
                }
            }
            drawer.switchDrawerContent(rows);
        }
        selectionListShown = !selectionListShown;
        if (accountSwitcherArrow != null) accountSwitcherArrow.setRotation(selectionListShown ? 180f : 0f);
    }

    /** A profile was tapped in the header or in the profile list. */
    void onProfileClick(View view, Profile profile) {
        boolean current = profile == currentProfile;
        if (!current) selectProfile(profile);
        if (selectionListShown) toggleSelectionList();
        ProfileItem item = item(profile);
        boolean consumed = onAccountHeaderListener != null && item != null
                && onAccountHeaderListener.onProfileChanged(view, item, current);
        if (!consumed && drawer != null) drawer.closeDrawer();
    }

    private static ProfileItem item(Profile profile) {
        return profile instanceof ProfileItem ? (ProfileItem) profile : null;
    }
}
