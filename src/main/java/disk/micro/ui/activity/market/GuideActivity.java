/*
 * Steps through the guide pictures with one index: initView shows entry 0, and each tap advances
 * the index, so taps drive both the display and the closing.
 */
package disk.micro.ui.activity.market;

import android.view.View;
import android.widget.ImageView;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.entity.NewHandData;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.GlideUtils;

/**
 * The beginner's guide of the market tab: the server's guide pictures ("imgdata", a
 * NewHandData) one at a time; a tap shows the next and the last one closes the guide.
 */
public class GuideActivity extends BaseActivity {
    private ImageView imgGuide;
    private String[] pictures;
    private int index;

    @Override
    public int getLayoutId() {
        return R.layout.activity_market_guide;
    }

    @Override
    public void initView() {
        imgGuide = (ImageView) findViewById(R.id.img_guide);
        pictures = ((NewHandData) getIntent().getParcelableExtra("imgdata")).getPiclist();
        showPicture();
    }

    @Override
    public void setListener() {
        imgGuide.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        index++;
        showPicture();
    }

    private void showPicture() {
        // With three pictures, taps one and two show pictures 1 and 2 and the third tap closes. An
        // empty array closes the screen at once from initView.
        if (index < pictures.length) {
            GlideUtils.loadImg(this, pictures[index], imgGuide);
        } else {
            finish();
        }
    }
}
