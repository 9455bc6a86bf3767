/*
 * Requests vouchers from the GET_VOUCHER endpoint with selectType 2, logs the raw reply, and lists
 * the returned tickets through a MyVoucherAdapter. When return_code is not "200" or the parsed
 * model holds no tickets, the list is hidden and the lv_novourcher layout is shown. initView sends
 * the request before building the adapter, and the listener, which runs later, depends on that
 * adapter. The view fields filled by the binder are null-checked before their visibility changes.
 */
package disk.micro.ui.fragment.my;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserVoucherFragment extends MyBaseFragment {


    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.lv_novourcher)
    LinearLayout lvNovourcher;

    /**
     * Set in initView after the request starts; the response listener appends tickets to it.
     */
    private MyVoucherAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_nouservoucher;
    }

    @Override
    public void initView() {
        getVoucherList();
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty, with false and "1" as the adapter's other arguments.
        adapter = new MyVoucherAdapter(new ArrayList<>(), false,getActivity(),"1");
        recycleview.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {

    }


    private void getVoucherList() {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
        // Apart from selectType 2, the request map matches the one the other voucher fragments
        // send.
        map.put("selectType", "2");


        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_VOUCHER), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The whole raw reply is logged before any parsing, including failed ones.
                AppLog.d("已经使用的代金券respons===="+response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply without return_code leaves both views as they are.
                    if (jsonObject.has("return_code")) {
                        String resultCode=jsonObject.getString("return_code");
                        // Only the exact string "200" counts as success; any other code shows the
                        // empty layout.
                        if(resultCode.equals("200")){

                            JsonDataUtils.getResult(response, new TypeToken<ResultTO<Voucher>>() {
                            }.getType(), new HttpCallback<Voucher>() {
                                @Override
                                public void success(Voucher addModel) {

                                    // A null model, a null ticket list or zero tickets leads to
                                    // the empty layout; otherwise every ticket is appended, so two
                                    // tickets add two rows.
                                    if(addModel!=null&&addModel.getTickets()!=null&&addModel.getTickets().size()>0){
                                      adapter.addItem(addModel.getTickets());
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
