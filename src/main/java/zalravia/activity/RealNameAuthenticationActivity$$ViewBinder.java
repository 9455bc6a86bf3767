/*
 * Connects the eight @Bind fields of RealNameAuthenticationActivity to their views: a back row, a
 * title, three ContainsEmojiEditText inputs, the code image and two check text views. bind finds
 * each id in source, casts the view to the field's type and assigns it on target. unbind nulls all
 * eight fields.
 */
package zalravia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;
import disk.micro.utils.ContainsEmojiEditText;

public class RealNameAuthenticationActivity$$ViewBinder<T extends RealNameAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
        target.lvBack = (LinearLayout) finder.castView(view, R.id.lv_back, "field 'lvBack'");
        View view2 = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view2, R.id.tv_title, "field 'tvTitle'");
        View view3 = (View) finder.findRequiredView(source, R.id.ed_nickname, "field 'edNickname'");
        target.edNickname = (ContainsEmojiEditText) finder.castView(view3, R.id.ed_nickname, "field 'edNickname'");
        View view4 = (View) finder.findRequiredView(source, R.id.ed_cardnum, "field 'edCardnum'");
        target.edCardnum = (ContainsEmojiEditText) finder.castView(view4, R.id.ed_cardnum, "field 'edCardnum'");
        // The text of edAuthCode is later sent to the server as resultCode.
        View view5 = (View) finder.findRequiredView(source, R.id.ed_authCode, "field 'edAuthCode'");
        target.edAuthCode = (ContainsEmojiEditText) finder.castView(view5, R.id.ed_authCode, "field 'edAuthCode'");
        View view6 = (View) finder.findRequiredView(source, R.id.img_code, "field 'imgCode'");
        target.imgCode = (ImageView) finder.castView(view6, R.id.img_code, "field 'imgCode'");
        View view7 = (View) finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck'");
        target.tvCheck = (TextView) finder.castView(view7, R.id.tv_check, "field 'tvCheck'");
        // tvCheck and tvCheck_true are separate views. After any input change the activity shows
        // one of them and hides the other.
        View view8 = (View) finder.findRequiredView(source, R.id.tv_check_true, "field 'tvCheck_true'");
        target.tvCheck_true = (TextView) finder.castView(view8, R.id.tv_check_true, "field 'tvCheck_true'");
    }

    @Override
    public void unbind(T target) {
        // This list must cover every field that bind sets, or the activity keeps references to
        // views it no longer uses.
        target.lvBack = null;
        target.tvTitle = null;
        target.edNickname = null;
        target.edCardnum = null;
        target.edAuthCode = null;
        target.imgCode = null;
        target.tvCheck = null;
        target.tvCheck_true = null;
    }
}
