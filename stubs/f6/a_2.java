// Stand-in for Google Maps' MapsInitializer (short name); see mapsinit.MapsSetup.
package f6;

import android.content.Context;

import mapsinit.MapsSetup;

public class a_2 extends MapsSetup {

    public enum a_3 { LEGACY, LATEST }

    public static int a(Context context, a_3 renderer, b_2 listener) {
        return initialize(context, RendererType.valueOf(renderer.name()), listener);
    }
}
