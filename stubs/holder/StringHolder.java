// Stand-in for MaterialDrawer's StringHolder (com.mikepenz:materialdrawer); app.style.TextHolder is its other name.
package holder;

import app.style.TextHolder;

public class StringHolder extends TextHolder {

    public StringHolder(String text) {
        super(text);
    }

    public String getText() {
        return text != null ? text.toString() : null;
    }
}
