// Stands in for the AMap search SDK (com.amap.api.services): a web service; hands on to android.location.Geocoder.
// Suggestions are posted to the main thread with code 1000 (an empty list when nothing matches), or 1802 when the
// geocoding service failed.
package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private static final int MAX_TIPS = 10;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Context context;
    private final InputtipsQuery query;
    private final Handler main = new Handler(Looper.getMainLooper());
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        main.post(new Runnable() {
            @Override
            public void run() {
                List<Tip> tips = new ArrayList<>();
                int code = 1000;
                // Geocoder takes no city, so the city is put in front of the keyword unless the
                // keyword already contains it: city 杭州 with keyword 西湖 searches 杭州西湖, while
                // keyword 杭州西湖 is searched as typed.
                String name = TextUtils.isEmpty(query.city) || query.keyword.contains(query.city)
                        ? query.keyword : query.city + query.keyword;
                try {
                    List<Address> found = Geocoder.isPresent() ? new Geocoder(context).getFromLocationName(name, MAX_TIPS) : null;
                    if (found != null) {
                        for (Address a : found) tips.add(new Tip(a));
                    }
                } catch (IOException e) {
                    code = 1802;
                }
                if (listener != null) listener.onGetInputtips(tips, code);
            }
        });
    }
}
