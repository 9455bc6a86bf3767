package disk.micro.ui.fragment.message;

import android.view.View;

import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.microdisk.R;

public class ProfitRankingFragment extends MyBaseFragment {

    /**
     * One shared instance for the whole process, which newInstance hands out.
     */
    private static ProfitRankingFragment instance;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_profitranking;
    }


    /**
     * The null check runs outside the lock, so two threads can each create an instance.
     */
    public static ProfitRankingFragment newInstance() {
        if (instance == null) {
            synchronized (ProfitRankingFragment.class) {
                instance = new ProfitRankingFragment();
            }
        }
        return instance;
    }

    @Override
    public void initView() {
        // Needs arguments to be set; the value read here is not used.
        getArguments().getString("url");
    }

    @Override
    public void onClick(View view) {

    }
}
