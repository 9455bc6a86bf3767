package zalravia.fragment;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import disk.micro.ui.activity.home.GuideActivity;
import disk.micro.ui.activity.login.LoginActivity;
import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.Constans;
import disk.micro.utils.PrefUtils;
import java.util.List;

import zalravia.activity.OrderProductActivity;
import zalravia.model.home.Rate;
import zalravia.view.ObservableScrollView;
import zalravia.view.StickyNavLayout;

/**
 * This is the home screen with five stacked sections. A sticky tab row scrolls to each section.
 * Each section has five chart-interval tabs and three order buttons, all handled in one onClick.
 */
public class ZalraviaHomeNewFragment extends MyBaseFragment {
    private Context context;
    @Bind(R.id.img_1)
    ImageView img_1;
    @Bind(R.id.img_2)
    ImageView img_2;
    @Bind(R.id.img_3)
    ImageView img_3;
    @Bind(R.id.img_4)
    ImageView img_4;
    @Bind(R.id.img_5)
    ImageView img_5;
    @Bind(R.id.id_stick)
    StickyNavLayout stickyNavLayout;
    @Bind(R.id.id_scrollview)
    ObservableScrollView idScrollview;
    @Bind(R.id.lv_item_1)
    LinearLayout lvItem_1;
    /**
     * This is set to true on every section-tab tap. It is never cleared here.
     */
    private boolean click;

    @Bind(R.id.tv_zalravia_main_sharetime_1_1)
    TextView tvZalravia_main_sharetime_1_1;
    @Bind(R.id.tv_zalravia_main_M5_1_1)
    TextView tvZalravia_main_M5_1_1;
    @Bind(R.id.tv_zalravia_main_M15_1_1)
    TextView tvZalravia_main_M15_1_1;
    @Bind(R.id.tv_zalravia_main_H1_1_1)
    TextView tvZalravia_main_H1_1_1;
    @Bind(R.id.tv_zalravia_main_D1_1_1)
    TextView tvZalravia_main_D1_1_1;

    @Bind(R.id.view_zalravia_main_view_M15_1_1)
    View viewZalravia_main_view_M15_1_1;
    @Bind(R.id.view_zalravia_main_view_H1_1_1)
    View viewZalravia_main_view_H1_1_1;
    @Bind(R.id.view_zalravia_main_view_D1_1_1)
    View viewZalravia_main_view_D1_1_1;

    @Bind(R.id.tv_zalravia_main_sharetime_2_1)
    TextView tvZalravia_main_sharetime_2_1;
    @Bind(R.id.tv_zalravia_main_M5_2_1)
    TextView tvZalravia_main_M5_2_1;
    @Bind(R.id.tv_zalravia_main_M15_2_1)
    TextView tvZalravia_main_M15_2_1;
    @Bind(R.id.tv_zalravia_main_H1_2_1)
    TextView tvZalravia_main_H1_2_1;
    @Bind(R.id.tv_zalravia_main_D1_2_1)
    TextView tvZalravia_main_D1_2_1;

    @Bind(R.id.view_zalravia_main_view_H1_2_1)
    View viewZalravia_main_view_H1_2_1;
    @Bind(R.id.view_zalravia_main_view_D1_2_1)
    View viewZalravia_main_view_D1_2_1;

    @Bind(R.id.tv_zalravia_main_sharetime_3_1)
    TextView tvZalravia_main_sharetime_3_1;
    @Bind(R.id.tv_zalravia_main_M5_3_1)
    TextView tvZalravia_main_M5_3_1;
    @Bind(R.id.tv_zalravia_main_M15_3_1)
    TextView tvZalravia_main_M15_3_1;
    @Bind(R.id.tv_zalravia_main_H1_3_1)
    TextView tvZalravia_main_H1_3_1;
    @Bind(R.id.tv_zalravia_main_D1_3_1)
    TextView tvZalravia_main_D1_3_1;

    @Bind(R.id.view_zalravia_main_view_H1_3_1)
    View viewZalravia_main_view_H1_3_1;
    @Bind(R.id.view_zalravia_main_view_D1_3_1)
    View viewZalravia_main_view_D1_3_1;

    @Bind(R.id.tv_zalravia_main_sharetime_4_1)
    TextView tvZalravia_main_sharetime_4_1;
    @Bind(R.id.tv_zalravia_main_M5_4_1)
    TextView tvZalravia_main_M5_4_1;
    @Bind(R.id.tv_zalravia_main_M15_4_1)
    TextView tvZalravia_main_M15_4_1;
    @Bind(R.id.tv_zalravia_main_H1_4_1)
    TextView tvZalravia_main_H1_4_1;
    @Bind(R.id.tv_zalravia_main_D1_4_1)
    TextView tvZalravia_main_D1_4_1;

