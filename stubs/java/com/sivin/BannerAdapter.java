// Stands in for com.sivin Banner (not served): supplies the banner's items and binds each page's image and tip.
package com.sivin;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public abstract class BannerAdapter<T> {
    final List<T> data;

    public BannerAdapter(List<T> data) {
        this.data = data;
    }

    protected abstract void bindTips(TextView tv, T t);

    protected abstract void bindImage(ImageView imageView, T t);
}
