/*
 * Shows the user's vouchers in a vertical list, with a back button and a right-hand link to an
 * explanation page. initView reads the voucher count and ticket list from the launching Intent and
 * hands both to the list adapter. setListener routes the back and right views to onClick, which
 * either closes the screen or opens the web page.
 */
package zalravia.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import disk.micro.ui.activity.webview.WebViewActivity;
import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.JsonUtils;

import java.util.List;

import zalravia.adapter.ZalraviaVoucherAdapter;
import zalravia.model.Tickets;

public class ZalraviaVoucherActivity extends BaseActivity {

    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.lv_tips)
    LinearLayout lvTips;
    private ZalraviaVoucherAdapter adapter;
    private Context context;
    private List<Tickets> tickets;
    private int voucherNum;

    @Override
    public int getLayoutId() {
        return R.layout.zalravia_activity_voucher;
    }

    @Override
    public void initView() {
        context = this;
        // The count arrives as a string extra and is parsed here. A missing or non-numeric
        // "voucher_number" makes parseInt throw, so callers must always supply it.
        voucherNum = Integer.parseInt(getIntent().getStringExtra("voucher_number"));
        tickets = getIntent().getParcelableArrayListExtra("tickets");
        AppLog.d("tickets==" + JsonUtils.getInstance().toJson(tickets));
        recycleview.setLayoutManager(new LinearLayoutManager(ZalraviaVoucherActivity.this));
        adapter = new ZalraviaVoucherAdapter(context, tickets, voucherNum);

        recycleview.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        // Both listeners point at this activity, so clicks land in onClick, which switches on the
        // view id.
        lvBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //返回
            case R.id.lv_back:
                ZalraviaVoucherActivity.this.finish();
                break;
            //说明
            case R.id.tv_right:
                Intent intent = new Intent(ZalraviaVoucherActivity.this, WebViewActivity.class);
                // The explanation page's address comes from ApiUtils and is passed to
                // WebViewActivity under the "url" key.
                intent.putExtra("url", ApiUtils.getUrl(ApiUtils.VOURCHER));
                startActivity(intent);
                break;
        }
    }
}
