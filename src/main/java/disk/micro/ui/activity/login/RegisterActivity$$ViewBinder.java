/*
 * Wires each of the registration screen's views into the matching field of a RegisterActivity, and
 * clears them again on teardown. ButterKnife calls bind with a Finder and a source to search, then
 * calls unbind when the target is released. Both methods must cover the same thirteen fields, so
 * that no field is left holding a view.
 */
package disk.micro.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

/**
 * The bound on T lets one binder serve RegisterActivity or any subclass, because it writes only
 * fields declared there.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each lookup is followed at once by a cast
    // into its field, and both calls in a pair must use the same id.
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this id. A
    // missing view therefore shows up at bind time instead of later as a null field.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.ed_phone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.ed_graph, "field 'edGraph'");
    target.edGraph = finder.castView(view, R.id.ed_graph, "field 'edGraph'");
    view = finder.findRequiredView(source, R.id.img_code, "field 'imgCode'");
    target.imgCode = finder.castView(view, R.id.img_code, "field 'imgCode'");
    view = finder.findRequiredView(source, R.id.ed_code, "field 'edCode'");
    target.edCode = finder.castView(view, R.id.ed_code, "field 'edCode'");
    view = finder.findRequiredView(source, R.id.tv_sendCode, "field 'tvSendCode'");
    target.tvSendCode = finder.castView(view, R.id.tv_sendCode, "field 'tvSendCode'");
    view = finder.findRequiredView(source, R.id.ed_pw, "field 'edPw'");
    target.edPw = finder.castView(view, R.id.ed_pw, "field 'edPw'");
    view = finder.findRequiredView(source, R.id.ed_pwOK, "field 'edPwOK'");
    target.edPwOK = finder.castView(view, R.id.ed_pwOK, "field 'edPwOK'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view = finder.findRequiredView(source, R.id.lv_login, "field 'lvLogin'");
    target.lvLogin = finder.castView(view, R.id.lv_login, "field 'lvLogin'");
    view = finder.findRequiredView(source, R.id.img_refresh, "field 'imgRefresh'");
    target.imgRefresh = finder.castView(view, R.id.img_refresh, "field 'imgRefresh'");
    view = finder.findRequiredView(source, R.id.img_closepwd, "field 'imgClosepwd'");
    target.imgClosepwd = finder.castView(view, R.id.img_closepwd, "field 'imgClosepwd'");
    view = finder.findRequiredView(source, R.id.lv_closepwd, "field 'lvClosepwd'");
    target.lvClosepwd = finder.castView(view, R.id.lv_closepwd, "field 'lvClosepwd'");
  }

  /**
   * Nulling every field drops the activity's references to its views. Callbacks that can still
   * arrive afterwards, such as the image-code reply in RegisterActivity, must null-check before
   * touching them.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.edPhone = null;
    target.edGraph = null;
    target.imgCode = null;
    target.edCode = null;
    target.tvSendCode = null;
    target.edPw = null;
    target.edPwOK = null;
    target.tvRegister = null;
    target.lvLogin = null;
    target.imgRefresh = null;
    target.imgClosepwd = null;
    target.lvClosepwd = null;
  }
}
