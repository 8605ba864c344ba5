// Stand-in for React Native's Java bridge (see README): makes the native views of one JS component.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    /** The host makes each view of this component through here. */
    public T createView(ThemedReactContext reactContext) {
        return createViewInstance(reactContext);
    }
}
