package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK's constants. */
public class TTAdConstant {

    public static final int INTERACTION_TYPE_BROWSER = 2;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
    public static final int TITLE_BAR_THEME_DARK = 1;
}
