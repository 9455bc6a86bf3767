/*
 * Loads the voucher list from the GET_VOUCHER endpoint with selectType 1 and shows it in a
 * RecyclerView, or shows the lv_novourcher layout when the server has nothing to show. initView
 * starts the request and then sets up a linear list, a MyVoucherAdapter and a wrapping
 * BaseRecyclerViewAdapter that carries a footer. The Volley listener later checks return_code,
 * parses the reply through JsonDataUtils, and either appends tickets or swaps visibility to the
 * empty layout. The two bound views are shared state between the binder and the listener and are
 * null-checked before use.
 */
package disk.micro.ui.fragment.my;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

import disk.micro.ui.adapter.MyVoucherAdapter;
import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.entity.Voucher;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;
import disk.micro.view.recycleview.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NoUserVoucherFragment extends MyBaseFragment {


    @Bind(R.id.recycleview)
    RecyclerView recycleview;

    @Bind(R.id.lv_novourcher)
    LinearLayout lvNovourcher;

    /**
     * Wraps adapter so a footer can be attached; after tickets load, the change notice is sent to
     * this wrapper.
     */
    private BaseRecyclerViewAdapter adapterBase;
    /**
     * Holds the view from addBottomView, which initView sizes to full width and a fixed height of
     * 100 pixels.
     */
    private View footerView;
    private MyVoucherAdapter adapter;
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_nouservoucher;
    }

    /**
     * Cache for addBottomView, so the bottom layout is inflated at most once per fragment
     * instance.
     */
    View view = null;

    @Override
    public void initView() {

        // The request goes out before adapter is assigned; the listener reads adapter, which is
        // set a few lines below.
        getVoucherList();

        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with an empty list; true and "0" are passed to the adapter as they stand, where
        // the other two voucher fragments pass false with "2" and "1".
        adapter = new MyVoucherAdapter(new ArrayList<>(), true,getActivity(),"0");
        adapterBase = new BaseRecyclerViewAdapter(adapter);
        footerView = addBottomView();
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        adapterBase.addFooter(footerView);
        recycleview.setAdapter(adapter);

    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public View addBottomView() {
        // The layout is inflated with a null parent, so its root layout params are not applied;
        // initView sets them explicitly.
        if (view == null) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_viewbottom, null);
        }
        return view;
    }

    private void getVoucherList() {
        Map<String, String> map = new HashMap<>();
        // The saved access token plus selectType 1 form the request map, which goes through
        // ApiUtils.commenMap before the GET is sent.
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
        map.put("selectType", "1");

        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_VOUCHER),  new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                AppLog.d("未来使用的代金券response＝＝" + response);


                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply without return_code leaves both views as they are.
                    if (jsonObject.has("return_code")) {
                        String resultCode=jsonObject.getString("return_code");
                        // Only the exact string "200" counts as success; any other code shows the
                        // empty layout right away.
                        if(resultCode.equals("200")){

                            JsonDataUtils.getResult(response, new TypeToken<ResultTO<Voucher>>() {
                            }.getType(), new HttpCallback<Voucher>() {
                                @Override
                                public void success(Voucher addModel) {

                                    // A null model, a null ticket list or zero tickets all fall
                                    // through to the empty layout; otherwise every ticket is
                                    // appended, so three tickets add three rows.
                                    if(addModel!=null&&addModel.getTickets()!=null&&addModel.getTickets().size()>0){
                                        adapter.addItem(addModel.getTickets());
                                        adapterBase.notifyDataSetChanged();
                                    }else{
                                        // The fields are null after unbind, so a reply that
                                        // arrives after the view is gone changes nothing.
                                        if(recycleview!=null&&lvNovourcher!=null){
                                            recycleview.setVisibility(View.GONE);
                                            lvNovourcher.setVisibility(View.VISIBLE);
                                        }
                                    }


                                }

                                // A failure reported by JsonDataUtils changes no views.
                                @Override
                                public void failed(int code) {

                                }
                            });

                        }else{
                            if(recycleview!=null&&lvNovourcher!=null){
                                recycleview.setVisibility(View.GONE);
                                lvNovourcher.setVisibility(View.VISIBLE);
                            }
                        }

                    }


                } catch (JSONException e) {
                    // Malformed JSON is only printed, and the screen keeps its current state.
                    e.printStackTrace();
                }

            }
        }, ApiUtils.commenMap(getActivity(), map));
    }
}
