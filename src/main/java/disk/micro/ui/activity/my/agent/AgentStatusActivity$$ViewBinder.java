/*
 * Binds the agent status screen's views to the activity. bind finds each required view in the
 * source by resource id, casts it to the field's type and stores it on the target. unbind sets the
 * same seven fields back to null. The string passed with each lookup names the field being filled.
 */
package disk.micro.ui.activity.my.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class AgentStatusActivity$$ViewBinder<T extends AgentStatusActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up and then cast. A layout that lacks one of these ids makes
   * findRequiredView fail here, instead of leaving the field null for later code.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_agent, "field 'imgAgent'");
    target.imgAgent = finder.castView(view, R.id.img_agent, "field 'imgAgent'");
    view = finder.findRequiredView(source, R.id.tv_text_1, "field 'tvText1'");
    target.tvText1 = finder.castView(view, R.id.tv_text_1, "field 'tvText1'");
    view = finder.findRequiredView(source, R.id.tv_text_2, "field 'tvText2'");
    target.tvText2 = finder.castView(view, R.id.tv_text_2, "field 'tvText2'");
    view = finder.findRequiredView(source, R.id.tv_text_3, "field 'tvText3'");
    target.tvText3 = finder.castView(view, R.id.tv_text_3, "field 'tvText3'");
    view = finder.findRequiredView(source, R.id.tv_shareagent, "field 'tvShareagent'");
    target.tvShareagent = finder.castView(view, R.id.tv_shareagent, "field 'tvShareagent'");
  }

  /**
   * Clears exactly the fields bind set, so the target no longer holds these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.lvBack = null;
    target.tvTitle = null;
    target.imgAgent = null;
    target.tvText1 = null;
    target.tvText2 = null;
    target.tvText3 = null;
    target.tvShareagent = null;
  }
}
