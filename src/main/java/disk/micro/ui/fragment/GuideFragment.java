/*
 * Shows one guide page. newInstance stores a page index and an image URL in the arguments,
 * onCreate reads them back, and onCreateView binds the layout, loads the image into imgGuide for
 * indexes 0 to 4 and reveals lvStart only on index 4. Tapping lvStart finishes the host activity.
 * When no mobile number is stored it first opens RegisterActivity; otherwise it shows a toast.
 * Views are bound by ButterKnife in onCreateView and unbound in onDestroyView.
 */
package disk.micro.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import disk.micro.ui.activity.login.RegisterActivity;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.Constans;
import disk.micro.utils.GlideUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;

public class GuideFragment extends Fragment implements View.OnClickListener {


    public static String TAG = GuideFragment.class.getSimpleName();
    /**
     * KEY and IMG_URL are the argument keys written by newInstance and read back in onCreate.
     */
    public static String KEY = "index";
    public static String IMG_URL = "url";
    @Bind(R.id.img_guide)
    ImageView imgGuide;
    @Bind(R.id.tv_oldcar)
    TextView tvOldcar;
    @Bind(R.id.tv_new)
    TextView tvNew;
    @Bind(R.id.lv_button)
    LinearLayout lvButton;
    @Bind(R.id.rl_l)
    RelativeLayout rlL;
    @Bind(R.id.lv_start)
    LinearLayout lvStart;
    private String url;
    private int index;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View guideView = inflater.inflate(R.layout.fragment_guide, container, false);
        ButterKnife.bind(this, guideView);
        tvNew.setOnClickListener(this);
        tvOldcar.setOnClickListener(this);
        lvStart.setOnClickListener(this);
        // lvButton is hidden on every page, whatever the index.
        lvButton.setVisibility(View.GONE);
        // Indexes 0 to 3 only load the image; any index outside 0 to 4 falls to default and loads
        // nothing, leaving imgGuide empty.
        switch (index) {
            case 0:
                GlideUtils.loadImg(getActivity(), url, imgGuide);
                break;
            case 1:
                GlideUtils.loadImg(getActivity(), url, imgGuide);
                break;

            case 2:
                GlideUtils.loadImg(getActivity(), url, imgGuide);
                break;
            case 3:
                GlideUtils.loadImg(getActivity(), url, imgGuide);
                break;
            case 4:
                lvStart.setVisibility(View.VISIBLE);
                GlideUtils.loadImg(getActivity(), url, imgGuide);
                break;
            default:
                break;

        }
        return guideView;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set through newInstance, because the bundle is used without a null
        // check; a missing index key reads as 0.
        Bundle bundle = getArguments();
        index = bundle.getInt(KEY);
        url = bundle.getString(IMG_URL);
    }

    /**
     * Passing index and url through the arguments bundle lets Android restore them when it
     * recreates the fragment, which plain fields set on a new instance would not survive.
     */
    public static GuideFragment newInstance(int index, String url) {
        Bundle args = new Bundle();
        args.putInt(KEY, index);
        args.putString(IMG_URL, url);
        GuideFragment fragment = new GuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the generated binder once the view hierarchy is
        // gone.
        ButterKnife.unbind(this);
    }


    @Override
    public void onClick(View view) {
        // Only lv_start has a case here; taps on tvNew and tvOldcar reach this method but match
        // nothing.
        switch (view.getId()) {
            case R.id.lv_start:
                // A non-empty stored mobile number takes the first branch (toast, then close).
                // Otherwise RegisterActivity is started before the host finishes, so both branches
                // end the host activity.
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    getActivity().finish();
                    MyToast.makeText("新手代金券已经放进你的钱包啦，快去体验吧~");
                } else {
                    Intent intent = new Intent(getActivity(), RegisterActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
                break;
        }
    }
}
