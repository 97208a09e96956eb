// Stand-in for the Banner library's BannerConfig: the indicator style and position values.
package com.youth.banner;

public class BannerConfig {

    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
}
