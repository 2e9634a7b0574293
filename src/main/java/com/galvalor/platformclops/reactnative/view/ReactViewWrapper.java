/*
 * Holds a React root view together with the component name, view type, transition and initial
 * props it was created with, exposing them only through getters; ReactNativeViewManager keeps one
 * and reads these values when presenting the view.
 */
package com.galvalor.platformclops.reactnative.view;

import android.os.Bundle;

import com.facebook.react.ReactRootView;

public class ReactViewWrapper {
    private ReactRootView reactRootView;
    private String componentName;
    private int viewType;
    private int viewTransition;
    private Bundle initProps;

    /**
     * Argument order differs from field order: the root view comes fourth, after the two ints.
     */
    public ReactViewWrapper(String componentName, int viewType, int viewTransition, ReactRootView reactRootView, Bundle initProps) {
        this.componentName = componentName;
        this.viewType = viewType;
        this.viewTransition = viewTransition;
        this.reactRootView = reactRootView;
        this.initProps = initProps;
    }

    public ReactRootView getReactRootView() {
        return this.reactRootView;
    }

    public int getViewType() {
        return this.viewType;
    }

    public int getViewTransition() {
        return this.viewTransition;
    }

    public String getComponentName() {
        return this.componentName;
    }

    public Bundle getInitProps() {
        return this.initProps;
    }
}
