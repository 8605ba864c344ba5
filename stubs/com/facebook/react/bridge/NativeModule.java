// Stand-in for React Native's Java bridge (see README): a module that JS reaches by its name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
