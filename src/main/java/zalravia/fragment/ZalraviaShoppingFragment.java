/*
 * Shows a screen whose layout holds a title and a list. Once its views are bound, it puts fixed
 * text in the title, and clicks have no effect.
 */
package zalravia.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.microdisk.R;

public class ZalraviaShoppingFragment extends MyBaseFragment {
    @Bind(R.id.tv_title_1)
    TextView tvTitle1;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;

    @Override
    public void onClick(View v) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.zalravia_fragment_yigoushopping;
    }

    @Override
    public void initView() {
        // tvTitle1 is filled by the binder, so this line throws if it runs before binding has
        // happened.
        tvTitle1.setText("酷金易购");


    }
}
