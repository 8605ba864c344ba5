// Stand-in for React Native's Java bridge (see README): a view manager of views without children from JS.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}
