/*
 * Presents the user's vouchers as three tabbed pages plus a tips panel shown until dismissed.
 * initView builds the pager adapter, whose constructor also fills TITLES and fragments, and ties
 * the tab strip to the pager. onClick handles going back, dismissing the tips and opening a web
 * page from the right-hand title text. The tips panel's visibility is driven by the FIRST_VOURCHER
 * preference string.
 */
package disk.micro.ui.activity.my;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.flyco.tablayout.SlidingTabLayout;

import disk.micro.ui.activity.webview.WebViewActivity;
import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.fragment.my.NoUserVoucherFragment;
import disk.micro.ui.fragment.my.PastUserVoucherFragment;
import disk.micro.ui.fragment.my.UserVoucherFragment;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ActivityUtils;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.Constans;
import disk.micro.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的代金券
 */

public class MyVoucherActivity extends BaseActivity {
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @Bind(R.id.lv_tips)
    LinearLayout lvTips;

    private LoginPagerAdapter loginPagerAdapter;

    @Override
    public int getLayoutId() {
        ActivityUtils.initStatusBar(this, R.color.color_black);
        return R.layout.activity_myvoucher;
    }

    @Override
    public void initView() {
        loginPagerAdapter = new LoginPagerAdapter(getSupportFragmentManager());
        // With three pages, a limit of two on each side keeps all of them alive while switching
        // tabs.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(loginPagerAdapter);
        slidingTabs.setViewPager(viewpager);
        // The panel stays visible until the preference reads exactly "true", which only the tips
        // click writes.
        if (!PrefUtils.getString(Constans.FIRST_VOURCHER, this).equals("true")) {
            lvTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        lvBack.setOnClickListener(this);
        lvTips.setOnClickListener(this);
        tvRight.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_back:
                finish();
                break;
            case R.id.lv_tips:
                lvTips.setVisibility(View.GONE);
                // Stores the dismissal so the panel stays hidden on later visits.
                PrefUtils.putString(Constans.FIRST_VOURCHER, "true", MyVoucherActivity.this);
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, WebViewActivity.class);
                // The web page address travels in the "url" extra.
                intent.putExtra("url", ApiUtils.getUrl(ApiUtils.VOURCHER));
                startActivity(intent);
                break;
        }
    }


    /**
     * Tab titles and page fragments, both filled by the LoginPagerAdapter constructor when
     * initView creates it.
     */
    private String[] TITLES;
    private List<Fragment> fragments;

    /**
     * Feeds the pager from TITLES and fragments; the tab count comes from TITLES, so the string
     * array must not be longer than the fragment list.
     */
    class LoginPagerAdapter extends FragmentPagerAdapter {

        public LoginPagerAdapter(FragmentManager fm) {
            super(fm);
            TITLES = getResources().getStringArray(R.array.vourcher);
            fragments = new ArrayList<>();

            fragments.add(new NoUserVoucherFragment());
            fragments.add(new UserVoucherFragment());
            fragments.add(new PastUserVoucherFragment());

        }

        @Override
        public Fragment getItem(int position) {
            if (fragments != null) {
                switch (position) {
                    case 0:
                        fragments.add(new NoUserVoucherFragment());
                        break;
                    case 1:
                        fragments.add(new UserVoucherFragment());
                        break;
                    case 2:
                        fragments.add(new PastUserVoucherFragment());
                        break;
                }
            }
            // The result is the list entry at position; indexes 0 to 2 hold the fragments made in
            // the constructor.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Tab count equals the number of entries in R.array.vourcher.
            return TITLES.length;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

    }
}
