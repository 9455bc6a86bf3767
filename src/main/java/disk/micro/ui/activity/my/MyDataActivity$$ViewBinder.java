/*
 * Wires the views of MyDataActivity's layout into its fifteen annotated fields and clears them
 * again. bind resolves each resource id inside source through the ButterKnife finder, casts the
 * view to the field's declared type and assigns it. unbind nulls the same fields. bind must run
 * after the layout exists, and once unbind has run, any code that reads these fields gets null.
 */
package disk.micro.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;

public class MyDataActivity$$ViewBinder<T extends disk.micro.ui.activity.my.MyDataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The ids are resolved in declaration order. findRequiredView fails when an id is absent, and
   * castView fails when the view is not of the field's type. So a layout lacking any of these ids
   * stops the bind at that point, and the quoted description names the field in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only between its lookup
    // and its cast.
    View view;
    view = finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.lv_back, "field 'lvBack'");
    target.lvBack = finder.castView(view, disk.micro.ui.microdisk.R.id.lv_back, "field 'lvBack'");
    view = finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, disk.micro.ui.microdisk.R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.profile_image, "field 'profileImage'");
    target.profileImage = finder.castView(view, disk.micro.ui.microdisk.R.id.profile_image, "field 'profileImage'");
    view = finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.img_right, "field 'imgRight'");
    target.imgRight = finder.castView(view, disk.micro.ui.microdisk.R.id.img_right, "field 'imgRight'");
    view = finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.img_right_1, "field 'imgRight1'");
    target.imgRight1 = finder.castView(view, disk.micro.ui.microdisk.R.id.img_right_1, "field 'imgRight1'");
    view = finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.tv_card, "field 'tvCard'");
    target.tvCard = finder.castView(view, disk.micro.ui.microdisk.R.id.tv_card, "field 'tvCard'");
    view = finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.img_right_2, "field 'imgRight2'");
    target.imgRight2 = finder.castView(view, disk.micro.ui.microdisk.R.id.img_right_2, "field 'imgRight2'");
    view = finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, disk.micro.ui.microdisk.R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.tv_update, "field 'tvUpdate'");
    target.tvUpdate = finder.castView(view, disk.micro.ui.microdisk.R.id.tv_update, "field 'tvUpdate'");
    view = finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.img_right_3, "field 'imgRight3'");
    target.imgRight3 = finder.castView(view, disk.micro.ui.microdisk.R.id.img_right_3, "field 'imgRight3'");
    view = finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.rl_quite, "field 'rlQuite'");
    target.rlQuite = finder.castView(view, disk.micro.ui.microdisk.R.id.rl_quite, "field 'rlQuite'");
    view = finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.rl_unbind, "field 'rlUnbind'");
    target.rlUnbind = finder.castView(view, disk.micro.ui.microdisk.R.id.rl_unbind, "field 'rlUnbind'");
    view = finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.rl_forgetpw, "field 'rlForgetpw'");
    target.rlForgetpw = finder.castView(view, disk.micro.ui.microdisk.R.id.rl_forgetpw, "field 'rlForgetpw'");
    // The cast targets ContainsEmojiEditText, so the ed_nickname element must be that class or a
    // subclass, or the bind fails here.
    view = finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.ed_nickname, "field 'edNickname'");
    target.edNickname = finder.castView(view, disk.micro.ui.microdisk.R.id.ed_nickname, "field 'edNickname'");
    // This is the last field bound, so it is assigned only if every earlier id was found.
    view = finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.rl_realNameAuthentication, "field 'rlRealNameAuthentication'");
    target.rlRealNameAuthentication = finder.castView(view, disk.micro.ui.microdisk.R.id.rl_realNameAuthentication, "field 'rlRealNameAuthentication'");
  }

  /**
   * Nulls exactly the fields that bind set, dropping the activity's references to the view tree.
   * Click and focus listeners that the activity attached stay on the views, since only the fields
   * are touched here.
   */
  @Override public void unbind(T target) {
    target.lvBack = null;
    target.tvTitle = null;
    target.profileImage = null;
    target.imgRight = null;
    target.imgRight1 = null;
    target.tvCard = null;
    target.imgRight2 = null;
    target.tvPhone = null;
    target.tvUpdate = null;
    target.imgRight3 = null;
    target.rlQuite = null;
    target.rlUnbind = null;
    target.rlForgetpw = null;
    target.edNickname = null;
    target.rlRealNameAuthentication = null;
  }
}
