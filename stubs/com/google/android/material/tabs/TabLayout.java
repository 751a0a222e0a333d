// Stand-in for Material Components' TabLayout (com.google.android.material:material): a row of selectable tabs with optional badges.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs share the width equally and never scroll, unlike Material Components, whose TabLayout is a
 * HorizontalScrollView.
 */
public class TabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        /** The tab's view. */
        public h_2 h;
        TabLayout parent;
        CharSequence text;
        int position = -1;

        public Tab setText(CharSequence text) {
            this.text = text;
            if (h != null) h.text.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            // A tab with no parent is ignored here; Material Components throws
            // IllegalArgumentException.
            if (parent != null) parent.selectTab(this);
        }
    }

    /** The view of one tab: its text, a line under it when selected, and its badge. */
    public static class h_2 extends LinearLayout {
        final TextView text;
        q6.a_2 badge;
        private final Paint indicator = new Paint();

        h_2(Context context, Tab tab) {
            super(context);
            setGravity(Gravity.CENTER);
            setWillNotDraw(false);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            text = new TextView(context);
            text.setText(tab.text);
            addView(text);
            indicator.setColor(0xFF6200EE);
            setOnClickListener(v -> tab.select());
        }

        /** Returns the tab's badge, making it on first use. */
        public static q6.a_2 a(h_2 view) {
            if (view.badge == null) {
                view.badge = new q6.a_2(view.getContext());
                view.badge.setCallback(view);
                view.invalidate();
            }
            return view.badge;
        }

        @Override
        protected boolean verifyDrawable(Drawable who) {
            return who == badge || super.verifyDrawable(who);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (isSelected()) {
                float h = 3 * getResources().getDisplayMetrics().density;
                canvas.drawRect(0, getHeight() - h, getWidth(), getHeight(), indicator);
            }
            if (badge != null && badge.isVisible()) {
                int s = badge.getIntrinsicWidth();
                int left = Math.min(text.getRight(), getWidth() - s);
                int top = Math.max(text.getTop() - s / 2, 0);
                badge.setBounds(left, top, left + s, top + s);
                badge.draw(canvas);
            }
        }
    }

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.h = new h_2(getContext(), tab);
        return tab;
    }

    public void addTab(Tab tab) {
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        // Takes over a tab from any layout; Material Components throws IllegalArgumentException
        // for a tab made by a different TabLayout.
        tab.parent = this;
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.h, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        if (setSelected) selectTab(tab);
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public Tab g(int index) {
        return getTabAt(index);
    }

    public int getSelectedTabPosition() {
        return selected != null ? selected.position : -1;
    }

    public void selectTab(Tab tab) {
        Tab previous = selected;
        if (previous == tab) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(tab);
            return;
        }
        selected = tab;
        for (Tab t : tabs) {
            t.h.setSelected(t == tab);
            t.h.text.setTypeface(null, t == tab ? Typeface.BOLD : Typeface.NORMAL);
        }
        // Each listener here hears the unselect and then the select before the next listener is
        // told; Material Components first tells every listener of the unselect, then every
        // listener of the select.
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            if (previous != null) l.onTabUnselected(previous);
            if (tab != null) l.onTabSelected(tab);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }
}
