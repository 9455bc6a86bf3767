/*
 * Shows a tabbed message screen whose ViewPager pages are server-supplied web pages followed by
 * two fixed fragments. initView starts the request. When the reply parses into a non-empty list,
 * each entry's URL is appended to titles and setItemFragment builds the pages and the adapter.
 * Header clicks and page swipes both call changeState, which highlights one of three tabs by
 * position. Because the web pages are optional, the index of each fixed page depends on how many
 * URLs arrived.
 */
package disk.micro.ui.fragment.newmessage;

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
import disk.micro.ui.fragment.message.ExcellentWarFragment;
import disk.micro.ui.fragment.message.ExclusiveFlashFragment;
import disk.micro.ui.fragment.message.WebMsgDetailFragment;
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

public class MessageNewFragment extends MyBaseFragment {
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
     * URLs from the server reply, kept in reply order; created in initView before the request
     * starts so the success callback has a list to append to.
     */
    private List<String> titles;
    /**
     * Page list that the adapter reads live; setItemFragment replaces it with a new list on each
     * call.
     */
    private List<Fragment> fragments;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView() {
        titles = new ArrayList<>();
        getMsgNetData();
    }

    @Override
    public void setListener() {
        super.setListener();
        // The fragment itself handles these clicks; onClick dispatches on the view id and ignores
        // ids that have no case.
        lvFlash.setOnClickListener(this);
        lvMilitary.setOnClickListener(this);
        lvSeniority.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_seniority://长辈
                // Indexes are positions in fragments, whose contents depend on the URL count, so
                // index 0 is a web page only when at least three URLs came back.
                viewpager.setCurrentItem(0);
                changeState(0);
                break;
            case R.id.lv_flash: //快报
                viewpager.setCurrentItem(1);
                changeState(1);
                break;
            case R.id.lv_military: //最强
                // Records an analytics event named EXCELLENT_TITLE before switching pages.
                MobclickAgent.onEvent(getActivity(),"EXCELLENT_TITLE");
                viewpager.setCurrentItem(2);
                changeState(2);
                break;
        }
    }

    /**
     * Left empty and does not call super, so this fragment writes no instance state here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    private void setItemFragment() {
        fragments = new ArrayList<>();
        // Web pages are added by count. With three URLs only titles[0] gets a page, with four or
        // more titles[1] gets one too, and with two or fewer the pager holds only the two fixed
        // pages. Example: four URLs give the pages web0, web1, flash, excellent, for a count of 4.
        if (titles != null && titles.size() > 2) {
            WebMsgDetailFragment profitRankingFragment = new WebMsgDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", titles.get(0));
            profitRankingFragment.setArguments(bundle);
            fragments.add(profitRankingFragment);
        }

        if (titles != null && titles.size() > 3) {
            WebMsgDetailFragment profitRankingFragment = new WebMsgDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", titles.get(1));
            profitRankingFragment.setArguments(bundle);
            fragments.add(profitRankingFragment);
        }

        fragments.add(new ExclusiveFlashFragment());
        fragments.add(new ExcellentWarFragment());
        // The child fragment manager is used because the pages live inside this fragment; getItem
        // returns the prebuilt instance instead of creating one.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Keeps up to three pages on either side alive, so with at most four pages none is
        // destroyed while swiping.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // A position above 2, which occurs when there are four pages, matches no case in
                // changeState and leaves the header unchanged.
                changeState(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Shows the underline view and the highlight color for one tab and resets the other two; the
     * third tab is highlighted with color_textHome instead of color_tag.
     */
    private void changeState(int pos) {
        switch (pos) {
            case 0://长辈
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                tv1.setTextColor(getResources().getColor(R.color.color_tag));
                tv2.setTextColor(getResources().getColor(R.color.color_white));
                tv3.setTextColor(getResources().getColor(R.color.color_white));
                break;
            case 1://快报
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.INVISIBLE);
                tv1.setTextColor(getResources().getColor(R.color.color_white));
                tv2.setTextColor(getResources().getColor(R.color.color_tag));
                tv3.setTextColor(getResources().getColor(R.color.color_white));
                break;
            case 2://最强
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.VISIBLE);
                tv1.setTextColor(getResources().getColor(R.color.color_white));
                tv2.setTextColor(getResources().getColor(R.color.color_white));
                tv3.setTextColor(getResources().getColor(R.color.color_textHome));
                break;
        }
    }

    private void getMsgNetData() {
        // The token is passed in unchanged; commenMap drops it if it is null or empty.
        Map map = new HashMap();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.MSG_HEARD_DETAIL), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The anonymous TypeToken subclass keeps the full generic type
                // ResultTO<List<MsgData>>, so Gson can build typed MsgData entries.
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<List<MsgData>>>() {
                }.getType(), new HttpCallback<List<MsgData>>() {
                    @Override
                    public void success(List<MsgData> data) {
                        // toJson runs on every reply, even though AppLog.d writes nothing while
                        // its debug check returns false.
                        AppLog.d("获取消息的头信息response＝＝" + JsonUtils.getInstance().toJson(data));
                        // A reply that comes after the user left the screen has no page to fill.
                        if (getActivity() == null || viewpager == null) {
                            return;
                        }
                        // A null or empty list builds no pages and leaves the pager without an
                        // adapter; failed below does nothing either.
                        if (data != null && data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                titles.add(data.get(i).getUrl());
                            }
                            setItemFragment();
                        }

                    }

                    @Override
                    public void failed(int code) {

                    }
                });
            }
        }, ApiUtils.commenMap(getActivity(), map));
    }

}
