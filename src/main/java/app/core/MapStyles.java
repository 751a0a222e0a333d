/*
 * Applies the user's chosen map style. The "map_style" preference picks a raw JSON resource, which
 * is read fully into a UTF-8 string, wrapped in a MapStyle and set on the map delegate held by the
 * MapHolder. The default style leaves the map as it is.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.os.RemoteException;
import android.util.Log;

import io.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import no.zenroro.wattcat.R;

import map.MapHolder;
import mapcore.MapDelegate;
import mapmodel.MapRemoteException;
import mapmodel.MapStyle;

public final class MapStyles {

    public static void applyMapStyle(SessionStore session, MapHolder holder, Context context) {
        // When the preference is unset or equals "default", the method returns without reading any
        // resource.
        if (!session.prefs.getString("map_style", "default").equals("default")) {
            int ipaceStyle;
            try {
                String mapStyle = session.prefs.getString("map_style", "default");
                // Any name other than green, darkmodern and winter falls back to this style.
                ipaceStyle = R.raw.mapstyle_apple;
                switch (mapStyle) {
                    case "green":
                        ipaceStyle = R.raw.mapstyle_green_minimalism;
                        break;
                    case "darkmodern":
                        ipaceStyle = R.raw.mapstyle_dark_modern;
                        break;
                    case "winter":
                        ipaceStyle = R.raw.mapstyle_winter;
                        break;
                }
            } catch (Resources.NotFoundException e) {
                Log.e("WattCat", "Can't find style. Error: ", e);
                ipaceStyle = R.raw.mapstyle_apple;
            }
            InputStream inputStream = context.getResources().openRawResource(ipaceStyle);

            MapStyle mapStyleOptions;
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                try {
                    // Reads in chunks of up to 1024 bytes until read returns -1; a 2500-byte file
                    // therefore takes at least three reads.
                    while (true) {
                        int len = inputStream.read(buf, 0, buf.length);
                        if (len == -1) {
                            break;
                        }
                        byteArrayOutputStream.write(buf, 0, len);
                    }
                    StreamUtils.closeQuietly(inputStream);
                    // Closing a ByteArrayOutputStream has no effect, so its bytes are still
                    // available on the next line.
                    StreamUtils.closeQuietly(byteArrayOutputStream);
                    mapStyleOptions = new MapStyle(new String(byteArrayOutputStream.toByteArray(), "UTF-8"));
                } catch (Throwable th) {
                    StreamUtils.closeQuietly(inputStream);
                    StreamUtils.closeQuietly(byteArrayOutputStream);
                    throw th;
                }
            } catch (IOException e) {
                // Read errors surface as Resources.NotFoundException naming the resource id that
                // failed.
                throw new Resources.NotFoundException("Failed to read resource " + ipaceStyle + ": " + e.toString());
            }

            try {
                ((MapDelegate) holder.delegate).setMapStyle(mapStyleOptions);
            } catch (RemoteException e) {
                // A remote failure while setting the style is rethrown wrapped in
                // MapRemoteException.
                throw new MapRemoteException(e);
            }
        }
    }
}
