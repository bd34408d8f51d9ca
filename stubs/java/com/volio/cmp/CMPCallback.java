// Stand-in for the maker's consent library com.volio.cmp (not served).
package com.volio.cmp;

public interface CMPCallback {
    void onShowAd();

    void onChangeScreen();
}
