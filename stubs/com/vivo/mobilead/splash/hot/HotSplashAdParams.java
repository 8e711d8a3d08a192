// Stand-in for the vivo ad SDK: hot splash parameters, the splash's without a position id.
package com.vivo.mobilead.splash.hot;

import com.vivo.mobilead.splash.SplashAdParams;

public class HotSplashAdParams extends SplashAdParams {

    public static class Builder extends SplashAdParams.Builder {
        public Builder() {
            super(new HotSplashAdParams());
        }

        @Override
        public HotSplashAdParams build() {
            return (HotSplashAdParams) params;
        }
    }
}
