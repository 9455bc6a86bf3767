/*
 * Builds a shop home screen as a pull-to-refresh product list whose header stacks a banner
 * carousel, an exchange-rate grid with a featured area product, and a horizontal strip of hot
 * goods. initView wires the list and its refresh and load-more listeners, then fires three Volley
 * requests: paged new products, the home data that feeds the three headers, and the shopping-cart
 * count shown on a badge. Paging state lives in pageno, which refresh resets and load-more
 * advances before getNewItem reads it. Responses are parsed through JsonDataUtils into typed
 * callbacks, and failures are ignored.
 */
package branovik.zalravia.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.ColorInt;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.GlideUtils;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.JsonUtils;
import disk.micro.utils.NetworkImageHolderView;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branovik.zalravia.activity.ProductDetailActivity;
import branovik.zalravia.adapter.AdapterExchange;
import branovik.zalravia.adapter.AdapterHotqualityGoods;
import branovik.zalravia.model.AreaProduct;
import branovik.zalravia.model.Exchangeate;
import branovik.zalravia.model.HotProducts;
import branovik.zalravia.model.ProductList;
import branovik.zalravia.model.Products;
import branovik.zalravia.model.ShopCartList;
import branovik.zalravia.model.TopBanner;
import branovik.zalravia.model.ZalraViaMainData;
import branovik.zalravia.view.PullToRefreshAdapter;
import branovik.zalravia.view.Y_DividerItemDecoration;

import zalravia.activity.ShopCartActivity;

/**
 * 易购商城-模块首页
 */
public class MainFragment extends MyBaseFragment {

