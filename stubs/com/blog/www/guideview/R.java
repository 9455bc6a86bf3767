// Stand-in for guideview's R, written from this app's calls: the members the app names, as framework resources.
package com.blog.www.guideview;

public final class R {
    public static final class mipmap {
        public static final int ic_launcher = android.R.mipmap.sym_def_app_icon;
    }
}
