// Click handlers told apart by kind. Case 1 shows the About screen's copyright line as a toast.
package clicklisteners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class CopyrightClickListener implements View.OnClickListener {

    /**
     * Case 1 casts this to a Context for the toast, so it must be one.
     */
    private final Object owner;
    private final int kind;
    /**
     * The toast text, which must be a String or the cast fails.
     */
    private final Object value;

    public CopyrightClickListener(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                // The clicked view is not used; the text comes only from the value given at
                // construction.
                Toast.makeText((Context) owner, (String) value, Toast.LENGTH_SHORT).show();
                break;
            default:
                // Any kind other than 1 throws on click.
                throw new IllegalStateException("CopyrightClickListener case " + kind);
        }
    }
}
