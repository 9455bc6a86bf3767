// Stand-in for ImagePicker's R, written from this app's calls: the members the app names, as framework resources.
package com.lzy.imagepicker;

public final class R {
    public static final class color {
        public static final int black = android.R.color.black;
    }
}
