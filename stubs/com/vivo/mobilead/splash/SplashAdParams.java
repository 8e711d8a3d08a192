// Stand-in for the vivo ad SDK: splash parameters (the hot splash's too).
package com.vivo.mobilead.splash;

import android.view.View;

import com.vivo.mobilead.model.BackUrlInfo;

public class SplashAdParams {
    public String positionId;
    public int fetchTimeout;
    public String appTitle;
    public String appDesc;
    public BackUrlInfo backUrlInfo;
    public int orientation;
    public boolean supportCustomView;
    public int bottomLayoutId;
    public View bottomView;

    public static class Builder {
        protected final SplashAdParams params;

        public Builder(String positionId) {
            this(new SplashAdParams());
            params.positionId = positionId;
        }

        protected Builder(SplashAdParams params) {
            this.params = params;
        }

        /**
         * The stub's splash ads never read this timeout, whereas the real SDK uses it to cap how
         * long fetching the splash may take.
         */
        public Builder setFetchTimeout(int fetchTimeout) {
            params.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            params.appTitle = appTitle;
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            params.appDesc = appDesc;
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            params.backUrlInfo = backUrlInfo;
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            params.orientation = orientation;
            return this;
        }

        public Builder setSupportCustomView(boolean supportCustomView) {
            params.supportCustomView = supportCustomView;
            return this;
        }

        public Builder addCustomSplashBottomView(int layoutId) {
            params.bottomLayoutId = layoutId;
            return this;
        }

        public Builder addCustomSplashBottomView(View view) {
            params.bottomView = view;
            return this;
        }

        public SplashAdParams build() {
            return params;
        }
    }
}
