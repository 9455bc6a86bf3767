/*
 * Shows a set of market products as swipeable pages under a sliding tab strip, starting at the tab
 * chosen by the caller. initView reads the product list and starting index from the launching
 * intent and collects product names into title. It then builds the pager adapter, which creates
 * one MarketDetailFragment per title from that product's detail URL, so title must be filled
 * before the adapter exists. The lv_big row opens a contact dialog built from stored preferences,
 * and lv_back closes the screen.
 */
package disk.micro.ui.activity.market;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.flyco.tablayout.SlidingTabLayout;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.ViewPagerChangeCallBack;
import disk.micro.ui.entity.ProData;
import disk.micro.ui.fragment.market.MarketDetailFragment;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ActivityUtils;
import disk.micro.utils.Constans;
import disk.micro.utils.ExitApplication;
import disk.micro.utils.GlideUtils;
import disk.micro.utils.LaunchOtherAppUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketDetailActivity extends BaseActivity {


    @Bind(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.lv_big)
    LinearLayout lvBig;
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    /**
     * Refers to the fragment most recently created in the adapter's constructor, that is, the one
     * for the last product.
     */
    MarketDetailFragment marketDetailFragment;
    private List<String> title;
    /**
     * Products passed in under the proName extra. title and fragments are built from this list
     * index by index, so all three lists line up.
     */
    private List<ProData> return_data;
    private List<Fragment> fragments;
    private int position;

    private ViewPagerChangeCallBack callBack;

    public void setCallBack(ViewPagerChangeCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getLayoutId() {

        ActivityUtils.initStatusBar(this, R.color.actionbar_press);
        return R.layout.activity_marketdetail;
    }

    @Override
    public void initView() {
        ExitApplication.getInstance().addActivity(this);
        title = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        return_data = bundle.getParcelableArrayList("proName");
        // When no list was passed, title stays empty and the adapter below ends up with zero
        // pages.
        if (return_data != null) {
            for (int i = 0; i < return_data.size(); i++) {
                title.add(return_data.get(i).getPrd_name());
            }
        }
        position = bundle.getInt("position");
        // The adapter is created only after title is filled, because its constructor walks title
        // to build the fragments.
        viewpager.setAdapter(new LoginPagerAdapter(getSupportFragmentManager()));
        // Keeps up to two pages on each side of the current one alive, so nearby products keep
        // their fragment views while swiping.
        viewpager.setOffscreenPageLimit(2);
        slidingTabs.setViewPager(viewpager);
        // The starting tab is applied after the strip is attached to the pager. position comes
        // from the position extra and is 0 when that extra is absent.
        slidingTabs.setCurrentTab(position);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    public void setListener() {
        super.setListener();
        lvBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogService();
            }
        });
        lvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Builds and shows a new dialog from dialog_service on each tap of lv_big. The QR image and
     * the code text are set only when their preference values are non-empty; otherwise the
     * layout's own content stays. Tapping the copy label puts the stored code on the clipboard,
     * dismisses the dialog, shows a toast, and then asks LaunchOtherAppUtils to start the app with
     * the package name given.
     */
    private void dialogService() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_service, null);
        TextView tvCopy = (TextView) v.findViewById(R.id.tv_copy);
        ImageView imgWechat = (ImageView) v.findViewById(R.id.img_wechat);
        TextView tvWechatCode = (TextView) v.findViewById(R.id.tv_code);


        if (!TextUtils.isEmpty(PrefUtils.getString(Constans.QRCODE, MarketDetailActivity.this))) {
            GlideUtils.loadImg(MarketDetailActivity.this, PrefUtils.getString(Constans.QRCODE, MarketDetailActivity.this), imgWechat);
        }

        if (!TextUtils.isEmpty(PrefUtils.getString(Constans.WECHAT_CODE, MarketDetailActivity.this))) {
            tvWechatCode.setText(PrefUtils.getString(Constans.WECHAT_CODE, MarketDetailActivity.this));
        }
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(PrefUtils.getString(Constans.WECHAT_CODE, MarketDetailActivity.this));
                dialog.dismiss();
                MyToast.makeText("复制微信号成功");
                {
                    LaunchOtherAppUtils.doStartApplicationWithPackageName("com.tencent.mm", MarketDetailActivity.this);
                }

            }
        });
        dialog.setContentView(v);
        dialog.show();
    }

    /**
     * Serves the fragments it builds up front. Page i is the fragment for return_data item i and
     * is titled with title item i. The page count is the size of title, which equals the number of
     * fragments created here. Each construction replaces the activity's fragments list.
     */
    class LoginPagerAdapter extends FragmentPagerAdapter {
        public LoginPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            for (int i = 0; i < title.size(); i++) {
                marketDetailFragment = MarketDetailFragment.newInstance(return_data.get(i).getDetail_url());
                fragments.add(marketDetailFragment);
            }

        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return title.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return title.get(position);
        }
    }

}
