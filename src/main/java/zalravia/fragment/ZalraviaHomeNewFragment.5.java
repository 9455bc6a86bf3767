package zalravia.fragment;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.Bind;

import com.android.volley.Response;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import disk.micro.ui.activity.webview.WebViewActivity;
import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.entity.Topic;
import disk.micro.ui.entity.TopicList;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.Constans;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.NetworkImageHolderView;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.TimestampUtils;
import disk.micro.utils.VolleryUtils;
import disk.micro.view.MarqueeTextView;

import java.util.ArrayList;
import java.util.List;
import zalravia.model.JiJiaoSuoPosition;

public class ZalraviaHomeNewFragment extends MyBaseFragment {


    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.marquee_1)
    MarqueeTextView marquee_1;

    private Context context;

    List<JiJiaoSuoPosition> data = new ArrayList<>();
    private List<String> networkImages;


    /**
     * Requests the banner data; failures reach an empty callback, so nothing on screen changes
     * when the request fails.
     */
    private void getNetData() {
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_BANNER),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JsonDataUtils.getResult(response,new TypeToken<ResultTO<TopicList>>(){}.getType(),new HttpCallback<TopicList>()

                        {
                            @Override
                            public void success(TopicList data) {
                                //广告
                                if (null != data) {
                                    // The marquee and banner are filled before the alert check, so
                                    // they show whether or not alert pictures arrive.
                                    addAndBrodcast(data);
                                    if (data.getAlert_pic()!=null){
                                        // This branch runs only when the stored calendar day
                                        // differs from today's, and only when alert_pic is
                                        // non-empty.
                                        if (!PrefUtils.getString(Constans.TODAY_CALENDAR,getActivity()).equals( TimestampUtils.getTodayCalendar())){
                                            if(data.getAlert_pic()!=null&&data.getAlert_pic().size()>0){
                                                // FIRST_LAUNCH is written only while it is still
                                                // empty, so its value stays "first" after the first
                                                // write.
                                                if (TextUtils.isEmpty(PrefUtils.getString(Constans.FIRST_LAUNCH,getActivity()))){
                                                    PrefUtils.putString(Constans.FIRST_LAUNCH, "first",getActivity());
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void failed(int code) {

                            }
                        });

                    }
                }, ApiUtils.commenMap(context, null)
        );
    }

    /**
     * Data is final because the click listener reads topic_list later, when a page is tapped.
     */
    private void addAndBrodcast(final TopicList data) {
        //加入跑马灯数据
        if (data.getHot_list()!=null){
            marquee_1.setContentData(data.getHot_list(),context);
        }
        //轮播条数据加载
        if (data.getTopic_list()!=null&&data.getTopic_list().size()>0){
            for (int i = 0;i<data.getTopic_list().size();i++){
                // Picture URLs are appended in topic_list order; the list is not cleared here.
                networkImages.add(((Topic) data.getTopic_list().get(i)).getPic());

            // Pages turn every 3000 ms.
            convenientBanner.startTurning(3000);

            convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, networkImages)
                //设置指示器图片与对齐方式
                .setPageIndicator(new int[]{R.mipmap.point_small, R.mipmap.point_big})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)

                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The event id carries the page index, for example "banner0" for the first
                        // page.
                        MobclickAgent.onEvent(getActivity(),"banner"+position);
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        // The clicked position is used as an index into topic_list, relying on the
                        // pictures having been added in that same order.
                        intent.putExtra("url", ((Topic) data.getTopic_list().get(position)).getLink());
                        startActivity(intent);
                    }
                });
        }
        }
    }

}
