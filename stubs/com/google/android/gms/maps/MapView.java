// Stand-in for the Google Maps renderer, which is not rebuilt: a plain view that records what the
// map is given (markers, lines, camera, my location) and draws markers and lines as points scaled to
// the camera's region, or to the points themselves before any camera move.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import mapdelegate.CameraUpdateFactoryDelegate.Move;
import mapmodel.LineOptions;
import mapmodel.MapStyle;
import mapmodel.MarkerOptions;
import wrapper.ObjectWrapper;

public class MapView extends View implements g6.b_2 {

    public final List<MarkerOptions> markers = new ArrayList<>();
    public final List<LineOptions> lines = new ArrayList<>();
    public boolean myLocationEnabled;
    public LatLng cameraTarget;
    public float cameraZoom = 2.0F;
    public LatLngBounds cameraBounds;
    public int cameraPadding;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
    }

    @Override
    public void clear() {
        markers.clear();
        lines.clear();
        invalidate();
    }

    @Override
    public void setUpView() {
    }

    @Override
    public void setUpControls() {
    }

    @Override
    public boolean setMapStyle(MapStyle style) {
        // The style is ignored and success is always reported, while GoogleMap.setMapStyle returns
        // false when the style cannot be parsed.
        return true;
    }

    @Override
    public void enableMyLocation() {
        // This only sets a flag, with no location dot drawn and no permission check, while
        // GoogleMap.setMyLocationEnabled throws SecurityException without location permission.
        myLocationEnabled = true;
    }

    @Override
    public Object addLine(LineOptions line) {
        lines.add(line);
        invalidate();
        return line;
    }

    public MarkerOptions addMarker(MarkerOptions marker) {
        markers.add(marker);
        invalidate();
        return marker;
    }

    @Override
    public void moveCamera(q5.b_2 update) {
        apply(update);
        invalidate();
    }

    @Override
    public void animateCamera(q5.b_2 update) {
        // The camera jumps at once with no animation, unlike GoogleMap.animateCamera.
        apply(update);
        invalidate();
    }

    @Override
    public void H(q5.b_2 update) {
        animateCamera(update);
    }

    private void apply(q5.b_2 update) {
        Move move = (Move) ((ObjectWrapper) update).value;
        if (move.bounds != null) {
            cameraBounds = move.bounds;
            cameraPadding = move.padding;
            cameraTarget = move.bounds.getCenter();
        } else if (move.target != null) {
            cameraBounds = null;
            cameraTarget = move.target;
            cameraZoom = move.zoom;
        } else {
            if (cameraBounds != null) {
                double span = Math.max(1e-6, cameraBounds.northeast.longitude - cameraBounds.southwest.longitude);
                cameraZoom = (float) (Math.log(360.0 / span) / Math.log(2));
                cameraBounds = null;
            }
            cameraZoom = Math.max(2.0F, Math.min(21.0F, cameraZoom + move.zoomBy));
        }
    }

    /** The shown region as {west, south, east, north}, or null when there is nothing to show. */
    private double[] region() {
        int width = Math.max(1, getWidth()), height = Math.max(1, getHeight());
        if (cameraBounds != null) {
            double padX = (cameraBounds.northeast.longitude - cameraBounds.southwest.longitude) * cameraPadding / width;
            double padY = (cameraBounds.northeast.latitude - cameraBounds.southwest.latitude) * cameraPadding / height;
            return widen(cameraBounds.southwest.longitude - padX, cameraBounds.southwest.latitude - padY,
                    cameraBounds.northeast.longitude + padX, cameraBounds.northeast.latitude + padY);
        }
        if (cameraTarget != null) {
            double lngSpan = 360.0 / Math.pow(2, cameraZoom);
            double latSpan = lngSpan * height / width;
            return new double[]{cameraTarget.longitude - lngSpan / 2, cameraTarget.latitude - latSpan / 2,
                    cameraTarget.longitude + lngSpan / 2, cameraTarget.latitude + latSpan / 2};
        }
        double west = Double.MAX_VALUE, south = Double.MAX_VALUE, east = -Double.MAX_VALUE, north = -Double.MAX_VALUE;
        List<LatLng> points = new ArrayList<>();
        for (MarkerOptions marker : markers) if (marker.latLng != null) points.add(marker.latLng);
        for (LineOptions line : lines) points.addAll(line.points);
        if (points.isEmpty()) return null;
        for (LatLng p : points) {
            west = Math.min(west, p.longitude);
            east = Math.max(east, p.longitude);
            south = Math.min(south, p.latitude);
            north = Math.max(north, p.latitude);
        }
        double padX = (east - west) * 0.1, padY = (north - south) * 0.1;
        return widen(west - padX, south - padY, east + padX, north + padY);
    }

    private static double[] widen(double west, double south, double east, double north) {
        if (east - west < 1e-4) { west -= 0.005; east += 0.005; }
        if (north - south < 1e-4) { south -= 0.005; north += 0.005; }
        return new double[]{west, south, east, north};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFE8E4DA);
        double[] r = region();
        if (r == null) return;
        float w = getWidth(), h = getHeight();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (LineOptions line : lines) {
            Path path = new Path();
            for (int i = 0; i < line.points.size(); i++) {
                LatLng p = line.points.get(i);
                // Points are placed linearly in longitude and latitude across the region, not in
                // the Web Mercator projection the real map uses, so shapes far from the equator
                // are stretched differently.
                float x = (float) ((p.longitude - r[0]) / (r[2] - r[0]) * w);
                float y = (float) ((r[3] - p.latitude) / (r[3] - r[1]) * h);
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            paint.setColor(line.color);
            paint.setStrokeWidth(line.width);
            canvas.drawPath(path, paint);
        }
        float radius = 12 * getResources().getDisplayMetrics().density;
        paint.setTextSize(radius * 1.2F);
        for (MarkerOptions marker : markers) {
            if (marker.latLng == null) continue;
            float x = (float) ((marker.latLng.longitude - r[0]) / (r[2] - r[0]) * w);
            float y = (float) ((r[3] - marker.latLng.latitude) / (r[3] - r[1]) * h);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.HSVToColor(new float[]{marker.icon != null ? marker.icon.hue : 0.0F, 0.9F, 0.9F}));
            canvas.drawCircle(x, y - radius, radius, paint);
            // Titles are always drawn beside the dot, while the real map shows a marker's title
            // only in its info window.
            if (marker.getTitle() != null) {
                paint.setColor(Color.BLACK);
                canvas.drawText(marker.getTitle(), x + radius * 1.3F, y - radius / 2, paint);
            }
        }
    }
}
