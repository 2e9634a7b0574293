/*
 * Holds integer codes for view background styles and for view transitions, each group numbered
 * from zero. The two annotations mark where those codes are expected and are kept only in source.
 */
package com.galvalor.platformclops;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Constants {

    public static final int VIEW_TYPE_FULLSCREEN_TRANSPARENT_BACKGROUND = 0;
    public static final int VIEW_TYPE_FULLSCREEN_BLACK_OLIVE_BACKGROUND = 1;
    public static final int VIEW_TYPE_FULLSCREEN_WHITE_BACKGROUND = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {}

    public static final int VIEW_TRANSITION_NONE = 0;
    public static final int VIEW_TRANSITION_SLIDE_IN_LEFT = 1;
    public static final int VIEW_TRANSITION_SLIDE_IN_RIGHT = 2;
    public static final int VIEW_TRANSITION_SLIDE_OUT_LEFT = 3;
    public static final int VIEW_TRANSITION_SLIDE_OUT_RIGHT = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewTransition {}
}
