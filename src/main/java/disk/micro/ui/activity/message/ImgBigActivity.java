/*
 * Displays one image: initView reads the "url" extra from the starting intent, has GlideUtils load
 * it into the PhotoView img, then calls enable() so that view responds to zoom gestures;
 * getLayoutId supplies the layout holding bg, img and parent.
 */
package disk.micro.ui.activity.message;

import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.bm.library.PhotoView;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.GlideUtils;

/**
 * 图片
 *
 */
public class ImgBigActivity extends BaseActivity {
    private String url;
    @Bind(R.id.bg)
    ImageView bg;
    @Bind(R.id.img)
    PhotoView img;
    @Bind(R.id.parent)
    FrameLayout parent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_imgbig;
    }

    @Override
    public void initView() {
        String url = getIntent().getStringExtra("url");
        GlideUtils.loadImg(this, url, img);
        img.enable();
    }
}