    @Bind(R.id.view_zalravia_main_view_H1_4_1)
    View viewZalravia_main_view_H1_4_1;
    @Bind(R.id.view_zalravia_main_view_D1_4_1)
    View viewZalravia_main_view_D1_4_1;

    @Bind(R.id.tv_zalravia_main_sharetime_5_1)
    TextView tvZalravia_main_sharetime_5_1;
    @Bind(R.id.tv_zalravia_main_M5_5_1)
    TextView tvZalravia_main_M5_5_1;
    @Bind(R.id.tv_zalravia_main_M15_5_1)
    TextView tvZalravia_main_M15_5_1;
    @Bind(R.id.tv_zalravia_main_H1_5_1)
    TextView tvZalravia_main_H1_5_1;
    @Bind(R.id.tv_zalravia_main_D1_5_1)
    TextView tvZalravia_main_D1_5_1;

    @Bind(R.id.view_zalravia_main_view_H1_5_1)
    View viewZalravia_main_view_H1_5_1;
    @Bind(R.id.view_zalravia_main_view_D1_5_1)
    View viewZalravia_main_view_D1_5_1;

    /**
     * These are the rate entries, one per section in order. Index n - 1 backs section n, and each
     * entry's products back that section's three order buttons.
     */
    private List<Rate> list;

