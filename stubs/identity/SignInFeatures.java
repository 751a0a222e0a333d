// Stand-in for Play services' Identity features: the one-tap sign-in feature.
package identity;

import common.Feature;

public final class SignInFeatures {

    public static final Feature SIGN_IN = new Feature();
}
