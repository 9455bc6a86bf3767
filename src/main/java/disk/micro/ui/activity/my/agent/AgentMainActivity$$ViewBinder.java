/*
 * Binds the agent dashboard's view fields to views in the inflated layout, and releases them
 * again. bind hands each layout id to Butter Knife's Finder, which raises an error if the view is
 * missing. It then casts the view to the field's declared type and writes it straight into the
 * target. unbind clears the same fields to null. The two lists must stay in step, so adding or
 * removing a @Bind field in AgentMainActivity means editing both methods here.
 */
package disk.micro.ui.activity.my.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import disk.micro.ui.microdisk.R;

/**
 * Because T only has to extend AgentMainActivity, the same binder also fills the fields of a
 * subclass instance.
 */
public class AgentMainActivity$$ViewBinder<T extends AgentMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries each found view from the lookup to its
    // cast on the next line.
    View view;
    // The quoted description names the field in the error raised when no view with this id exists,
    // so every id listed here is required in the layout.
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    // castView converts the found view to the field's type, inferred from the assignment, so a
    // layout element of the wrong class fails during binding rather than at first use.
    target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.profile_image, "field 'profileImage'");
    // The field is a CircleImageView, so the layout element with this id must be that class, not a
    // plain ImageView.
    target.profileImage = finder.castView(view, R.id.profile_image, "field 'profileImage'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.tv_daymoney, "field 'tvDaymoney'");
    target.tvDaymoney = finder.castView(view, R.id.tv_daymoney, "field 'tvDaymoney'");
    view = finder.findRequiredView(source, R.id.tv_weekmoney, "field 'tvWeekmoney'");
    target.tvWeekmoney = finder.castView(view, R.id.tv_weekmoney, "field 'tvWeekmoney'");
    view = finder.findRequiredView(source, R.id.tv_allmoney, "field 'tvAllmoney'");
    target.tvAllmoney = finder.castView(view, R.id.tv_allmoney, "field 'tvAllmoney'");
    view = finder.findRequiredView(source, R.id.img_position, "field 'imgPosition'");
    target.imgPosition = finder.castView(view, R.id.img_position, "field 'imgPosition'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view = finder.findRequiredView(source, R.id.rl_client, "field 'rlClient'");
    // This container and rlClosing, rlPosition and tvWithdraw below are click targets that the
    // activity registers in setListener.
    target.rlClient = finder.castView(view, R.id.rl_client, "field 'rlClient'");
    view = finder.findRequiredView(source, R.id.img_voucher, "field 'imgVoucher'");
    target.imgVoucher = finder.castView(view, R.id.img_voucher, "field 'imgVoucher'");
    view = finder.findRequiredView(source, R.id.tv_numclosing, "field 'tvNumclosing'");
    target.tvNumclosing = finder.castView(view, R.id.tv_numclosing, "field 'tvNumclosing'");
    view = finder.findRequiredView(source, R.id.img_right_2, "field 'imgRight2'");
    target.imgRight2 = finder.castView(view, R.id.img_right_2, "field 'imgRight2'");
    view = finder.findRequiredView(source, R.id.tv_numVoucher, "field 'tvNumVoucher'");
    target.tvNumVoucher = finder.castView(view, R.id.tv_numVoucher, "field 'tvNumVoucher'");
    view = finder.findRequiredView(source, R.id.rl_voucherNum, "field 'rlVoucherNum'");
    target.rlVoucherNum = finder.castView(view, R.id.rl_voucherNum, "field 'rlVoucherNum'");
    view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
    target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
    view = finder.findRequiredView(source, R.id.rl_closing, "field 'rlClosing'");
    target.rlClosing = finder.castView(view, R.id.rl_closing, "field 'rlClosing'");
    view = finder.findRequiredView(source, R.id.img_agent, "field 'imgAgent'");
    target.imgAgent = finder.castView(view, R.id.img_agent, "field 'imgAgent'");
    view = finder.findRequiredView(source, R.id.tv_numposition, "field 'tvNumposition'");
    target.tvNumposition = finder.castView(view, R.id.tv_numposition, "field 'tvNumposition'");
    view = finder.findRequiredView(source, R.id.img_more, "field 'imgMore'");
    target.imgMore = finder.castView(view, R.id.img_more, "field 'imgMore'");
    view = finder.findRequiredView(source, R.id.rl_position, "field 'rlPosition'");
    target.rlPosition = finder.castView(view, R.id.rl_position, "field 'rlPosition'");
    view = finder.findRequiredView(source, R.id.tv_shareagent, "field 'tvShareagent'");
    target.tvShareagent = finder.castView(view, R.id.tv_shareagent, "field 'tvShareagent'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    // The activity shows this bar as soon as it initialises and hides it when the agent-data
    // response arrives.
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.textView8, "field 'textView8'");
    target.textView8 = finder.castView(view, R.id.textView8, "field 'textView8'");
    view = finder.findRequiredView(source, R.id.tv_yuer, "field 'tvYuer'");
    target.tvYuer = finder.castView(view, R.id.tv_yuer, "field 'tvYuer'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.textView9, "field 'textView9'");
    target.textView9 = finder.castView(view, R.id.textView9, "field 'textView9'");
    view = finder.findRequiredView(source, R.id.img_right_arrow, "field 'imgRightArrow'");
    target.imgRightArrow = finder.castView(view, R.id.img_right_arrow, "field 'imgRightArrow'");
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw'");
    target.tvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
  }

  @Override
  public void unbind(T target) {
    target.lvBack = null;
    target.tvTitle = null;
    target.profileImage = null;
    target.tvName = null;
    target.tvPhone = null;
    target.textView = null;
    target.tvDaymoney = null;
    target.tvWeekmoney = null;
    target.tvAllmoney = null;
    target.imgPosition = null;
    target.tvNum = null;
    target.imgRight = null;
    target.rlClient = null;
    target.imgVoucher = null;
    target.tvNumclosing = null;
    target.imgRight2 = null;
    target.tvNumVoucher = null;
    target.rlVoucherNum = null;
    target.textView4 = null;
    target.rlClosing = null;
    target.imgAgent = null;
    target.tvNumposition = null;
    target.imgMore = null;
    target.rlPosition = null;
    target.tvShareagent = null;
    target.progress = null;
    target.textView8 = null;
    target.tvYuer = null;
    target.tvBalance = null;
    target.textView9 = null;
    target.imgRightArrow = null;
    target.tvWithdraw = null;
  }
}
