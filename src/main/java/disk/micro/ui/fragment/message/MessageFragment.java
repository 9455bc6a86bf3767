/*
 * Shows message categories as tabs above a ViewPager, and the pages in that pager depend on a
 * category list fetched from the server. initView creates empty title and URL lists and starts the
 * request. A successful reply appends its titles and URLs, and setItemFragment then builds the
 * page list, installs the adapter and shows or hides tab containers. The resulting page count of
 * two, three or four decides how tab clicks and swipes map to page indexes, and which of
 * changeState_two, changeState_three or changeState restyles the tabs. Until a reply arrives,
 * fragments stays null and the pager has no adapter.
 */
package disk.micro.ui.fragment.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.MsgData;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.JsonUtils;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息界面
 */

public class MessageFragment extends MyBaseFragment {

    @Bind(R.id.lv_flash)
    LinearLayout lvFlash;
    @Bind(R.id.lv_military)
    LinearLayout lvMilitary;
    @Bind(R.id.lv_seniority)
    LinearLayout lvSeniority;
    @Bind(R.id.viewpagers)
    ViewPager viewpager;

    @Bind(R.id.tv_2)
    TextView tv2;
    @Bind(R.id.view_2)
    View view2;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.view_1)
    View view1;
    @Bind(R.id.tv_3)
    TextView tv3;
    @Bind(R.id.view_3)
    View view3;
    @Bind(R.id.tv_0)
    TextView tv0;
    @Bind(R.id.view_0)
    View view0;
    @Bind(R.id.lv_other)
    LinearLayout lvOther;

    /**
     * Pages in pager order. The field is null until setItemFragment runs, and its size is the
     * value that both onClick and onPageSelected branch on.
     */
    private List<Fragment> fragments;
    /**
     * URLs from the reply, kept at the same indexes as titles, so url.get(i) belongs to
     * titles.get(i); only the first two entries ever become web pages.
     */
    private List<String> url;
    /**
     * Grows with each successful reply; setItemFragment reads its size to pick the layout and
     * shows at most its first two entries.
     */
    private List<String> titles;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_message;
    }

    /**
     * Both lists must exist before getMsgNetData runs, because its success callback appends to
     * them.
     */
    @Override
    public void initView() {
        titles = new ArrayList<>();
        url = new ArrayList<>();
        getMsgNetData();
    }


    @Override
    public void setListener() {
        // All four containers get this fragment as their click listener, including ones that
        // setItemFragment may hide later.
        super.setListener();
        lvFlash.setOnClickListener(this);
        lvMilitary.setOnClickListener(this);
        lvSeniority.setOnClickListener(this);
        lvOther.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // 如果有三个分类
        if (fragments != null && fragments.size() == 3) {// 有了动态获取的title之后
            // With three pages the single web page is index 0 behind lv_other, so lv_flash and
            // lv_military shift to 1 and 2. lv_seniority is not handled here because the
            // three-title layout hides it.
            switch (view.getId()) {
                case R.id.lv_other:
                    MobclickAgent.onEvent(getActivity(), "strategy_live");
                    viewpager.setCurrentItem(0);
                    changeState_three(0);
                    break;
                case R.id.lv_flash:
                    MobclickAgent.onEvent(getActivity(), "strategy_exclusive");
                    viewpager.setCurrentItem(1);
                    changeState_three(1);
                    break;
                case R.id.lv_military:
                    MobclickAgent.onEvent(getActivity(), "strategy_excellent");
                    viewpager.setCurrentItem(2);
                    changeState_three(2);
                    break;
            }
        }
        // 如果是两个分类
        else if (fragments != null && fragments.size() == 2) {
            // With two pages only the two fixed fragments exist, so lv_flash maps to page 0 and
            // lv_military to page 1. Clicks on lv_other and lv_seniority fall through and do
            // nothing.
            switch (view.getId()) {
                case R.id.lv_flash:
                    MobclickAgent.onEvent(getActivity(), "strategy_exclusive");
                    viewpager.setCurrentItem(0);
                    changeState_two(0);
                    break;
                case R.id.lv_military:
                    MobclickAgent.onEvent(getActivity(), "strategy_excellent");
                    viewpager.setCurrentItem(1);
                    changeState_two(1);
                    break;
            }
        } else {
            // This branch covers four pages and also the case where fragments is still null. The
            // mapping is lv_other 0, lv_seniority 1, lv_flash 2, lv_military 3, and a click still
            // restyles the tabs through changeState.
            switch (view.getId()) {
                case R.id.lv_other:
                    MobclickAgent.onEvent(getActivity(), "strategy_live");
                    viewpager.setCurrentItem(0);
                    changeState(0);
                    break;
                // lv_seniority is the only tab that sends no analytics event before switching
                // pages.
                case R.id.lv_seniority:
                    viewpager.setCurrentItem(1);
                    changeState(1);
                    break;
                case R.id.lv_flash:
                    MobclickAgent.onEvent(getActivity(), "strategy_exclusive");
                    viewpager.setCurrentItem(2);
                    changeState(2);
                    break;
                case R.id.lv_military:
                    MobclickAgent.onEvent(getActivity(), "strategy_excellent");
                    viewpager.setCurrentItem(3);
                    changeState(3);
                    break;
            }
        }

    }


    /**
     * Builds a new fragments list on each call, so a second call replaces the pages instead of
     * adding to them. Three titles give one WebMsgDetailFragment for url[0] plus the two fixed
     * fragments, for three pages. Four or more titles give web pages for url[0] and url[1], for
     * four pages. Two titles, and also a single title, add no web page and leave two pages.
     */
    private void setItemFragment() {
        fragments = new ArrayList<>();
        // 两个分类
        if (titles != null && titles.size() == 2) {
            // In the two-title layout the hidden containers get no page. The view2/tv2 indicator
            // is highlighted here by hand, because the pager starts on page 0 and no page change
            // occurs to trigger the listener.
            lvSeniority.setVisibility(View.GONE);
            lvOther.setVisibility(View.GONE);
            tv0.setText(titles.get(0));
            tv1.setText(titles.get(0));
            view2.setVisibility(View.VISIBLE);
            tv2.setTextColor(getResources().getColor(R.color.color_tag));
        }

        // 三个分类
        if (titles != null && titles.size() > 2 && titles.size() < 4) {
            // In the three-title layout only url[0] becomes a web page, and only titles[0] is
            // shown, on tv0.
            WebMsgDetailFragment profitRankingFragment = new WebMsgDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", url.get(0));
            profitRankingFragment.setArguments(bundle);
            fragments.add(profitRankingFragment);

            // These null checks skip the visibility and text updates when views are not bound, but
            // the page list is still built below.
            if (lvOther != null && lvSeniority != null) {
                lvOther.setVisibility(View.VISIBLE);
                lvSeniority.setVisibility(View.GONE);
            }
            if (tv0 != null && view2 != null && tv2 != null) {
                tv0.setText(titles.get(0));
                // The indicator is cleared here; setCurrentItem(1) at the end of the method moves
                // to page 1, and the listener highlights view2/tv2 again.
                view2.setVisibility(View.INVISIBLE);
                tv2.setTextColor(getResources().getColor(R.color.color_white));
            }
        }

        // 四个分类
        if (titles != null && titles.size() > 3) {
            // With four or more titles the two web pages come first, so the fixed fragments end up
            // at indexes 2 and 3. Titles beyond the second get no page or label.
            WebMsgDetailFragment profitRankingFragment = new WebMsgDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", url.get(0));
            profitRankingFragment.setArguments(bundle);
            fragments.add(profitRankingFragment);

            WebMsgDetailFragment profitRankingFragment1 = new WebMsgDetailFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("url", url.get(1));
            profitRankingFragment1.setArguments(bundle1);
            fragments.add(profitRankingFragment1);

            lvSeniority.setVisibility(View.VISIBLE);
            tv0.setText(titles.get(0));
            tv1.setText(titles.get(1));

        }
        // The two fixed fragments are appended last in every layout, so they are always the final
        // two pages.
        fragments.add(new ExclusiveFlashFragment());
        fragments.add(new ExcellentWarFragment());

        // The adapter reads the shared fragments list on each call, so its count and pages follow
        // whatever setItemFragment last stored. getChildFragmentManager makes the pages children
        // of this fragment.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {

                return fragments.get(position);
            }

            @Override
            public int getCount() {


                AppLog.d("size==" + fragments.size());
                return fragments.size();
            }
        });
        // 缓存页数的设置  fragments.size()
        viewpager.setOffscreenPageLimit(fragments.size());
        // 设置监听
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // 滑动中的方法
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            // 更新选中标签的样式
            @Override
            public void onPageSelected(int position) {
                // Swipes use the same size test as onClick, so swiping to a page restyles the same
                // tab that a click on its container would.
                if (fragments != null && fragments.size() == 3) {
                    changeState_three(position);
                } else if (fragments != null && fragments.size() == 2) {
                    changeState_two(position);
                } else {
                    changeState(position);
                }
            }

            // 滚动状态的变化
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // 三个分类时默认选择中间项
        if (titles != null && titles.size() > 2 && titles.size() < 4) {
            // In the three-page layout the middle page is ExclusiveFlashFragment. The move from
            // page 0 to page 1 reaches the listener registered above, which highlights view2/tv2
            // through changeState_three(1).
            viewpager.setCurrentItem(1);
        }
    }

    /**
     * 选中样式改变
     *
     * @param position
     */
    private void changeState(int position) {
        //四个标签页的选中样式做改变:选中的高亮，其他颜色设为默认
        switch (position) {
            // In the four-tab mapping, page n shows viewN and colors tvN with color_tag, while the
            // other three become invisible and color_white. For example, position 2 shows view2
            // and highlights tv2. A position outside 0..3 leaves every tab unchanged.
            case 0:
                view0.setVisibility(View.VISIBLE);
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                tv0.setTextColor(getResources().getColor(R.color.color_tag));
                tv1.setTextColor(getResources().getColor(R.color.color_white));
                tv2.setTextColor(getResources().getColor(R.color.color_white));
                tv3.setTextColor(getResources().getColor(R.color.color_white));
                break;
            case 1:
                view0.setVisibility(View.INVISIBLE);
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                tv0.setTextColor(getResources().getColor(R.color.color_white));
                tv1.setTextColor(getResources().getColor(R.color.color_tag));
                tv2.setTextColor(getResources().getColor(R.color.color_white));
                tv3.setTextColor(getResources().getColor(R.color.color_white));
                break;
            case 2:
                view0.setVisibility(View.INVISIBLE);
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.INVISIBLE);
                tv0.setTextColor(getResources().getColor(R.color.color_white));
                tv1.setTextColor(getResources().getColor(R.color.color_white));
                tv2.setTextColor(getResources().getColor(R.color.color_tag));
                tv3.setTextColor(getResources().getColor(R.color.color_white));
                break;
            case 3:
                view0.setVisibility(View.INVISIBLE);
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.VISIBLE);
                tv0.setTextColor(getResources().getColor(R.color.color_white));
                tv1.setTextColor(getResources().getColor(R.color.color_white));
                tv2.setTextColor(getResources().getColor(R.color.color_white));
                tv3.setTextColor(getResources().getColor(R.color.color_tag));
                break;
        }
    }

    /**
     * 三个标签的样式选中
     *
     * @param position
     */
    private void changeState_three(int position) {
        // The three-tab mapping skips view1/tv1 because lv_seniority is hidden. Page 0 uses
        // view0/tv0, page 1 uses view2/tv2 and page 2 uses view3/tv3, so swiping to page 2 shows
        // view3 and colors tv3 with color_tag.
        switch (position) {
            case 0:
                view0.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                tv0.setTextColor(getResources().getColor(R.color.color_tag));
                tv2.setTextColor(getResources().getColor(R.color.color_white));
                tv3.setTextColor(getResources().getColor(R.color.color_white));
                break;
            case 1:
                view0.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.INVISIBLE);

                tv0.setTextColor(getResources().getColor(R.color.color_white));
                tv2.setTextColor(getResources().getColor(R.color.color_tag));
                tv3.setTextColor(getResources().getColor(R.color.color_white));
                break;
            case 2:
                view0.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.VISIBLE);

                tv0.setTextColor(getResources().getColor(R.color.color_white));
                tv2.setTextColor(getResources().getColor(R.color.color_white));
                tv3.setTextColor(getResources().getColor(R.color.color_tag));
                break;
        }
    }

    /**
     * 两个标签
     *
     * @param position
     */
    private void changeState_two(int position) {
        // In the two-tab mapping, page 0 uses view2/tv2 and page 1 uses view3/tv3, the same pairs
        // that lv_flash and lv_military highlight in the three-tab layout. view0 and view1 are not
        // touched.
        switch (position) {
            case 0:
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.INVISIBLE);
                tv2.setTextColor(getResources().getColor(R.color.color_tag));
                tv3.setTextColor(getResources().getColor(R.color.color_white));
                break;
            case 1:
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.VISIBLE);

                tv2.setTextColor(getResources().getColor(R.color.color_white));
                tv3.setTextColor(getResources().getColor(R.color.color_tag));
                break;
        }
    }

    /**
     * 获取消息的头信息
     */
    private void getMsgNetData() {
        // The access token saved in preferences becomes a request parameter, and
        // ApiUtils.commenMap processes the map together with the activity before VolleryUtils.get
        // sends it.
        Map<String, String> maps = new HashMap<>();
        maps.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.MSG_HEARD_DETAIL), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The anonymous TypeToken subclass keeps the generic type ResultTO<List<MsgData>>
                // available at runtime so JsonDataUtils can parse the body. JsonDataUtils then
                // decides whether success gets the list or failed gets a code.
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<List<MsgData>>>() {
                }.getType(), new HttpCallback<List<MsgData>>() {
                    @Override
                    public void success(List<MsgData> data) {
                        AppLog.d("获取消息的头信息response＝＝" + JsonUtils.getInstance().toJson(data));
                        // A reply that comes after the user left the screen has no page to fill.
                        if (getActivity() == null || viewpager == null) {
                            return;
                        }
                        // A null or empty list builds nothing, which leaves fragments null and the
                        // pager without an adapter. Each entry adds its title and URL at the same
                        // index, so the two lists stay aligned.
                        if (data != null && data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                titles.add(data.get(i).getTitle());
                                url.add(data.get(i).getUrl());
                            }
                            setItemFragment();
                        }
                    }

                    // A failure changes no state; fragments stays null, so clicks keep going
                    // through the last branch of onClick.
                    @Override
                    public void failed(int code) {
                        // 消息加载失败
                    }
                });


            }
        }, ApiUtils.commenMap(getActivity(), maps));
    }


}