    @Bind(R.id.tv_title_1)
    TextView tvTitle1;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.lv_progress)
    LinearLayout lvProgress;
    @Bind(R.id.lv_shopcart)//购物车
            LinearLayout lvShopcart;
    @Bind(R.id.tv_holdfukuan)
    TextView tvHoldfukuan;

    private Context context;
    private PullToRefreshAdapter pullToRefreshAdapter;
    /**
     * Backing list shared with pullToRefreshAdapter; getNewItem changes it in place and then
     * notifies the adapter, so the adapter only sees changes made to this same instance.
     */
    private List<Products> new_products;
    /**
     * Page index for the new-product list, starting at 1. Pull-to-refresh resets it to 1 and
     * load-more increments it before each request.
     */
    private int pageno = 1;//页数下标,从1开始
    private String secret = "YOUR_SECRET_HERE";
    long startTime = 0;

    long stopTime = 0;
    /**
     * Banner entries kept so the click listener can map a clicked page position back to its
     * product id.
     */
    List<TopBanner> datas = new ArrayList<>();
    /**
     * Image URLs handed to the banner, appended one per banner entry in the order of datas.
     */
    private List<String> networkImages;

    /**
     * Backing list for the exchange-rate grid; it receives the server entries plus the trailing
     * placeholder that exchange appends.
     */
    private List<Exchangeate> exchange_rate = new ArrayList<>();
    private List<HotProducts> hotProductses = new ArrayList<>();
    private boolean isLoadFinish;
    /**
     * Selects the reload path in exchange and hotqualityGoods: when true they refill their
     * existing lists instead of building a new header, and hotqualityGoods sets it back to false.
     */
    private boolean isLoadMore;
    /**
     * Holds the hot-goods adapter, not the exchange one, so the reload path in hotqualityGoods can
     * notify it.
     */
    private AdapterHotqualityGoods adapterExchange = null;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main;
    }


    /**
     * Requests start only at the end, after the adapter and listeners exist, because the product
     * callback writes to new_products and notifies pullToRefreshAdapter.
     */
    @Override
    public void initView() {
        new_products = new ArrayList<>();
        context = getActivity();
        tvTitle1.setText("酷金易购");
        //轮播图图片url链接
        networkImages = new ArrayList<>();

        pullToRefreshAdapter = new PullToRefreshAdapter(R.layout.zalravia_layout_main_newpro, new_products);
        pullToRefreshAdapter.getContext(context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));

        pullToRefreshAdapter.openLoadAnimation(3);
        recycleview.setAdapter(pullToRefreshAdapter);
        // Refresh restarts at page 1 so the product callback replaces the list instead of
        // appending; the spinner is hidden right away, not when the response arrives.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageno = 1;
                getNewItem();
                swipeLayout.setRefreshing(false);
            }
        });

        //设置上拉加载更多
        pullToRefreshAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageno++;
                getNewItem();
            }
        }, recycleview);


        getNewItem();
        getNetData();
        getShopCartData();
    }

    /**
     * Records the resume time in preferences under Constans.START_TIME and re-requests the cart
     * count on each resume, so the badge follows changes made on other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
        PrefUtils.putLong(Constans.START_TIME, startTime, context);
        getShopCartData();
    }

    /**
     * Only the cart button is registered here; its clicks arrive in onClick below.
     */
    @Override
    public void setListener() {
        super.setListener();
        //设置购物车点击监听
        lvShopcart.setOnClickListener(this);
    }

    /**
     * 获取网络数据
     */
    private void getNetData() {
        // One home request feeds all three headers; each is added only when its part of the
        // response is present, while exchange runs for any non-null data, even with no rates or
        // area product.
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.ZALRAVIA_MAIN), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                disk.micro.utils.JsonDataUtils.getResult(response, new TypeToken<ResultTO<ZalraViaMainData>>() {
                }.getType(), new disk.micro.ui.callback.HttpCallback<ZalraViaMainData>() {
                    @Override
                    public void success(ZalraViaMainData data) {
                        if (data != null) {
                            //汇率
                            exchange(data);
                        }

                        if (data != null && data.getHot_products() != null && data.getHot_products().size() > 0) {
                            //精品推荐
                            hotqualityGoods(data.getHot_products());
                        }
                        if (data != null && data.getTop_banner() != null && data.getTop_banner().size() > 0) {
                            //网络轮播图
                            addHeardView_Banner(data.getTop_banner());
                        }
                    }

                    @Override
                    public void failed(int code) {

                    }
                });
            }
        }, ApiUtils.commenMap(context, null));


    }

    /**
     * 获取新产品条目
     */
    private void getNewItem() {
        // pageno is read when the request is built, so refresh and load-more must update it before
        // calling this; it is sent as a string.
        Map params = new HashMap<>();
        params.put("pageno", pageno + "");
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.ZALRAVIA_NEW_ITEM), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // loadMoreComplete runs for each response before parsing, so the footer leaves its
                // loading state whatever the parsed result is.
                isLoadFinish = true;
                pullToRefreshAdapter.loadMoreComplete();
                disk.micro.utils.JsonDataUtils.getResult(response, new TypeToken<ResultTO<ProductList>>() {
                }.getType(), new disk.micro.ui.callback.HttpCallback<ProductList>() {
                    @Override
                    public void success(ProductList data) {
                        // Page 1 replaces the list and later pages append to it; a null or empty
                        // page calls loadMoreEnd, so if page 4 returns no products the footer
                        // switches to its end state instead of growing the list.
                        if (data != null && data.getProducts() != null && data.getProducts().size() > 0) {
                            if (pageno == 1) {
                                new_products.clear();
                                new_products.addAll(data.getProducts());
                                pullToRefreshAdapter.notifyDataSetChanged();
                            } else {
                                new_products.addAll(data.getProducts());
                                pullToRefreshAdapter.notifyDataSetChanged();
                            }
                        } else {
                            pullToRefreshAdapter.loadMoreEnd(false);

                        }
                    }

                    @Override
                    public void failed(int code) {

                    }
                });
            }
        }, ApiUtils.commenMap(context, params));


    }

    /**
     * 头部布局轮播图
     *
     * @param data
     */
    private void addHeardView_Banner(List<TopBanner> data) {
        // The header is inflated without a parent and attached later through addHeaderView.
        View view = LayoutInflater.from(context).inflate(R.layout.zalravia_layout_home_add, null);
        ConvenientBanner convenientBanner = (ConvenientBanner) view.findViewById(R.id.convenientBanner);
        datas.clear();
        datas.addAll(data);
        // Each pass appends one URL and sets the banner pages again with the list so far, so after
        // the loop the banner holds every entry; startTurning(3000) advances pages every 3000 ms.
        for (int i = 0; i < datas.size(); i++) {
            networkImages.add(datas.get(i).getPostImage());
            //开始自动翻页
            convenientBanner.startTurning(3000);
            convenientBanner.setPages(
                    new CBViewHolderCreator<NetworkImageHolderView>() {
                        @Override
                        public NetworkImageHolderView createHolder() {
                            return new NetworkImageHolderView();
                        }
                    }, networkImages).setPageIndicator(new int[]{R.mipmap.point_small, R.mipmap.point_big})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(new OnItemClickListener() {
                        // A click logs an analytics event named by position, so page 2 logs
                        // banner2, then opens the product detail with the id of that entry in
                        // datas.
                        @Override
                        public void onItemClick(int position) {
                            MobclickAgent.onEvent(getActivity(), "banner" + position);
                            Intent intent = new Intent(context, ProductDetailActivity.class);
                            intent.putExtra("id", datas.get(position).getId());
                            context.startActivity(intent);
                        }
                    });
        }


        // Index 0 places the banner ahead of the exchange and hot-goods headers that the same
        // response adds before it. The progress layout is hidden only here, so it stays visible
        // when the response has no banners.
        pullToRefreshAdapter.addHeaderView(view, 0);
        if (recycleview != null) {
            recycleview.smoothScrollToPosition(0);
        }

        if (lvProgress != null) {
            lvProgress.setVisibility(View.GONE);
        }

    }

    /**
     * 第二项汇率
     *
     * @param data
     */
    private void exchange(final ZalraViaMainData data) {
        View view = LayoutInflater.from(context).inflate(R.layout.zalravia_layout_home_exchange, null);
        ImageView img_proprefecture = (ImageView) view.findViewById(R.id.img_proprefecture);
        TextView tvProTitle = (TextView) view.findViewById(R.id.tv_proTitle);
        TextView tvProPrice = (TextView) view.findViewById(R.id.tv_proPrice);
        LinearLayout lvProprefecture = (LinearLayout) view.findViewById(R.id.lv_proprefecture);
        // Only the first area product is shown; without one the card keeps its layout defaults.
        if (data.getArea_product() != null && data.getArea_product().size() > 0) {
            GlideUtils.loadImg(context, data.getArea_product().get(0).getPostImage(), img_proprefecture);
            tvProTitle.setText(data.getArea_product().get(0).getName());
            tvProPrice.setText("¥" + data.getArea_product().get(0).getPrice());

        }
        lvProprefecture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs later, so it checks the list again before reading the first
                // item.
                if (data.getArea_product() == null || data.getArea_product().isEmpty()) {
                    return;
                }
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("id", data.getArea_product().get(0).getId());
                context.startActivity(intent);
            }
        });

        //汇率
        RecyclerView recycleview = (RecyclerView) view.findViewById(R.id.recycleview);
        recycleview.setLayoutManager(new GridLayoutManager(context, 3));
        // A title-only placeholder is appended to the server list, so the grid gets one more cell
        // than the server sent: five rates give six cells, two full rows of three.
        if (data.getExchange_rate() != null) {
            data.getExchange_rate().add(new Exchangeate(null, null, "敬请期待"));
        }

        // The adapter is built on the field list, which is filled before the adapter is attached,
        // so the first layout already shows the items.
        AdapterExchange adapterExchange = new AdapterExchange(context, exchange_rate);
        if (data.getExchange_rate() != null) {
            exchange_rate.addAll(data.getExchange_rate());
        }

        // The divider below picks item sides by position modulo 3, matching the three-column grid.
        if (context != null && recycleview != null) {
            recycleview.addItemDecoration(new DividerItemDecoration(context, 1, context.getResources().getColor(R.color.color_line)));
            recycleview.setAdapter(adapterExchange);
        }
        // On the reload path the field list is rebuilt from the response and this new adapter is
        // notified.
        if (isLoadMore) {
            exchange_rate.clear();
            if (data.getExchange_rate() != null) {
                exchange_rate.addAll(data.getExchange_rate());
            }
            adapterExchange.notifyDataSetChanged();
        }
        pullToRefreshAdapter.addHeaderView(view, 1);
        recycleview.smoothScrollToPosition(0);
    }


    @Override
    public void onClick(View view) {


        // Only the cart layout is handled; any other id does nothing.
        switch (view.getId()) {
            //购物车
            case R.id.lv_shopcart:
                startActivity(ShopCartActivity.class);
                break;
        }


    }


    /**
     * 第三项精品推荐
     *
     * @param data
     */
    private void hotqualityGoods(List<HotProducts> data) {

        // On the normal path the items are appended to hotProductses, a new adapter is stored in
        // adapterExchange and the horizontal list is added as header 2. On the reload path the
        // list is replaced, the stored adapter is notified, no header is added, and isLoadMore is
        // cleared.
        View view = LayoutInflater.from(context).inflate(R.layout.zalravia_layout_home_hot_goods, null);
        RecyclerView recycleview = (RecyclerView) view.findViewById(R.id.recycleview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleview.setLayoutManager(linearLayoutManager);
        if (isLoadMore) {
            hotProductses.clear();
            hotProductses.addAll(data);
            adapterExchange.notifyDataSetChanged();
            isLoadMore = false;
        } else {
            hotProductses.addAll(data);

            adapterExchange = new AdapterHotqualityGoods(context, hotProductses);

            recycleview.setAdapter(adapterExchange);
            pullToRefreshAdapter.addHeaderView(view, 2);
            recycleview.smoothScrollToPosition(0);
        }

    }


    //购物车数据
    private void getShopCartData() {

        // The access token is read from preferences on each call, so the request made on resume
        // uses the current token.
        Map params = new HashMap<>();
        params.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, context));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_SHOPCART_DATA), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("购物车response==" + response);
                // The badge is hidden as soon as a response arrives and shown again only for a
                // non-empty cart, with the entry count as text, so three entries show 3.
                if (tvHoldfukuan != null) {
                    tvHoldfukuan.setVisibility(View.GONE);
                }
                disk.micro.utils.JsonDataUtils.getResult(response, new TypeToken<ResultTO<ShopCartList>>() {
                }.getType(), new disk.micro.ui.callback.HttpCallback<ShopCartList>() {
                    @Override
                    public void success(ShopCartList data) {
                        AppLog.d("购物车data==" + JsonUtils.getInstance().toJson(data));
                        if (data != null && data.getList().size() > 0) {
                            if (tvHoldfukuan != null) {
                                tvHoldfukuan.setVisibility(View.VISIBLE);
                            }
                            if (tvHoldfukuan != null) {
                                tvHoldfukuan.setText(data.getList().size() + "");
                            }
                        } else {
                            if (tvHoldfukuan != null) {
                                tvHoldfukuan.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void failed(int code) {

                    }
                });
            }
        }, ApiUtils.commenMap(context, params));

    }

    /**
     * Divider for the three-column exchange grid, built by exchange with a line width of 1 and the
     * line color.
     */
    private class DividerItemDecoration extends Y_DividerItemDecoration {

        private DividerItemDecoration(Context context, int lineWidthDp, @ColorInt int colorRGB) {
            super(context, lineWidthDp, colorRGB);
        }


        /**
         * Case 0 has no break, so it runs on into case 1 and both set flags 2 and 3; remainder 2
         * sets only flag 3. Positions 0, 1 and 2 give {f,f,t,t}, {f,f,t,t} and {f,f,f,t}.
         */
        @Override
        public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
            boolean[] booleans = new boolean[]{false, false, false, false};
            switch (itemPosition % 3) {
                case 0:
                    booleans[2] = true;
                    booleans[3] = true;
                case 1:
                    booleans[2] = true;
                    booleans[3] = true;
                    break;
                case 2:
                    booleans[3] = true;
                    break;
                default:
                    break;
            }
            return booleans;
        }
    }

}
