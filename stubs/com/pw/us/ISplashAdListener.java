// Stand-in for the bundled ad SDK (an ad service, see README): what a splash ad reports.
package com.pw.us;

public interface ISplashAdListener {
    void onShowed();

    void onClicked();
}
