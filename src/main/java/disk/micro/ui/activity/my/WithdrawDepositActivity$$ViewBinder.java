/*
 * Looks up each view of the withdrawal screen by resource id and stores it, cast to the field's
 * declared type, in the matching field of the activity. unbind later sets the same nineteen fields
 * back to null. The two methods must list the same fields, so adding a view to the activity means
 * adding it to both.
 */
package disk.micro.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

/**
 * castView returns whatever type the receiving field asks for, which is an unchecked generic cast,
 * and this annotation silences that warning for every assignment below.
 */
@SuppressWarnings("unchecked")
public class WithdrawDepositActivity$$ViewBinder<T extends disk.micro.ui.activity.my.WithdrawDepositActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each found view is handed straight to castView
    // with the same id and description.
    View view;
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.ed_money, "field 'edMoney'");
    target.edMoney = finder.castView(view, R.id.ed_money, "field 'edMoney'");
    view = finder.findRequiredView(source, R.id.tv_avalableMoney, "field 'tvAvalableMoney'");
    target.tvAvalableMoney = finder.castView(view, R.id.tv_avalableMoney, "field 'tvAvalableMoney'");
    view = finder.findRequiredView(source, R.id.ed_name, "field 'edName'");
    target.edName = finder.castView(view, R.id.ed_name, "field 'edName'");
    view = finder.findRequiredView(source, R.id.tv_selectBank, "field 'tvSelectBank'");
    target.tvSelectBank = finder.castView(view, R.id.tv_selectBank, "field 'tvSelectBank'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view = finder.findRequiredView(source, R.id.rl_selectbank, "field 'rlSelectbank'");
    target.rlSelectbank = finder.castView(view, R.id.rl_selectbank, "field 'rlSelectbank'");
    view = finder.findRequiredView(source, R.id.ed_subbranch, "field 'edSubbranch'");
    target.edSubbranch = finder.castView(view, R.id.ed_subbranch, "field 'edSubbranch'");
    view = finder.findRequiredView(source, R.id.tv_selectCity, "field 'tvSelectCity'");
    target.tvSelectCity = finder.castView(view, R.id.tv_selectCity, "field 'tvSelectCity'");
    view = finder.findRequiredView(source, R.id.img_right_1, "field 'imgRight1'");
    target.imgRight1 = finder.castView(view, R.id.img_right_1, "field 'imgRight1'");
    view = finder.findRequiredView(source, R.id.rl_selectregion, "field 'rlSelectregion'");
    target.rlSelectregion = finder.castView(view, R.id.rl_selectregion, "field 'rlSelectregion'");
    view = finder.findRequiredView(source, R.id.ed_card, "field 'edCard'");
    target.edCard = finder.castView(view, R.id.ed_card, "field 'edCard'");
    view = finder.findRequiredView(source, R.id.ed_pw, "field 'edPw'");
    target.edPw = finder.castView(view, R.id.ed_pw, "field 'edPw'");
    view = finder.findRequiredView(source, R.id.ed_code, "field 'edCode'");
    target.edCode = finder.castView(view, R.id.ed_code, "field 'edCode'");
    view = finder.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode'");
    target.tvGetCode = finder.castView(view, R.id.tv_getCode, "field 'tvGetCode'");
    view = finder.findRequiredView(source, R.id.tv_yanzhengma, "field 'tvYanzhengma'");
    target.tvYanzhengma = finder.castView(view, R.id.tv_yanzhengma, "field 'tvYanzhengma'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
  }

  @Override
  public void unbind(T target) {
    target.lvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.edMoney = null;
    target.tvAvalableMoney = null;
    target.edName = null;
    target.tvSelectBank = null;
    target.imgRight = null;
    target.rlSelectbank = null;
    target.edSubbranch = null;
    target.tvSelectCity = null;
    target.imgRight1 = null;
    target.rlSelectregion = null;
    target.edCard = null;
    target.edPw = null;
    target.edCode = null;
    target.tvGetCode = null;
    target.tvYanzhengma = null;
    target.tvSubmit = null;
  }
}
