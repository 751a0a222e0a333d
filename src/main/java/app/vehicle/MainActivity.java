/*
 * Hosts the navigation drawer and its vehicle switcher. setupDrawer turns a list of
 * VehiclePickerItem into account-header profiles, builds the header views by hand on an
 * AccountHeaderBuilder, then builds the drawer from fixed items whose identifiers
 * DrawerItemClickListener dispatches on. The vehicle list is shared through the static
 * VehiclePickerCache: setupDrawer stores it and onCreate reads it back. So after a profile tap
 * stores the chosen VIN and calls recreate(), the rebuilt drawer shows the same vehicles with the
 * new one selected. onCreate logs out when the session lacks an access token or user id.
 */
package app.vehicle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mikepenz.materialdrawer.icons.MaterialDrawerFont;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Stack;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.internal.VehiclePickerItem;

import app.core.SessionStore;
import app.core.VehiclePickerCache;

import app.styling.ColorValue;
import app.styling.DimenResource;
import styling.IconDrawable;

import app.badge.BadgeColor;
import app.badge.BadgeStyler;
import holder.ImageHolder;
import holder.StringHolder;

import listing.Profile;
import listing.RowItem;

import adapters.ItemsAdapter;
import adapters.ModelItemsAdapter;
import lists.MultiAdapter;

import statusbar.StatusBarHelper;
import drawerutil.ImageTarget;
import drawerutil.ScreenMetrics;
import themes.ThemeColors;

import model.ActionItem;
import model.DividerItem;
import model.NavItem;
import model.ProfileItem;
import model.ViewItem;

import base.AppCompatBaseActivity;
import navdrawer.AccountHeader;
import navdrawer.AccountHeaderBuilder;
import navdrawer.AppSession;
import navdrawer.DrawerBuilder;

@SuppressLint("Registered")
public class MainActivity extends AppCompatBaseActivity implements VehiclePickerListener {
    /**
     * Assigned only at the end of setupDrawer. onBackPressed checks it for null, and
     * DrawerItemClickListener reads it on every tap.
     */
    public AppSession drawer;
    /**
     * The profile whose VIN equals the session's selected VIN. setupDrawer does not reset it, so a
     * call in which no vehicle matches keeps the value from an earlier call.
     */
    public ProfileItem selectedProfile;

    /**
     * Adds the fragment to the contentFrame container through a BackStackRecord that is never put
     * on the back stack, so Back does not undo it. commit() lets the fragment manager run the
     * transaction later rather than at once.
     */
    public final void showFragment(Fragment newFragment) {
        FragmentManager manager = getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(manager);
        transaction.doAddOp(R.id.contentFrame, newFragment, null, 1);
        transaction.commit();
    }

    /** The vehicles and their attributes have arrived: the drawer's picker shows them. */
    @Override
    public void onVehiclesLoaded(ArrayList<VehiclePickerItem> vehicles) {
        setupDrawer(vehicles);
    }

