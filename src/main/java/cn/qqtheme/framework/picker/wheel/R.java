package cn.qqtheme.framework.picker.wheel;

public final class R {
    public static final class style {
        public static final int Animation_Popup = 2131361956;
    }
}
