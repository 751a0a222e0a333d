/*
 * Static helpers that are never instantiated: a recursive view lookup by id and the default pin
 * for a search result.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;

import mapicons.PinIcons;

/**
 * View and map helpers for the destination search screen.
 */
public final class UiHelpers {

    private UiHelpers() {
    }

    /**
     * The direct or nested child of root with the id, or null; root itself is not returned.
     */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // A child's findViewById also checks the child itself, so only root is skipped.
            // Children are searched in index order and the first hit wins.
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return found;
        }
        return null;
    }

    /** The plain pin a picked search result is marked with. */
    public static PinIcons markerIcon() {
        return PinIcons.defaultIcon();
    }
}
