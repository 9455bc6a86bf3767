package disk.micro.ui.fragment.message;

import android.view.View;

import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.microdisk.R;

public class ProfitRankingFragment extends MyBaseFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_profitranking;
    }


    /**
     * Each call creates a new instance, so no fragment is shared between screens.
     */
    public static ProfitRankingFragment newInstance() {
        return new ProfitRankingFragment();
    }

    @Override
    public void initView() {
        // Reads arguments when they are set; the value read here is not used.
        if (getArguments() != null) {
            getArguments().getString("url");
        }
    }

    @Override
    public void onClick(View view) {

    }
}
