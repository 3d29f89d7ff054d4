// Stands in for the yzq zxing scanner (com.yzq.zxinglibrary): not served, and a camera is a device. Scan settings;
// a typed code needs no beep or vibration, so CaptureActivity does not read them.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    private boolean playBeep = true;
    private boolean shake = true;

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }
}
