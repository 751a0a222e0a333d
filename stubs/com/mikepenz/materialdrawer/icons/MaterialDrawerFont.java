// Stand-in for MaterialDrawer's icon font (com.mikepenz:materialdrawer-iconics): the icons it names, drawn by styling.IconDrawable.
package com.mikepenz.materialdrawer.icons;

public final class MaterialDrawerFont {
    public enum Icon { mdf_arrow_drop_down, mdf_arrow_drop_up, mdf_person }

    private MaterialDrawerFont() {
    }
}
