package app.selection;

import ka.b_2;
import ka.d_2;

public final class SelectExtensionFactory implements na.a_2 {

    @Override
    public d_2 a(b_2 fastAdapter) {
        return new SelectExtension<>(fastAdapter);
    }

    @Override
    public Class<SelectExtension<?>> b() {
        // The double cast is needed because a class literal cannot carry the wildcard type
        // argument.
        return (Class<SelectExtension<?>>) (Class) SelectExtension.class;
    }

}
