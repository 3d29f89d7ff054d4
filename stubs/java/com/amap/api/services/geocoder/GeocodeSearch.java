// Stands in for the AMap search SDK (com.amap.api.services): a web service; hands on to android.location.Geocoder.
// The answer is posted to the main thread: code 1000 with the address (empty when none is known), or 1802 when the
// geocoding service failed.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        main.post(new Runnable() {
            @Override
            public void run() {
                String text = "";
                int code = 1000;
                try {
                    List<Address> found = Geocoder.isPresent() ? new Geocoder(context)
                            .getFromLocation(query.point.getLatitude(), query.point.getLongitude(), 1) : null;
                    if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                        text = found.get(0).getAddressLine(0);
                    }
                } catch (IOException e) {
                    code = 1802;
                }
                if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(text)), code);
            }
        });
    }
}
