/*
 * Shows a tabbed detail screen with one ExchangeRateDetailFragment page for each DetailTitle
 * passed in the launching intent. It opens on the page whose product number matches the
 * "abbretive" extra. initView reads the extras, builds the titles and the adapter, links the
 * SlidingTabLayout to the ViewPager, and stores the selected product number in PrefUtils under
 * SELECT_ABBRECITE. Each later page change rewrites that preference, posts a MyFragmentSelect
 * event on the default EventBus and may log an analytics event. The back and service rows reach
 * onClick once setListener registers the activity as their click listener.
 */
package zalravia.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.flyco.tablayout.SlidingTabLayout;
import com.umeng.analytics.MobclickAgent;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.MyFragmentSelect;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ActivityUtils;
import disk.micro.utils.Constans;
import disk.micro.utils.DialogUtils;
import disk.micro.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zalravia.fragment.ExchangeRateDetailFragment;
import zalravia.model.DetailTitle;

/**
 * 行情详情的列表
 */

public class MarketDetailNewActivity extends BaseActivity{
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @Bind(R.id.lv_service)
    LinearLayout lvService;
    @Bind(R.id.lv_title_detail)
    LinearLayout lvTitle;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.progress)
    ProgressBar progress;
    /**
     * Tab data taken from the intent. title is filled from it, and the adapter fills fragments
     * from it, in the same order, so index i in all three lists refers to one product.
     */
    private List<DetailTitle> dataTitle;
    private List<String> title;
    private List<Fragment> fragments;
    private ZalraviaOrderAdapter zalraviaOrderAdapter;
    private String abbretive,priceToken;
    private Context context;

    @Override
    public int getLayoutId() {
        // Sets the red status bar as a side effect of asking for the layout id.
        ActivityUtils.initStatusBar(this,R.color.color_red);
        return R.layout.zalravia_activty_marketdetailnew;
    }

    @Override
    public void initView() {
        context=this;
        title=new ArrayList<>();
        fragments=new ArrayList<>();
        abbretive=getIntent().getStringExtra("abbretive");
        priceToken=getIntent().getStringExtra("priceToken");
        dataTitle=getIntent().getParcelableArrayListExtra("dataTitle");
        // With a null or empty list no adapter is set, so the pager has no pages. The page
        // listener below is still attached.
        if(dataTitle!=null&&dataTitle.size()>0){
            for (int i = 0; i < dataTitle.size(); i++) {
                title.add(dataTitle.get(i).getTitle());
            }
            // The adapter constructor reads dataTitle, abbretive and priceToken, so all three must
            // be assigned before this line.
            zalraviaOrderAdapter=new ZalraviaOrderAdapter(getSupportFragmentManager());
            // A limit of 5 keeps pages up to five positions on either side of the current one
            // alive while swiping, instead of destroying them.
            viewpager.setOffscreenPageLimit(5);
            viewpager.setAdapter(zalraviaOrderAdapter);
            slidingTabs.setViewPager(viewpager);
            // Selects the page whose product number equals abbretive. If several entries match,
            // the last one wins. If none match, or abbretive is null, the pager stays on page 0.
            for (int i = 0; i < dataTitle.size(); i++) {
                    if (dataTitle.get(i).getProductNo().equals(abbretive)) {
                        viewpager.setCurrentItem(i);
                        PrefUtils.putString(Constans.SELECT_ABBRECITE, abbretive, context);
                    }
                }
            }

        // This runs after the loop above and stores the first product only when the pager
        // stayed on page 0, so a matched page keeps its own selection.
        if(dataTitle!=null&&dataTitle.size()>0&&viewpager.getCurrentItem()==0){
            PrefUtils.putString(Constans.SELECT_ABBRECITE,dataTitle.get(0).getProductNo(),context);
        }


            viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Positions 0 to 4 each log a fixed analytics event id. A page at position 5
                    // or later logs nothing but still posts the event and updates the preference.
                    if(position==0){
                        MobclickAgent.onEvent(context,"eur_detail_k");
                    }
                    if(position==1){
                        MobclickAgent.onEvent(context,"gbp_detail_k");
                    }
                    if(position==2){
                        MobclickAgent.onEvent(context,"aud_detail_k");
                    }
                    if(position==3){
                        MobclickAgent.onEvent(context,"nzd_detail_k");
                    }
                    if(position==4){
                        MobclickAgent.onEvent(context,"jpy_detail_k");
                    }
                    // position indexes dataTitle directly. This lines up because the adapter built
                    // exactly one page per entry, in list order.
                    EventBus.getDefault().post(new MyFragmentSelect(true,dataTitle.get(position).getProductNo()));
                    // Keeps SELECT_ABBRECITE equal to the product of the page now shown, for
                    // anything that reads this preference.
                    PrefUtils.putString(Constans.SELECT_ABBRECITE,dataTitle.get(position).getProductNo(),context);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

    }

    @Override
    public void setListener() {
        super.setListener();
        // Both rows send clicks to this activity's onClick, which switches on the view id.
        lvBack.setOnClickListener(this);
        lvService.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.lv_back:
                finish();
                break;
            case R.id.lv_service:
                MobclickAgent.onEvent(context,"detail_service");
                // The service row logs its own analytics event before it shows the service dialog.
                DialogUtils.dialogService(context);
                break;
        }
    }
    /**
     * Holds one fragment per DetailTitle, all created up front in the constructor instead of on
     * demand in getItem.
     */
    class  ZalraviaOrderAdapter extends FragmentPagerAdapter {

        public ZalraviaOrderAdapter(FragmentManager fm) {
            super(fm);
            // This replaces the empty list initView created, so the list built here is the only
            // one the pager uses.
            fragments=new ArrayList<>();
            for (int i = 0; i < dataTitle.size(); i++) {
                // Every fragment gets the same abbretive and priceToken, not its own product.
                fragments.add(ExchangeRateDetailFragment.newInstance(dataTitle.get(i).getUrl(),abbretive,priceToken));
            }
        }

        @Override
        public Fragment getItem(int position) {
            if(fragments!=null){
            }
            // Returns the prebuilt fragment for this position rather than creating a new one.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from title, which holds one entry per DetailTitle, the same number
            // as fragments.
            return title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title.get(position);

        }

    }
}
