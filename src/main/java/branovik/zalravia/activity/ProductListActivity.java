/*
 * Shows a paged product list for one exchange rate, whose id and title arrive as the "id" and
 * "name" intent extras. initView wires a ProductListAdapter to the RecyclerView over the products
 * list and loads the first page. Each load-more request increments pageno and calls getNewItem
 * again. Replies with products are appended to the list, and an empty reply tells the adapter
 * there is nothing more to load.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.VolleryUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branovik.zalravia.adapter.ProductListAdapter;
import branovik.zalravia.model.ProductList;
import branovik.zalravia.model.Products;

/**
 * 汇率 商品列表
 */
public class ProductListActivity extends BaseActivity {
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    private String id;

    private List<Products> products;
    private ProductListAdapter pullToRefreshAdapter;
    private Context context;
    /**
     * Page number for the next request. It starts at 1 and is incremented before each load-more
     * call, so the second request asks for page 2.
     */
    private int pageno = 1;

    @Override
    public int getLayoutId() {
        return R.layout.zalravia_activity_productlist;
    }

    @Override
    public void initView() {
        context = this;
        products = new ArrayList<>();
        tvTitle.setText(getIntent().getStringExtra("name"));
        id = getIntent().getStringExtra("id");
        // The adapter works over the products list itself, so new rows appear by appending to
        // products and notifying the adapter.
        pullToRefreshAdapter = new ProductListAdapter(R.layout.zalravia_layout_main_newpro, products);
        pullToRefreshAdapter.getContext(context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        pullToRefreshAdapter.openLoadAnimation(3);
        recycleview.setAdapter(pullToRefreshAdapter);
        pullToRefreshAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageno++;
                getNewItem();
            }
        }, recycleview);
        // Loads page 1. The load-more listener above handles page 2 onward.
        getNewItem();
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

    /**
     * 分页获取商品列表数据
     */
    private void getNewItem() {
        // 设置网络参数
        Map<String, String> map = new HashMap<>();
        map.put("exchangeRateId", id);
        map.put("pageno", pageno + "");
        String url = ApiUtils.getUrl(ApiUtils.ZALRAVIA_NEW_ITEM);
        VolleryUtils.get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Completes the load-more state for every reply before parsing, so the adapter can
                // request the next page again.
                pullToRefreshAdapter.loadMoreComplete();
                AppLog.d("首页数据response==" + s);
                JsonDataUtils.getResult(s, new TypeToken<ResultTO<ProductList>>() {
                }.getType(), new HttpCallback<ProductList>() {
                    @Override
                    public void success(ProductList data) {
                        // A page with products is appended and the view refreshed. A null or empty
                        // page calls loadMoreEnd, which stops further load-more requests, and
                        // pageno is not rolled back.
                        if (data != null && data.getProducts() != null && data.getProducts().size() > 0) {
                            products.addAll(data.getProducts());
                            pullToRefreshAdapter.notifyDataSetChanged();
                        } else {
                            pullToRefreshAdapter.loadMoreEnd(false);
                        }
                    }

                    @Override
                    public void failed(int code) {

                    }
                });
            }
        }, ApiUtils.commenMap(context, map));
    }
}
