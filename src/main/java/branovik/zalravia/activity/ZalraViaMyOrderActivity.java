/*
 * Hosts the user's orders as six pages, one for each order state, under a sliding tab strip.
 * initView builds the pager adapter, which loads the tab titles and the fragments into the
 * activity's TITLES and fragments fields. It then links the tabs to the pager and opens the page
 * named in the intent. The title bar gets a shadow drawable as its background, drawn on a software
 * layer.
 */
package branovik.zalravia.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.flyco.tablayout.SlidingTabLayout;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.AndroidUtils;
import disk.micro.view.shadowviewhelper.ShadowProperty;
import disk.micro.view.shadowviewhelper.ShadowViewDrawable;

import java.util.ArrayList;
import java.util.List;

import branovik.zalravia.fragment.order.AleardCancelFragment;
import branovik.zalravia.fragment.order.AllOrderFragment;
import branovik.zalravia.fragment.order.AlreadCompleteFragment;
import branovik.zalravia.fragment.order.ObligationFragment;
import branovik.zalravia.fragment.order.SendCargoFragment;
import branovik.zalravia.fragment.order.TakedeliveryFragment;

public class ZalraViaMyOrderActivity extends BaseActivity {

    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private ZalraviaOrderAdapter zalraviaOrderAdapter;
    /**
     * Set by the adapter's constructor from the myorder string array; both the page count and the
     * tab titles read it.
     */
    private String[] TITLES;
    private List<Fragment> fragments;
    private boolean isMain;
    @Bind(R.id.lv_title)
    LinearLayout lvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.zalravia_activity_yigoumyorder;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的订单");
        zalraviaOrderAdapter = new ZalraviaOrderAdapter(getSupportFragmentManager());
        // With six pages, a limit of five on each side of the current page keeps every fragment
        // alive, so switching tabs never recreates one.
        viewpager.setOffscreenPageLimit(5);
        viewpager.setAdapter(zalraviaOrderAdapter);
        // The adapter is already on the pager at this point, so the tab strip can build its tabs
        // from the adapter's page titles.
        slidingTabs.setViewPager(viewpager);
        // The "position" extra chooses the opening tab and defaults to 0, the first page; for
        // example, 3 opens the fourth page.
        int position = getIntent().getIntExtra("position", 0);
        viewpager.setCurrentItem(position);
        isMain = getIntent().getBooleanExtra("isMain", false);
        ShadowProperty sp = new ShadowProperty()
                .setShadowColor(0x55000000)
                .setShadowDy(AndroidUtils.dip2px(this, 0.1f))
                .setShadowRadius(AndroidUtils.dip2px(this, 2f))
                .setShadowSide(4096);
        ShadowViewDrawable sd = new ShadowViewDrawable(sp, Color.WHITE, 0, 0);
        ViewCompat.setBackground(lvTitle, sd);
        ViewCompat.setLayerType(lvTitle, ViewCompat.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void setListener() {
        super.setListener();
        lvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.lv_back:
                finish();
                break;
        }
    }

    class ZalraviaOrderAdapter extends FragmentPagerAdapter {

        /**
         * Fills the outer TITLES and fragments fields. The string array must hold at least six
         * entries, because indices 0 through 5 are read here and a shorter array throws.
         */
        public ZalraviaOrderAdapter(FragmentManager fm) {
            super(fm);
            TITLES = getResources().getStringArray(R.array.myorder);
            fragments = new ArrayList<>();
            fragments.add(AllOrderFragment.newInstance(TITLES[0]));
            fragments.add(ObligationFragment.newInstance(TITLES[1]));
            fragments.add(SendCargoFragment.newInstance(TITLES[2]));
            fragments.add(TakedeliveryFragment.newInstance(TITLES[3]));
            fragments.add(AlreadCompleteFragment.newInstance(TITLES[4]));
            fragments.add(AleardCancelFragment.newInstance(TITLES[5]));
        }

        @Override
        public Fragment getItem(int position) {
            if (fragments != null) {
            }
            // The pager asks for positions 0 to TITLES.length - 1. These match the six fragments
            // when the array has exactly six titles.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies each tab's label, using the same index as the fragment shown at that
            // position.
            return TITLES[position];
        }
    }
}
