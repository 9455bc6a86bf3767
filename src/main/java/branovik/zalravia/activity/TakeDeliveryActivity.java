/*
 * Shows the user's delivery addresses in a list and lets them open the screen for adding a new
 * one. initView sets up the RecyclerView with an adapter over the takeDeliveries list. onResume
 * then fetches the addresses from the server and refills that same list. A SelectAddress event
 * flagged as the user's own position closes the screen. The fetch reads context, so initView must
 * have run before onResume.
 */
package branovik.zalravia.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.Constans;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branovik.zalravia.adapter.AdapterTakeDelivery;
import branovik.zalravia.eventbus.SelectAddress;
import branovik.zalravia.model.TakeDelivery;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TakeDeliveryActivity extends BaseActivity {
    @Bind(R.id.recycleview)
    RecyclerView recycleview;

    @Bind(R.id.tv_newtakedelevey)
    TextView tvNewtakedelevey;
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private Context context;
    /**
     * Handed to the adapter in initView and afterwards only cleared and refilled, never
     * reassigned, so the adapter and this activity keep pointing at the same object.
     */
    private List<TakeDelivery> takeDeliveries = new ArrayList<>();
    private AdapterTakeDelivery adapterTakeDelivery;

    @Override
    public int getLayoutId() {
        return R.layout.zalravia_activity_takedelivery;
    }

    @Override
    public void initView() {
        tvTitle.setText("收货信息");
        // Registered for SelectAddress events; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Stored for getAddressList, which reads the saved access token with it; it stays null
        // until initView runs.
        context = this;
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        adapterTakeDelivery = new AdapterTakeDelivery(R.layout.zalravia_layout_adaptertakedelivery, takeDeliveries);
        recycleview.setAdapter(adapterTakeDelivery);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means an address added in EditTakeDeliveryActivity shows up as
        // soon as the user comes back to this screen.
        getAddressList();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setListener() {
        super.setListener();
        tvNewtakedelevey.setOnClickListener(this);
        lvBack.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(SelectAddress event) {
        // Only events with isMyposition set close this screen; all others are ignored.
        // ThreadMode.MAIN delivers the event on the main thread, so finish is called there even if
        // the event was posted from another thread.
        if (event.isMyposition()) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // The base click handling runs first, then the view id decides: the add button opens the
        // edit screen and the back area finishes the activity.
        super.onClick(view);
        if (view.getId() == R.id.tv_newtakedelevey) {
            startActivity(EditTakeDeliveryActivity.class);
        } else if (view.getId() == R.id.lv_back) {
            finish();
        }
    }

    /**
     * 获取地址列表
     */
    private void getAddressList() {
        Map<String, String> map = new HashMap<>();
        // The token comes from preferences; ApiUtils.commenMap receives this map, and its result
        // is what gets sent as the request parameters.
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, context));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_ADDRESS_LIST), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String jsonString) {
                        // The raw JSON is parsed as a ResultTO wrapping a list of TakeDelivery.
                        // The anonymous TypeToken subclass keeps that generic type available to
                        // Gson at run time.
                        JsonDataUtils.getResult(jsonString, new TypeToken<ResultTO<List<TakeDelivery>>>() {
                        }.getType(), new HttpCallback<List<TakeDelivery>>() {
                            @Override
                            public void success(List<TakeDelivery> result) {
                                // Clearing before adding replaces the old rows instead of
                                // appending to them, so repeated resumes do not duplicate
                                // addresses. notifyDataSetChanged then redraws the whole list.
                                takeDeliveries.clear();
                                takeDeliveries.addAll(result);
                                adapterTakeDelivery.notifyDataSetChanged();
                            }

                            @Override
                            public void failed(int code) {

                            }
                        });
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                    }
                },
                ApiUtils.commenMap(this, map));
    }
}
