/*
 * Creates a SelectExtension for a given MultiAdapter and reports SelectExtension's class as the
 * extension type.
 */
package app.selection;

import lists.MultiAdapter;
import ka.d_2;

public final class SelectExtensionFactory implements na.a_2 {

    @Override
    public d_2 a(MultiAdapter fastAdapter) {
        return new SelectExtension<>(fastAdapter);
    }

    @Override
    public Class<SelectExtension<?>> b() {
        // Casting through the raw Class is needed because a class literal cannot carry the
        // wildcard type argument.
        return (Class<SelectExtension<?>>) (Class) SelectExtension.class;
    }

}
