// Stand-in for Genius UI's R, written from this app's calls: the members the app names, as framework resources.
package net.qiujuer.genius.ui;

public final class R {
    public static final class color {
        /** Clear. */
        public static final int trance = android.R.color.transparent;
    }
}
