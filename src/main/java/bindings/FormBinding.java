/*
 * Holds the views of an editing form: an image, a container, a button, a checkbox, a dropdown and
 * a text input. The constructor stores each view under its own field and also under a second name.
 * root, nameInput, destinationLayout and favoriteCheck are the same objects as rootView, input,
 * container and checkBox.
 */
package bindings;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class FormBinding {
    public final ConstraintLayout rootView;

    public final Button button;

    public final CheckBox checkBox;

    public final ConstraintLayout container;

    public final AutoCompleteTextView dropdown;

    public final ImageView image;

    public final TextInputEditText input;

    /** The same views under the names the screens use. */
    public final ConstraintLayout root;
    public final TextInputEditText nameInput;
    public final ConstraintLayout destinationLayout;
    public final CheckBox favoriteCheck;

    /**
     * rootView and container are both ConstraintLayout, so swapping them compiles without error.
     * That would make root and destinationLayout point at the wrong layout.
     */
    public FormBinding(ConstraintLayout rootView, ImageView image, ConstraintLayout container,
            Button button, CheckBox checkBox, AutoCompleteTextView dropdown,
            TextInputEditText input) {
        this.rootView = rootView;
        this.button = button;
        this.checkBox = checkBox;
        this.container = container;
        this.dropdown = dropdown;
        this.image = image;
        this.input = input;
        this.root = rootView;
        this.nameInput = input;
        this.destinationLayout = container;
        this.favoriteCheck = checkBox;
    }
}
