// Stands in for the AMap 3D map SDK (com.amap.api.maps): its renderer is native code. Kept in memory, nothing drawn.
// Camera moves call onCameraChange and then onCameraChangeFinish (after the duration for animateCamera).
package com.amap.api.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final View view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Projection projection = new Projection(this);
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private OnCameraChangeListener cameraListener;
    private OnMapLoadedListener loadedListener;
    private OnMapClickListener clickListener;
    private LocationSource locationSource;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled, loaded, animating;
    private CancelableCallback animationCallback;
    private final Runnable endAnimation = new Runnable() {
        @Override
        public void run() {
            CancelableCallback callback = animationCallback;
            animating = false;
            animationCallback = null;
            finishMove();
            if (callback != null) callback.onFinish();
        }
    };
    private final LocationSource.OnLocationChangedListener locationListener = new LocationSource.OnLocationChangedListener() {
    };

    AMap(View view) {
        this.view = view;
    }

    int width() {
        return view.getWidth();
    }

    int height() {
        return view.getHeight();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    /** Called once, after the map view is first laid out. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /** Turning it on activates the location source, turning it off deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled != myLocationEnabled && locationSource != null) {
            if (enabled) locationSource.activate(locationListener);
            else locationSource.deactivate();
        }
        myLocationEnabled = enabled;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(projection, options);
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.applyTo(camera));
        finishMove();
    }

    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        setCamera(update.applyTo(camera));
        animating = true;
        animationCallback = callback;
        main.postDelayed(endAnimation, durationMs);
    }

    /** Moves the camera, cutting short a running animation (its callback hears onCancel). */
    void setCamera(CameraPosition position) {
        if (animating) {
            main.removeCallbacks(endAnimation);
            animating = false;
            CancelableCallback callback = animationCallback;
            animationCallback = null;
            if (callback != null) callback.onCancel();
        }
        camera = position;
        if (cameraListener != null) cameraListener.onCameraChange(camera);
    }

    void finishMove() {
        if (cameraListener != null) cameraListener.onCameraChangeFinish(camera);
    }

    void click(Point point) {
        if (clickListener != null) clickListener.onMapClick(projection.fromScreenLocation(point));
    }

    void laidOut() {
        if (loaded) return;
        loaded = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (loadedListener != null) loadedListener.onMapLoaded();
            }
        });
    }

    void destroy() {
        setMyLocationEnabled(false);
        main.removeCallbacks(endAnimation);
        animating = false;
    }
}
