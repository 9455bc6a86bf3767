/*
 * Binds the seven views of the agreement screen to RegisterProtocolActivity's fields and clears
 * them again on teardown. bind and unbind must list the same fields.
 */
package disk.micro.ui.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class RegisterProtocolActivity$$ViewBinder<T extends RegisterProtocolActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found by id and cast to its field's type. A missing id fails here with the
    // quoted field description instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
    view = finder.findRequiredView(source, R.id.tv_goHome, "field 'tvGoHome'");
    target.tvGoHome = finder.castView(view, R.id.tv_goHome, "field 'tvGoHome'");
    view = finder.findRequiredView(source, R.id.img_check, "field 'imgCheck'");
    target.imgCheck = finder.castView(view, R.id.img_check, "field 'imgCheck'");
    view = finder.findRequiredView(source, R.id.img_nocheck, "field 'imgNocheck'");
    target.imgNocheck = finder.castView(view, R.id.img_nocheck, "field 'imgNocheck'");
    view = finder.findRequiredView(source, R.id.lv_login, "field 'lvLogin'");
    target.lvLogin = finder.castView(view, R.id.lv_login, "field 'lvLogin'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view = finder.findRequiredView(source, R.id.tv_protocal, "field 'tvProtocal'");
    target.tvProtocal = finder.castView(view, R.id.tv_protocal, "field 'tvProtocal'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views once unbind has run.
    target.lvBack = null;
    target.tvGoHome = null;
    target.imgCheck = null;
    target.imgNocheck = null;
    target.lvLogin = null;
    target.tvRegister = null;
    target.tvProtocal = null;
  }
}