    /**
     * This value is passed unchanged to every order screen this fragment opens.
     */
    private String priceToken;


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_1:
                // Exactly one of img_1 to img_5 is visible at a time, marking the selected
                // section. Every tab case sets all five, so none stays lit from an earlier choice.
                // INVISIBLE keeps the space each marker takes up, so the tab row does not shift.
                img_1.setVisibility(View.VISIBLE);
                img_2.setVisibility(View.INVISIBLE);
                img_3.setVisibility(View.INVISIBLE);
                img_4.setVisibility(View.INVISIBLE);
                img_5.setVisibility(View.INVISIBLE);
                // The nav is pinned before scrolling, so the scroll offsets are measured with the
                // nav in its stuck position.
                stickyNavLayout.setStickNavAndScrollToNav();
                // This flag is set before the scroll starts. Scroll listeners can then tell a
                // tab-driven scroll apart from a user drag.
                click = true;
                // Section 1 starts at the top, so it uses fullScroll instead of a computed offset.
                idScrollview.fullScroll(View.FOCUS_UP);
                break;
            case R.id.lv_2:
                img_1.setVisibility(View.INVISIBLE);
                img_2.setVisibility(View.VISIBLE);
                img_3.setVisibility(View.INVISIBLE);
                img_4.setVisibility(View.INVISIBLE);
                img_5.setVisibility(View.INVISIBLE);
                stickyNavLayout.setStickNavAndScrollToNav();
                click = true;
                // Each section is assumed to be as tall as lv_item_1, so section n scrolls to (n -
                // 1) times that height. For example, a measured height of 600 px puts section 2 at
                // y = 600. If the layout has not been measured yet, the height is 0 and every
                // section scrolls to the top.
                idScrollview.smoothScrollTo(0, lvItem_1.getMeasuredHeight());
                break;
            case R.id.lv_3:
                img_1.setVisibility(View.INVISIBLE);
                img_2.setVisibility(View.INVISIBLE);
                img_3.setVisibility(View.VISIBLE);
                img_4.setVisibility(View.INVISIBLE);
                img_5.setVisibility(View.INVISIBLE);
                stickyNavLayout.setStickNavAndScrollToNav();
                click = true;
                // Section 3 starts two section-heights down. With a 600 px item this is y = 1200.
                idScrollview.smoothScrollTo(0, lvItem_1.getMeasuredHeight() * 2);
                break;
            // The guide is opened with "old" set to true, which marks it as a repeat viewing.
            case R.id.lv_tip://首次提示
                Intent intent = new Intent(getActivity(), GuideActivity.class);
                intent.putExtra("old", true);
                startActivity(intent);
                // getActivity() can be null once the fragment is detached. In that case the fade
                // transition is skipped, but the guide has already been started.
                if (getActivity() != null)
                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.lv_4:
                img_1.setVisibility(View.INVISIBLE);
                img_2.setVisibility(View.INVISIBLE);
                img_3.setVisibility(View.INVISIBLE);
                img_4.setVisibility(View.VISIBLE);
                img_5.setVisibility(View.INVISIBLE);
                stickyNavLayout.setStickNavAndScrollToNav();
                click = true;
                // Section 4 is at three section-heights, so y = 1800 for a 600 px item.
                idScrollview.smoothScrollTo(0, lvItem_1.getMeasuredHeight() * 3);
                break;
            case R.id.lv_5:
                img_1.setVisibility(View.INVISIBLE);
                img_2.setVisibility(View.INVISIBLE);
                img_3.setVisibility(View.INVISIBLE);
                img_4.setVisibility(View.INVISIBLE);
                img_5.setVisibility(View.VISIBLE);
                stickyNavLayout.setStickNavAndScrollToNav();
                click = true;
                // Section 5 is at four section-heights, so y = 2400 for a 600 px item.
                idScrollview.smoothScrollTo(0, lvItem_1.getMeasuredHeight() * 4);
                break;
            // This does the same as lv_tip. Both entry points open the guide with the same extra
            // and the same transition.
            case R.id.lv_tip_new:
                Intent intent_2 = new Intent(getActivity(), GuideActivity.class);
                intent_2.putExtra("old", true);
                startActivity(intent_2);
                if (getActivity() != null) {
                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                break;
            // Each section has five chart tabs: time-share, M5, M15, H1 and D1. Each tab case
            // colours its own label with color_tag, shows its own underline, and resets the other
            // four. Exactly one tab per section stays highlighted.
            case R.id.lv_zalravia_home_sharetime_1:
                // The colours are looked up on every tap through context, so context must not be
                // null when a tab is clicked.
                tvZalravia_main_sharetime_1_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_share_1_1.setVisibility(View.VISIBLE);
                tvZalravia_main_M5_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_1_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_1_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_1_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_1_1.setVisibility(View.INVISIBLE);
                // The time-share tab sets only type_1 and leaves type_time_1 as it was, because
                // getTimeShare_1 is a different request from the K-line one.
                type_1 = "1";

                getTimeShare_1();
                break;
            case R.id.lv_zalravia_home_M5_1:
                tvZalravia_main_sharetime_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_1_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_1_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_M5_1_1.setVisibility(View.VISIBLE);

                tvZalravia_main_M15_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_1_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_1_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_1_1.setVisibility(View.INVISIBLE);
                // The K-line tabs set two codes. type_1 runs 2 to 5 in tab order, while
                // type_time_1 goes 2, 3, 5, 8 for M5, M15, H1 and D1. The two values are not equal
                // for H1 and D1, so keep them paired when adding a tab.
                type_1 = "2";
                type_time_1 = "2";

                // Both codes are assigned before this request, so it sees the newly chosen
                // interval.
                getTimeShare_K_1();
                break;
            case R.id.lv_zalravia_home_M15_1:
                tvZalravia_main_sharetime_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_1_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_1_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_1_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_M15_1_1.setVisibility(View.VISIBLE);

                tvZalravia_main_H1_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_1_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_1_1.setVisibility(View.INVISIBLE);
                type_1 = "3";
                type_time_1 = "3";

                getTimeShare_K_1();
                break;
            case R.id.lv_zalravia_home_H1_1:
                tvZalravia_main_sharetime_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_1_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_1_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_1_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_1_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_H1_1_1.setVisibility(View.VISIBLE);

                tvZalravia_main_D1_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_1_1.setVisibility(View.INVISIBLE);
                type_1 = "4";
                // H1 pairs type "4" with interval code "5". The interval codes are not
                // consecutive.
                type_time_1 = "5";

                getTimeShare_K_1();
                break;
            case R.id.lv_zalravia_home_D1_1:
                tvZalravia_main_sharetime_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_1_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_1_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_1_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_1_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_1_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_D1_1_1.setVisibility(View.VISIBLE);
                type_1 = "5";
                // D1 pairs type "5" with interval code "8".
                type_time_1 = "8";

                getTimeShare_K_1();
                break;
            case R.id.lv_zalravia_main_1_1:
                // An order needs a logged-in user. An absent or empty stored mobile number sends
                // the user to login, and no order screen opens on that tap.
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    // If the rate list has not loaded, or entry 0 has no products, the tap does
                    // nothing.
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {
                                    // The order screen receives the product and SKU ids, the
                                    // poster image, the currency abbreviation of the rate entry
                                    // and the current priceToken. The priceToken is whatever value
                                    // this fragment holds at tap time and may be null before it is
                                    // set.
                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(0).getProducts().get(0).getProductId());
                                    intent1.putExtra("productSkuId", list.get(0).getProducts().get(0).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(0).getProducts().get(0).getPostImage());
                                    intent1.putExtra("currency", list.get(0).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    // This starts through the fragment's context field, so that
                                    // field must be set before any order tap.
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.lv_zalravia_main_1_2:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {
                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    // This reads product index 1, but the guard above only proves
                                    // that product 0 of entry 0 exists. Entry 0 needs at least two
                                    // products, or this line throws.
                                    intent1.putExtra("productId", list.get(0).getProducts().get(1).getProductId());
                                    intent1.putExtra("productSkuId", list.get(0).getProducts().get(1).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(0).getProducts().get(1).getPostImage());
                                    intent1.putExtra("currency", list.get(0).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.lv_zalravia_main_1_3:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {
                                    // This inner check repeats the four tests directly above it,
                                    // so it never changes the outcome here.
                                    if (list != null) {
                                        if (list.size() > 0) {
                                            if (list.get(0).getProducts() != null) {
                                                if (list.get(0).getProducts().size() > 0) {
                                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                                    // This reads product index 2, so entry 0 needs at
                                                    // least three products. The guards above only prove
                                                    // one.
                                                    intent1.putExtra("productId", list.get(0).getProducts().get(2).getProductId());
                                                    intent1.putExtra("productSkuId", list.get(0).getProducts().get(2).getProductSkuId());
                                                    intent1.putExtra("img_pro_url", list.get(0).getProducts().get(2).getPostImage());
                                                    intent1.putExtra("currency", list.get(0).getAbbreviate());
                                                    intent1.putExtra("priceToken", priceToken);
                                                    context.startActivity(intent1);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                break;

            case R.id.lv_zalravia_home_sharetime_2:
                tvZalravia_main_sharetime_2_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_share_2_1.setVisibility(View.VISIBLE);
                tvZalravia_main_M5_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_2_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_2_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_2_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_2_1.setVisibility(View.INVISIBLE);
                // Section 2 mirrors section 1: type_2 is set alone for time-share and then
                // getTimeShare_2 is called.
                type_2 = "1";

                getTimeShare_2();
                break;
            case R.id.lv_zalravia_home_M5_2:
                tvZalravia_main_sharetime_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_2_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_2_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_M5_2_1.setVisibility(View.VISIBLE);

                tvZalravia_main_M15_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_2_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_2_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_2_1.setVisibility(View.INVISIBLE);
                // The type and interval codes here are the same pairs as in section 1: 2/2, 3/3,
                // 4/5 and 5/8.
                type_2 = "2";
                type_time_2 = "2";

                getTimeShare_K_2();
                break;
            case R.id.lv_zalravia_home_M15_2:
                tvZalravia_main_sharetime_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_2_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_2_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_2_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_M15_2_1.setVisibility(View.VISIBLE);

                tvZalravia_main_H1_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_2_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_2_1.setVisibility(View.INVISIBLE);
                type_2 = "3";
                type_time_2 = "3";

                getTimeShare_K_2();
                break;
            case R.id.lv_zalravia_home_H1_2:
                tvZalravia_main_sharetime_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_2_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_2_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_2_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_2_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_H1_2_1.setVisibility(View.VISIBLE);

                tvZalravia_main_D1_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_2_1.setVisibility(View.INVISIBLE);
                type_2 = "4";
                type_time_2 = "5";

                getTimeShare_K_2();
                break;
            case R.id.lv_zalravia_home_D1_2:
                tvZalravia_main_sharetime_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_2_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_2_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_2_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_2_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_2_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_D1_2_1.setVisibility(View.VISIBLE);
                type_2 = "5";
                type_time_2 = "8";

                getTimeShare_K_2();
                break;
            case R.id.lv_zalravia_main_2_1:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {
                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    // Rows 2 to 5 read list entries 1 to 4, while every guard
                                    // checks only entry 0. The list must hold at least row-number
                                    // entries. For example, row 5 needs size of at least 5 and
                                    // entry 4 needs at least 3 products. Otherwise this throws
                                    // IndexOutOfBoundsException.
                                    intent1.putExtra("productId", list.get(1).getProducts().get(0).getProductId());
                                    intent1.putExtra("productSkuId", list.get(1).getProducts().get(0).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(1).getProducts().get(0).getPostImage());
                                    intent1.putExtra("currency", list.get(1).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.lv_zalravia_main_2_2:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {
                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(1).getProducts().get(1).getProductId());
                                    intent1.putExtra("productSkuId", list.get(1).getProducts().get(1).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(1).getProducts().get(1).getPostImage());
                                    intent1.putExtra("currency", list.get(1).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }

                }
                break;
            case R.id.lv_zalravia_main_2_3:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {
                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(1).getProducts().get(2).getProductId());
                                    intent1.putExtra("productSkuId", list.get(1).getProducts().get(2).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(1).getProducts().get(2).getPostImage());
                                    intent1.putExtra("currency", list.get(1).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.lv_zalravia_home_sharetime_3:
                tvZalravia_main_sharetime_3_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_share_3_1.setVisibility(View.VISIBLE);
                tvZalravia_main_M5_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_3_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_3_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_3_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_3_1.setVisibility(View.INVISIBLE);
                // Section 3 uses the same tab and code scheme as section 1, on its own type_3 and
                // type_time_3.
                type_3 = "1";

                getTimeShare_3();
                break;
            case R.id.lv_zalravia_home_M5_3:
                tvZalravia_main_sharetime_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_3_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_3_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_M5_3_1.setVisibility(View.VISIBLE);

                tvZalravia_main_M15_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_3_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_3_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_3_1.setVisibility(View.INVISIBLE);
                type_3 = "2";
                type_time_3 = "2";

                getTimeShare_K_3();
                break;
            case R.id.lv_zalravia_home_M15_3:
                tvZalravia_main_sharetime_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_3_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_3_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_3_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_M15_3_1.setVisibility(View.VISIBLE);

                tvZalravia_main_H1_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_3_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_3_1.setVisibility(View.INVISIBLE);
                type_3 = "3";
                type_time_3 = "3";

                getTimeShare_K_3();
                break;
            case R.id.lv_zalravia_home_H1_3:
                tvZalravia_main_sharetime_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_3_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_3_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_3_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_3_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_H1_3_1.setVisibility(View.VISIBLE);

                tvZalravia_main_D1_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_3_1.setVisibility(View.INVISIBLE);
                type_3 = "4";
                type_time_3 = "5";

                getTimeShare_K_3();
                break;
            case R.id.lv_zalravia_home_D1_3:
                tvZalravia_main_sharetime_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_3_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_3_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_3_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_3_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_3_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_D1_3_1.setVisibility(View.VISIBLE);
                type_3 = "5";
                type_time_3 = "8";

                getTimeShare_K_3();
                break;
            case R.id.lv_zalravia_main_3_1:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {
                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(2).getProducts().get(0).getProductId());
                                    intent1.putExtra("productSkuId", list.get(2).getProducts().get(0).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(2).getProducts().get(0).getPostImage());
                                    intent1.putExtra("currency", list.get(2).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.lv_zalravia_main_3_2:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {
                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(2).getProducts().get(1).getProductId());
                                    intent1.putExtra("productSkuId", list.get(2).getProducts().get(1).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(2).getProducts().get(1).getPostImage());
                                    intent1.putExtra("currency", list.get(2).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.lv_zalravia_main_3_3:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {

                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(2).getProducts().get(2).getProductId());
                                    intent1.putExtra("productSkuId", list.get(2).getProducts().get(2).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(2).getProducts().get(2).getPostImage());
                                    intent1.putExtra("currency", list.get(2).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }

                }
                break;

            case R.id.lv_zalravia_home_sharetime_4:
                tvZalravia_main_sharetime_4_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_share_4_1.setVisibility(View.VISIBLE);
                tvZalravia_main_M5_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_4_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_4_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_4_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_4_1.setVisibility(View.INVISIBLE);
                // Section 4 uses the same tab and code scheme as section 1, on type_4 and
                // type_time_4.
                type_4 = "1";

                getTimeShare_4();
                break;
            case R.id.lv_zalravia_home_M5_4:
                tvZalravia_main_sharetime_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_4_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_4_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_M5_4_1.setVisibility(View.VISIBLE);

                tvZalravia_main_M15_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_4_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_4_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_4_1.setVisibility(View.INVISIBLE);
                type_4 = "2";
                type_time_4 = "2";

                getTimeShare_K_4();
                break;
            case R.id.lv_zalravia_home_M15_4:
                tvZalravia_main_sharetime_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_4_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_4_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_4_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_M15_4_1.setVisibility(View.VISIBLE);

                tvZalravia_main_H1_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_4_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_4_1.setVisibility(View.INVISIBLE);
                type_4 = "3";
                type_time_4 = "3";

                getTimeShare_K_4();
                break;
            case R.id.lv_zalravia_home_H1_4:
                tvZalravia_main_sharetime_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_4_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_4_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_4_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_4_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_H1_4_1.setVisibility(View.VISIBLE);

                tvZalravia_main_D1_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_4_1.setVisibility(View.INVISIBLE);
                type_4 = "4";
                type_time_4 = "5";

                getTimeShare_K_4();
                break;
            case R.id.lv_zalravia_home_D1_4:
                tvZalravia_main_sharetime_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_4_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_4_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_4_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_4_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_4_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_D1_4_1.setVisibility(View.VISIBLE);
                type_4 = "5";
                type_time_4 = "8";

                getTimeShare_K_4();
                break;
            case R.id.lv_zalravia_main_4_1:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {

                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(3).getProducts().get(0).getProductId());
                                    intent1.putExtra("productSkuId", list.get(3).getProducts().get(0).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(3).getProducts().get(0).getPostImage());
                                    intent1.putExtra("currency", list.get(3).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.lv_zalravia_main_4_2:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {

                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(3).getProducts().get(1).getProductId());
                                    intent1.putExtra("productSkuId", list.get(3).getProducts().get(1).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(3).getProducts().get(1).getPostImage());
                                    intent1.putExtra("currency", list.get(3).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.lv_zalravia_main_4_3:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {

                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(3).getProducts().get(2).getProductId());
                                    intent1.putExtra("productSkuId", list.get(3).getProducts().get(2).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(3).getProducts().get(2).getPostImage());
                                    intent1.putExtra("currency", list.get(3).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }
                }
                break;

            case R.id.lv_zalravia_home_sharetime_5:
                tvZalravia_main_sharetime_5_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_share_5_1.setVisibility(View.VISIBLE);
                tvZalravia_main_M5_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_5_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_5_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_5_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_5_1.setVisibility(View.INVISIBLE);
                // Section 5 uses the same tab and code scheme as section 1, on type_5 and
                // type_time_5.
                type_5 = "1";

                getTimeShare_5();
                break;
            case R.id.lv_zalravia_home_M5_5:
                tvZalravia_main_sharetime_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_5_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_5_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_M5_5_1.setVisibility(View.VISIBLE);

                tvZalravia_main_M15_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_5_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_5_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_5_1.setVisibility(View.INVISIBLE);
                type_5 = "2";
                type_time_5 = "2";

                getTimeShare_K_5();
                break;
            case R.id.lv_zalravia_home_M15_5:
                tvZalravia_main_sharetime_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_5_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_5_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_5_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_M15_5_1.setVisibility(View.VISIBLE);

                tvZalravia_main_H1_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_5_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_5_1.setVisibility(View.INVISIBLE);
                type_5 = "3";
                type_time_5 = "3";

                getTimeShare_K_5();
                break;
            case R.id.lv_zalravia_home_H1_5:
                tvZalravia_main_sharetime_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_5_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_5_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_5_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_5_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_H1_5_1.setVisibility(View.VISIBLE);

                tvZalravia_main_D1_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_5_1.setVisibility(View.INVISIBLE);
                type_5 = "4";
                type_time_5 = "5";

                getTimeShare_K_5();
                break;
            case R.id.lv_zalravia_home_D1_5:
                tvZalravia_main_sharetime_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_5_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_5_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_5_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_5_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_5_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_D1_5_1.setVisibility(View.VISIBLE);
                type_5 = "5";
                type_time_5 = "8";

                getTimeShare_K_5();
                break;
            case R.id.lv_zalravia_main_5_1:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {

                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(4).getProducts().get(0).getProductId());
                                    intent1.putExtra("productSkuId", list.get(4).getProducts().get(0).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(4).getProducts().get(0).getPostImage());
                                    intent1.putExtra("currency", list.get(4).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.lv_zalravia_main_5_2:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {

                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(4).getProducts().get(1).getProductId());
                                    intent1.putExtra("productSkuId", list.get(4).getProducts().get(1).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(4).getProducts().get(1).getPostImage());
                                    intent1.putExtra("currency", list.get(4).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.lv_zalravia_main_5_3:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {

                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(4).getProducts().get(2).getProductId());
                                    intent1.putExtra("productSkuId", list.get(4).getProducts().get(2).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(4).getProducts().get(2).getPostImage());
                                    intent1.putExtra("currency", list.get(4).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }
                }
                break;


            // Ids not listed above are ignored.
            default:
                break;
        }

    }
}
