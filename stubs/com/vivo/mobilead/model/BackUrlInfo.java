// Stand-in for the vivo ad SDK: the deep-link return address, kept and not used.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public final String url;
    public final String btnName;

    public BackUrlInfo(String url, String btnName) {
        this.url = url;
        this.btnName = btnName;
    }
}
