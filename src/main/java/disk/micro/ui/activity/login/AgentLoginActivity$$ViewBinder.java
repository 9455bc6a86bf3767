/*
 * Binds AgentLoginActivity's seven view fields to the views found by id in the given source, and
 * clears them again on unbind. ButterKnife calls bind once the layout exists. Each lookup uses
 * findRequiredView, so a missing id fails at bind time with the quoted field name in the message,
 * and castView converts the view to the field's declared type.
 */
package disk.micro.ui.activity.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;
import disk.micro.view.CleaEditText;

public class AgentLoginActivity$$ViewBinder<T extends AgentLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.textView7, "field 'textView7'");
    target.textView7 = finder.castView(view, R.id.textView7, "field 'textView7'");
    view = finder.findRequiredView(source, R.id.ed_name, "field 'edName'");
    target.edName = finder.castView(view, R.id.ed_name, "field 'edName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.ed_code, "field 'edCode'");
    target.edCode = finder.castView(view, R.id.ed_code, "field 'edCode'");
    view = finder.findRequiredView(source, R.id.tv_sendCode, "field 'tvSendCode'");
    target.tvSendCode = finder.castView(view, R.id.tv_sendCode, "field 'tvSendCode'");
    view = finder.findRequiredView(source, R.id.tv_agentRegister, "field 'tvAgentRegister'");
    target.tvAgentRegister = finder.castView(view, R.id.tv_agentRegister, "field 'tvAgentRegister'");
  }

  /**
   * Nulls every field set in bind so the activity no longer holds the views; after this the target
   * sees null in each of them.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.textView7 = null;
    target.edName = null;
    target.tvPhone = null;
    target.edCode = null;
    target.tvSendCode = null;
    target.tvAgentRegister = null;
  }
}
