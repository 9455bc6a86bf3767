/*
 * Binds ChangePwActivity's ten view fields by id from the given source: back button, phone, SMS
 * code, send button, two password fields, submit button, image-code input, image-code picture and
 * refresh icon. It clears them again on unbind. findRequiredView fails at once with the quoted
 * field name if the layout lacks an id. castView converts each view to the field's declared type,
 * so a layout change that alters a view's class also fails here rather than later.
 */
package disk.micro.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;
import disk.micro.view.CleaEditText;

public class ChangePwActivity$$ViewBinder<T extends ChangePwActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_imgBack, "field 'lvImgBack'");
    target.lvImgBack = finder.castView(view, R.id.lv_imgBack, "field 'lvImgBack'");
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.ed_phone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.ed_code, "field 'edCode'");
    target.edCode = finder.castView(view, R.id.ed_code, "field 'edCode'");
    view = finder.findRequiredView(source, R.id.tv_sendCode, "field 'tvSendCode'");
    target.tvSendCode = finder.castView(view, R.id.tv_sendCode, "field 'tvSendCode'");
    view = finder.findRequiredView(source, R.id.ed_pw, "field 'edPw'");
    target.edPw = finder.castView(view, R.id.ed_pw, "field 'edPw'");
    view = finder.findRequiredView(source, R.id.ed_pwOK, "field 'edPwOK'");
    target.edPwOK = finder.castView(view, R.id.ed_pwOK, "field 'edPwOK'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view = finder.findRequiredView(source, R.id.ed_graph, "field 'edGraph'");
    target.edGraph = finder.castView(view, R.id.ed_graph, "field 'edGraph'");
    view = finder.findRequiredView(source, R.id.img_code, "field 'imgCode'");
    target.imgCode = finder.castView(view, R.id.img_code, "field 'imgCode'");
    view = finder.findRequiredView(source, R.id.img_refresh, "field 'imgRefresh'");
    target.imgRefresh = finder.castView(view, R.id.img_refresh, "field 'imgRefresh'");
  }

  /**
   * Releases all ten view references; the target must not use these fields after this runs, since
   * each becomes null.
   */
  @Override public void unbind(T target) {
    target.lvImgBack = null;
    target.edPhone = null;
    target.edCode = null;
    target.tvSendCode = null;
    target.edPw = null;
    target.edPwOK = null;
    target.tvSubmit = null;
    target.edGraph = null;
    target.imgCode = null;
    target.imgRefresh = null;
  }
}