    public final void setupDrawer(List<VehiclePickerItem> vehicles) {
        // Each item's identifier is what DrawerItemClickListener matches on: trips 7, braleRex 6,
        // myVehicle 2, alerts 3, charging 4, settings 8, about 9, logout 10, navigation 5. The
        // dashboard item, id 1, is made later together with the drawer.
        NavItem trips = new NavItem();
        trips.identifier = 7L;
        trips.withName(getString(R.string.base_trips));
        trips.selectable = true;
        trips.withIcon(R.drawable.ic_trips);
        NavItem braleRex = new NavItem();
        braleRex.identifier = 6L;
        braleRex.withName(getString(R.string.base_wakeup_time));
        braleRex.selectable = true;
        braleRex.withIcon(R.drawable.ic_wakeuptime);
        NavItem myVehicle = new NavItem();
        myVehicle.identifier = 2L;
        myVehicle.withName(getString(R.string.base_vehicle_details));
        myVehicle.selectable = true;
        myVehicle.withIcon(R.drawable.ic_car);
        NavItem alerts = new NavItem();
        alerts.identifier = 3L;
        alerts.withName(getString(R.string.base_alerts));
        alerts.selectable = true;
        alerts.withIcon(R.drawable.ic_alert);
        NavItem charging = new NavItem();
        charging.identifier = 4L;
        charging.withName(getString(R.string.base_charging));
        charging.selectable = true;
        charging.withIcon(R.drawable.ic_battery_charging);
        NavItem settings = new NavItem();
        settings.identifier = 8L;
        settings.withName(getString(R.string.base_settings));
        settings.selectable = true;
        // Settings, about and logout are selectable but have showsSelection turned off, unlike the
        // other items.
        settings.showsSelection = false;
        settings.withIcon(R.drawable.ic_settings);
        NavItem about = new NavItem();
        about.identifier = 9L;
        about.withName(getString(R.string.base_about));
        about.selectable = true;
        about.showsSelection = false;
        about.withIcon(R.drawable.ic_info);
        ActionItem logout = new ActionItem();
        logout.identifier = 10L;
        logout.withName(getString(R.string.base_logout));
        logout.selectable = true;
        logout.showsSelection = false;
        logout.withIcon(R.drawable.ic_power);
        NavItem navigation = new NavItem();
        navigation.identifier = 5L;
        navigation.withName(getString(R.string.base_navigation));
        navigation.selectable = true;
        navigation.withIcon(R.drawable.ic_navigation);

        Toolbar toolbar = findViewById(R.id.toolbar);

// Create the AccountHeader
        SessionStore session = new SessionStore(this);
        VehiclePickerCache.vehiclePickerItems = vehicles;

        AccountHeaderBuilder headerBuilder = new AccountHeaderBuilder();
        headerBuilder.activity = this;
        headerBuilder.headerBackground = new ImageHolder(R.color.colorPrimaryLight);
        // Profiles carry the VIN in email and the vehicle name in name (set in the loop below), so
        // tapping a profile stores both in the session and recreates the activity. setupDrawer
        // then runs again and marks the profile with that VIN as selected.
        headerBuilder.onAccountHeaderListener = (view, profile, current) -> {
            session.setSelectedVin(profile.email.getText());
            session.setSelectedVehicle(profile.name.getText());
            recreate();
            return false;
        };
        // A null list adds no profiles. A vehicle with no colour gets the default colours.
        try
        {
            for(VehiclePickerItem vehicle : vehicles)
            {
                ProfileItem item = new ProfileItem();
                item.name = new StringHolder(vehicle.getName());
                item.email = new StringHolder(vehicle.getVin());

                String color = "";
                // Lower-cased with Locale.ROOT so that Red or RED still match. Objects.toString
                // maps a null colour to the empty string, which falls to the default background.
                // For example, a silver vehicle gets background 999999 here and text colour 2a2d36
                // below.
                switch(Objects.toString(vehicle.getColor(), "").toLowerCase(Locale.ROOT))
                {
                    case "red":
                        color = "e91b45";
                        break;
                    case "black":
                        color = "11141b";
                        break;
                    case "blue":
                        color = "15418c";
                        break;
                    case "grey":
                        color = "474747";
                        break;
                    case "white":
                        color = "ffffff";
                        break;
                    case "silver":
                        color = "999999";
                        break;
                    default:
                        color = "2a2d36";
                        break;
                }

                String fontColor = "ffffff";
                // Only silver and white change the text colour. Black sets the same value it
                // starts with, and every other name keeps that value.
                switch(Objects.toString(vehicle.getColor(), "").toLowerCase(Locale.ROOT))
                {
                    case "black":
                        fontColor = "ffffff";
                        break;
                    case "silver":
                        fontColor = "2a2d36";
                        break;
                    case "white":
                        fontColor = "201f24";
                        break;
                }

                // The name goes into a URL query parameter, so it is URL-encoded first: My Car
                // becomes My+Car. A null name skips encoding.
                String encodedName = vehicle.getName();
                if (encodedName != null) {
                    try {
                        encodedName = URLEncoder.encode(encodedName, "UTF-8");
                    } catch (UnsupportedEncodingException ignored) {
                        // UTF-8 is always supported
                    }
                }

                // The profile icon is a remote avatar-image URL built from the encoded name and
                // the background and text colours chosen above.
                item.icon = new ImageHolder(String.format(
                        Locale.ENGLISH,
                        "https://eu.ui-avatars.com/api/?name=%s&size=256&background=%s&color=%s&uppercase=false",
                        encodedName,
                        color,
                        fontColor));
                // Objects.equals lets a null VIN match a null stored VIN. If several vehicles
                // share the stored VIN, the last one wins.
                if(Objects.equals(vehicle.getVin(), session.getSelectedVin()))
                    selectedProfile = item;
                headerBuilder.addProfile(item);
            }
        } catch (NullPointerException ignored) { }

        // headerBuilder.activity was set at the start, so this check passes in this flow. From
        // here on, headerActivity is used for inflation, resources and theme lookups.
        Activity headerActivity = headerBuilder.activity;
        if (headerActivity == null) {
            throw new RuntimeException("please pass an activity first to use this call");
        }
        // The header layout is inflated only when no container was supplied, and with no parent. A
        // root inflated this way has null LayoutParams, which the check further down allows for.
        if (headerBuilder.accountHeaderContainer == null) {
            headerBuilder.accountHeaderContainer = headerActivity.getLayoutInflater().inflate(R.layout.material_drawer_header, null, false);
        }
        headerBuilder.accountHeader = headerBuilder.accountHeaderContainer.findViewById(R.id.material_drawer_account_header);
        headerBuilder.statusBarGuideline = headerBuilder.accountHeaderContainer.findViewById(R.id.material_drawer_statusbar_guideline);
        int minHeaderHeight = headerActivity.getResources().getDimensionPixelSize(R.dimen.material_drawer_account_header_height);
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(headerActivity, true);
        // Header keeps a 16:9 ratio of the drawer width
        int headerHeight = (int) (ScreenMetrics.getDrawerWidth(headerActivity) * 0.5625);
        // With a translucent status bar, the guideline starts at the status-bar height and at
        // least minHeaderHeight must remain below it. With 180 px, a 24 px status bar and a 160 px
        // minimum, 180 - 24 = 156 is not above 160, so the height becomes 160 + 24 = 184 px.
        if (headerBuilder.translucentStatusBar) {
            headerBuilder.statusBarGuideline.setGuidelineBegin(statusBarHeight);
            if (headerHeight - statusBarHeight <= minHeaderHeight) {
                headerHeight = minHeaderHeight + statusBarHeight;
            }
        }
        // The computed height is written in turn to the container, the header view and the
        // background view, each through that view's existing LayoutParams.
        ViewGroup.LayoutParams containerParams = headerBuilder.accountHeaderContainer.getLayoutParams();
        if (containerParams != null) {
            containerParams.height = headerHeight;
            headerBuilder.accountHeaderContainer.setLayoutParams(containerParams);
        }
        View headerView = headerBuilder.accountHeaderContainer.findViewById(R.id.material_drawer_account_header);
        if (headerView != null) {
            ViewGroup.LayoutParams headerParams = headerView.getLayoutParams();
            if (headerParams != null) {
                headerParams.height = headerHeight;
                headerView.setLayoutParams(headerParams);
            }
        }
        View backgroundView = headerBuilder.accountHeaderContainer.findViewById(R.id.material_drawer_account_header_background);
        if (backgroundView != null) {
            ViewGroup.LayoutParams backgroundParams = backgroundView.getLayoutParams();
            backgroundParams.height = headerHeight;
            backgroundView.setLayoutParams(backgroundParams);
        }
        ImageView backgroundImage = headerBuilder.accountHeaderContainer.findViewById(R.id.material_drawer_account_header_background);
        ImageHolder headerBackground = headerBuilder.headerBackground;
        if (headerBackground != null) {
            headerBackground.applyTo(backgroundImage, ImageTarget.Tag.ACCOUNT_HEADER.name());
        }
        int textColor = ThemeColors.resolve(null, headerActivity, R.attr.material_drawer_header_selection_text,
                R.color.material_drawer_header_selection_text);
        int subtextColor = ThemeColors.resolve(null, headerActivity, R.attr.material_drawer_header_selection_subtext,
                R.color.material_drawer_header_selection_subtext);
        TypedValue value = new TypedValue();
        headerActivity.getTheme().resolveAttribute(com.karumi.dexter.R.attr.selectableItemBackground, value, true);
        headerBuilder.textSectionBackgroundResource = value.resourceId;
        headerBuilder.handleSelectionView(headerBuilder.currentProfile, true);
        ImageView switcherArrow = headerBuilder.accountSwitcherArrow = headerBuilder.accountHeaderContainer.findViewById(R.id.material_drawer_account_header_text_switcher);
        // The arrow icon is made square at the dropdown dimension in pixels, with bounds to match.
        // Its padding is reassigned, with a second invalidate, only when it differs, and the icon
        // is tinted with the email's subtext colour.
        IconDrawable arrowIcon = new IconDrawable(headerActivity, MaterialDrawerFont.Icon.mdf_arrow_drop_down);
        Context iconContext = arrowIcon.context;
        int arrowSize = new DimenResource(R.dimen.material_drawer_account_header_dropdown).toPixels(iconContext);
        arrowIcon.sizeX = arrowSize;
        arrowIcon.sizeY = arrowSize;
        arrowIcon.setBounds(0, 0, arrowSize, arrowSize);
        arrowIcon.invalidateSelf();
        int arrowPadding = new DimenResource(R.dimen.material_drawer_account_header_dropdown_padding).toPixels(iconContext);
        if (arrowIcon.padding != arrowPadding) {
            arrowIcon.padding = arrowPadding;
            arrowIcon.invalidateSelf();
        }
        arrowIcon.setColor(new ColorValue(subtextColor));
        switcherArrow.setImageDrawable(arrowIcon);
        headerBuilder.currentProfileView = headerBuilder.accountHeader.findViewById(R.id.material_drawer_account_header_current);
        headerBuilder.currentProfileName = headerBuilder.accountHeader.findViewById(R.id.material_drawer_account_header_name);
        headerBuilder.currentProfileEmail = headerBuilder.accountHeader.findViewById(R.id.material_drawer_account_header_email);
        headerBuilder.currentProfileName.setTextColor(textColor);
        headerBuilder.currentProfileEmail.setTextColor(subtextColor);
        headerBuilder.profileFirstView = headerBuilder.accountHeader.findViewById(R.id.material_drawer_account_header_small_first);
        headerBuilder.profileSecondView = headerBuilder.accountHeader.findViewById(R.id.material_drawer_account_header_small_second);
        headerBuilder.profileThirdView = headerBuilder.accountHeader.findViewById(R.id.material_drawer_account_header_small_third);
        // An empty list is created when no profile was added, for example when the vehicle list
        // was null. From this point profiles is never null, so the check below always passes.
        if (headerBuilder.profiles == null) {
            headerBuilder.profiles = new ArrayList<>();
        }
        ArrayList<Profile> profiles = headerBuilder.profiles;
        if (profiles != null) {
            Profile currentProfile = headerBuilder.currentProfile;
            if (currentProfile == null) {
                // Fill the current and the three small profile slots with the first selectable profiles
                int size = profiles.size();
                int found = 0;
                // found counts the selectable profiles seen so far, and only counts 0 to 3 fill a
                // slot, and only a slot that is still empty. Example: with A, B, C, D, E, F where
                // B is not selectable, A becomes current, the three small slots get C, D and E,
                // and F is left out.
                for (int index = 0; index < size; index++) {
                    if (profiles.size() > index && profiles.get(index).isSelectable()) {
                        if (found == 0 && headerBuilder.currentProfile == null) {
                            headerBuilder.currentProfile = profiles.get(index);
                        } else if (found == 1 && headerBuilder.profileFirst == null) {
                            headerBuilder.profileFirst = profiles.get(index);
                        } else if (found == 2 && headerBuilder.profileSecond == null) {
                            headerBuilder.profileSecond = profiles.get(index);
                        } else if (found == 3 && headerBuilder.profileThird == null) {
                            headerBuilder.profileThird = profiles.get(index);
                        }
                        found++;
                    }
                }
            } else {
                // Keep profiles in their previous slots and fill free slots with the others
                Profile[] previous = {currentProfile, headerBuilder.profileFirst, headerBuilder.profileSecond, headerBuilder.profileThird};
                // kept[i] receives a selectable profile that was shown in slot i before. remaining
                // collects the other selectable profiles in list order, so pops return the last of
                // them first.
                Profile[] kept = new Profile[4];
                Stack<Profile> remaining = new Stack<>();
                int size = profiles.size();
                for (int index = 0; index < size; index++) {
                    Profile profile = profiles.get(index);
                    if (profile.isSelectable()) {
                        boolean wasShown = false;
                        for (int slot = 0; slot <= 3; slot++) {
                            if (previous[slot] == profile) {
                                kept[slot] = profile;
                                wasShown = true;
                                break;
                            }
                        }
                        if (!wasShown) {
                            remaining.push(profile);
                        }
                    }
                }
                Stack<Profile> ordered = new Stack<>();
                // Each slot takes its kept profile, or else the top of remaining. A slot with
                // neither is skipped, so later profiles move up. Example: before, A was current
                // and B first, and now the selectable list is A, C, D. Then kept is {A, -, -, -},
                // remaining pops D then C, and ordered is A, D, C.
                for (int slot = 0; slot <= 3; slot++) {
                    Profile profile = kept[slot];
                    if (profile != null) {
                        ordered.push(profile);
                    } else if (!remaining.isEmpty()) {
                        ordered.push(remaining.pop());
                    }
                }
                // ordered would pop its last slot first, so it is reversed to pop in slot order.
                // Continuing the example, current becomes A, first D, second C and third null.
                Stack<Profile> reversed = new Stack<>();
                while (!ordered.empty()) {
                    reversed.push(ordered.pop());
                }
                if (reversed.isEmpty()) {
                    headerBuilder.currentProfile = null;
                } else {
                    headerBuilder.currentProfile = reversed.pop();
                }
                if (reversed.isEmpty()) {
                    headerBuilder.profileFirst = null;
                } else {
                    headerBuilder.profileFirst = reversed.pop();
                }
                if (reversed.isEmpty()) {
                    headerBuilder.profileSecond = null;
                } else {
                    headerBuilder.profileSecond = reversed.pop();
                }
                if (reversed.isEmpty()) {
                    headerBuilder.profileThird = null;
                } else {
                    headerBuilder.profileThird = reversed.pop();
                }
            }
        }
        headerBuilder.updateHeader();
        // The header is placed only when the builder already has a drawer. The drawer's header
        // adapter is cleared from its pre-item count (0 without an owner), the container is added
        // as one ViewItem, and the list's top padding is set to 0. The branches differ only in
        // position: TOP when headerPadding is set, NONE otherwise.
        AppSession headerDrawer = headerBuilder.drawer;
        if (headerDrawer != null) {
            View container = headerBuilder.accountHeaderContainer;
            DrawerBuilder headerDrawerBuilder = headerDrawer.drawerBuilder;
            ModelItemsAdapter headerModel = headerDrawerBuilder.headerAdapter;
            MultiAdapter owner = headerModel.owner;
            int preItemCount = owner != null ? owner.getPreItemCountByOrder(headerModel.order) : 0;
            headerModel.items.clear(preItemCount);
            ItemsAdapter headerItems = headerDrawerBuilder.headerAdapter;
            boolean headerPadding = headerBuilder.headerPadding;
            boolean headerDivider = headerBuilder.headerDivider;
            if (headerPadding) {
                ViewItem headerItem = new ViewItem();
                headerItem.view = container;
                headerItem.divider = headerDivider;
                headerItem.height = null;
                headerItem.position = ViewItem.Position.TOP;
                headerItems.add(new RowItem[]{headerItem});
            } else {
                ViewItem headerItem = new ViewItem();
                headerItem.view = container;
                headerItem.divider = headerDivider;
                headerItem.height = null;
                headerItem.position = ViewItem.Position.NONE;
                headerItems.add(new RowItem[]{headerItem});
            }
            headerDrawerBuilder.getRecyclerView().setPadding(headerDrawerBuilder.getRecyclerView().getPaddingLeft(), 0,
                    headerDrawerBuilder.getRecyclerView().getPaddingRight(), headerDrawerBuilder.getRecyclerView().getPaddingBottom());
        }
        headerBuilder.activity = null;
        AccountHeader headerResult = new AccountHeader(headerBuilder);
        ProfileItem selected = selectedProfile;
        // Nothing is selected when no vehicle has matched in this call or an earlier one. The
        // drawer's own selection changes too, but only when a drawer is attached and
        // selectionListShown is set.
        if (selected != null) {
            headerBuilder.selectProfile(selected);
            AppSession selectionDrawer = headerBuilder.drawer;
            if (selectionDrawer != null && headerBuilder.selectionListShown) {
                selectionDrawer.setSelection(selected.identifier);
            }
        }

// Create the Drawer
        DrawerBuilder builder = new DrawerBuilder();
        builder.rootView = findViewById(android.R.id.content);
        builder.activity = this;
        builder.layoutManager = new LinearLayoutManager(1);
        builder.toolbar = toolbar;
        builder.selectedItemIdentifier = -1L;
        builder.accountHeader = headerResult;
        builder.translucentStatusBar = false;
        NavItem dashboard = new NavItem();
        dashboard.identifier = 1L;
        dashboard.withName(getString(R.string.base_dashboard));
        dashboard.selectable = true;
        dashboard.withIcon(R.drawable.ic_dashboard);
        // Only the alerts item has a badge style. One BadgeColor holding Color.WHITE goes to
        // dotStyle, and another holding the colorAccent resource goes to badgeStyle.
        BadgeStyler alertsBadge = new BadgeStyler();
        BadgeColor badgeTextColor = new BadgeColor();
        badgeTextColor.color = Color.WHITE;
        alertsBadge.dotStyle = badgeTextColor;
        BadgeColor badgeColor = new BadgeColor();
        badgeColor.colorRes = R.color.colorAccent;
        alertsBadge.badgeStyle = badgeColor;
        alerts.badgeStyle = alertsBadge;
        // Items are added to the item adapter in this order. The two DividerItem rows get no
        // identifier here, and logout is an ActionItem rather than a NavItem.
        RowItem[] items = {
                dashboard,
                myVehicle,
                alerts,
                charging,
                navigation,
                braleRex,
                trips,
                new DividerItem(),
                settings,
                about,
                new DividerItem(),
                logout
        };
        builder.itemAdapter.add(items);
        // Both listeners are set before build(). Taps reach the drawer through the drawer field,
        // which is assigned on the next line.
        builder.selectionCallback = new BackNavigationListener(this);
        builder.onDrawerItemClickListener = new DrawerItemClickListener(this);
        drawer = builder.build();
        // The intent extra selected_drawer_item picks the item to select. If extras exist but lack
        // that key, 1 is used, which is the dashboard's identifier. With no extras at all,
        // setSelection is not called.
        if(getIntent().getExtras() != null)
            drawer.setSelection(getIntent().getExtras().getInt("selected_drawer_item", 1));
    }

    @Override
    public final void onBackPressed() {
        // When a drawer exists and the DrawerLayout's z query for the drawer gravity returns true,
        // Back calls the layout's c method instead of the default handling.
        if (drawer != null && drawer.drawerBuilder.getDrawerLayout().z(drawer.drawerBuilder.drawerGravity)) {
            drawer.drawerBuilder.getDrawerLayout().c(drawer.drawerBuilder.drawerGravity);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        // If the cache holds null, the header is built with no profiles, because the
        // NullPointerException in setupDrawer's loop is caught.
        List<VehiclePickerItem> vehicles = VehiclePickerCache.vehiclePickerItems;

        setupDrawer(vehicles);

        SessionStore session = new SessionStore(this);
        if(session.getAccessToken().isEmpty() ||
            session.getUserId().isEmpty()) {
            new SessionStore(this).logout(this);
        }
    }
}
