// Stand-in for the vivo ad SDK: the splash's error.
package com.vivo.ad.model;

import com.vivo.mobilead.unified.base.VivoAdError;

public class AdError extends VivoAdError {
    public AdError(int code, String msg) {
        super(code, msg);
    }

    public String getErrorMsg() {
        return getMsg();
    }
}
