/*
 * Implements ButterKnife's ViewBinder for IamAgentActivity. bind runs the same find-then-cast pair
 * for each of fourteen views, filling the matching field of the target, and unbind nulls those
 * fourteen fields in the same order. Every view is required, so bind throws at the first id the
 * source lacks.
 */
package disk.micro.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import disk.micro.ui.microdisk.R;

public class IamAgentActivity$$ViewBinder<T extends IamAgentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, such as an activity or a view, and finder
   * knows how to search that kind of object; target receives the results.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // profileImage is cast to CircleImageView, so the layout must declare that class for this id;
    // a plain ImageView there would make castView throw.
    view = finder.findRequiredView(source, R.id.profile_image, "field 'profileImage'");
    target.profileImage = finder.castView(view, R.id.profile_image, "field 'profileImage'");
    view = finder.findRequiredView(source, R.id.tv_agentname, "field 'tvAgentname'");
    target.tvAgentname = finder.castView(view, R.id.tv_agentname, "field 'tvAgentname'");
    view = finder.findRequiredView(source, R.id.tv_allprofit, "field 'tvAllprofit'");
    target.tvAllprofit = finder.castView(view, R.id.tv_allprofit, "field 'tvAllprofit'");
    view = finder.findRequiredView(source, R.id.tv_thisweek, "field 'tvThisweek'");
    target.tvThisweek = finder.castView(view, R.id.tv_thisweek, "field 'tvThisweek'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.img_position, "field 'imgPosition'");
    target.imgPosition = finder.castView(view, R.id.img_position, "field 'imgPosition'");
    view = finder.findRequiredView(source, R.id.rl_myposition, "field 'rlMyposition'");
    target.rlMyposition = finder.castView(view, R.id.rl_myposition, "field 'rlMyposition'");
    view = finder.findRequiredView(source, R.id.img_voucher, "field 'imgVoucher'");
    target.imgVoucher = finder.castView(view, R.id.img_voucher, "field 'imgVoucher'");
    view = finder.findRequiredView(source, R.id.rl_myvoucher, "field 'rlMyvoucher'");
    target.rlMyvoucher = finder.castView(view, R.id.rl_myvoucher, "field 'rlMyvoucher'");
    // The id img_agent_3 and the field imgAgent3 differ in form, and the description string
    // carries the field name, so an error points at the Java field.
    view = finder.findRequiredView(source, R.id.img_agent_3, "field 'imgAgent3'");
    target.imgAgent3 = finder.castView(view, R.id.img_agent_3, "field 'imgAgent3'");
    view = finder.findRequiredView(source, R.id.tv_allmoney, "field 'tvAllmoney'");
    target.tvAllmoney = finder.castView(view, R.id.tv_allmoney, "field 'tvAllmoney'");
    view = finder.findRequiredView(source, R.id.img_more_1, "field 'imgMore1'");
    target.imgMore1 = finder.castView(view, R.id.img_more_1, "field 'imgMore1'");
    view = finder.findRequiredView(source, R.id.rl_myallasset, "field 'rlMyallasset'");
    target.rlMyallasset = finder.castView(view, R.id.rl_myallasset, "field 'rlMyallasset'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
  }

  /**
   * After unbind every field is null, so code that touches these views later gets null rather than
   * a view from the old layout.
   */
  @Override public void unbind(T target) {
    target.profileImage = null;
    target.tvAgentname = null;
    target.tvAllprofit = null;
    target.tvThisweek = null;
    target.tvAll = null;
    target.imgPosition = null;
    target.rlMyposition = null;
    target.imgVoucher = null;
    target.rlMyvoucher = null;
    target.imgAgent3 = null;
    target.tvAllmoney = null;
    target.imgMore1 = null;
    target.rlMyallasset = null;
    target.tvLogin = null;
  }
}
