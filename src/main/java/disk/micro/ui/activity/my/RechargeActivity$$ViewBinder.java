/*
 * Wires the recharge screen's widgets into the fields of a RechargeActivity and releases them
 * again. bind looks up each of twenty view ids under the given source, casts the result to the
 * field's declared type and stores it on the target. unbind sets those same twenty fields back to
 * null. The two methods cover an identical field list, so a field added to one must be added to
 * the other.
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
 * ButterKnife.ViewBinder implementation typed to RechargeActivity or a subclass, so it can assign
 * the activity's package-private view fields directly.
 */
public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView, so an id absent under source stops binding with
     * an error that quotes the "field '...'" description. A view of the wrong class fails the same
     * way in castView, so every field is non-null once bind returns.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each castView call receives the view found just
        // above it.
        View view;
        // The order of the lookups does not matter, because each assignment depends only on its
        // own id.
        view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
        target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.tv_5000, "field 'tv5000'");
        target.tv5000 = finder.castView(view, R.id.tv_5000, "field 'tv5000'");
        view = finder.findRequiredView(source, R.id.tv_3000, "field 'tv3000'");
        target.tv3000 = finder.castView(view, R.id.tv_3000, "field 'tv3000'");
        view = finder.findRequiredView(source, R.id.tv_1000, "field 'tv1000'");
        target.tv1000 = finder.castView(view, R.id.tv_1000, "field 'tv1000'");
        view = finder.findRequiredView(source, R.id.tv_500, "field 'tv500'");
        target.tv500 = finder.castView(view, R.id.tv_500, "field 'tv500'");
        view = finder.findRequiredView(source, R.id.tv_300, "field 'tv300'");
        target.tv300 = finder.castView(view, R.id.tv_300, "field 'tv300'");
        view = finder.findRequiredView(source, R.id.tv_100, "field 'tv100'");
        target.tv100 = finder.castView(view, R.id.tv_100, "field 'tv100'");
        view = finder.findRequiredView(source, R.id.ed_money, "field 'edMoney'");
        target.edMoney = finder.castView(view, R.id.ed_money, "field 'edMoney'");
        view = finder.findRequiredView(source, R.id.img_alipay, "field 'imgAlipay'");
        target.imgAlipay = finder.castView(view, R.id.img_alipay, "field 'imgAlipay'");
        view = finder.findRequiredView(source, R.id.img_noselect, "field 'imgNoselect'");
        target.imgNoselect = finder.castView(view, R.id.img_noselect, "field 'imgNoselect'");
        view = finder.findRequiredView(source, R.id.img_alicheck, "field 'imgAlicheck'");
        target.imgAlicheck = finder.castView(view, R.id.img_alicheck, "field 'imgAlicheck'");
        view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay'");
        target.rlAlipay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'");
        view = finder.findRequiredView(source, R.id.img_wechat, "field 'imgWechat'");
        target.imgWechat = finder.castView(view, R.id.img_wechat, "field 'imgWechat'");
        view = finder.findRequiredView(source, R.id.img_nowecheck, "field 'imgNowecheck'");
        target.imgNowecheck = finder.castView(view, R.id.img_nowecheck, "field 'imgNowecheck'");
        view = finder.findRequiredView(source, R.id.img_wecheck, "field 'imgWecheck'");
        target.imgWecheck = finder.castView(view, R.id.img_wecheck, "field 'imgWecheck'");
        view = finder.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat'");
        target.rlWechat = finder.castView(view, R.id.rl_wechat, "field 'rlWechat'");
        view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService'");
        target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
        // The confirm-payment text gets the last binding. RechargeActivity registers its click
        // listener in setListener.
        view = finder.findRequiredView(source, R.id.tv_okPay, "field 'tvOkPay'");
        target.tvOkPay = finder.castView(view, R.id.tv_okPay, "field 'tvOkPay'");
    }

    /**
     * Clears every field that bind assigned, so the target no longer holds references to the
     * widgets. After this, any access to these fields sees null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.lvBack = null;
        target.tvTitle = null;
        target.tvMoney = null;
        target.tv5000 = null;
        target.tv3000 = null;
        target.tv1000 = null;
        target.tv500 = null;
        target.tv300 = null;
        target.tv100 = null;
        target.edMoney = null;
        target.imgAlipay = null;
        target.imgNoselect = null;
        target.imgAlicheck = null;
        target.rlAlipay = null;
        target.imgWechat = null;
        target.imgNowecheck = null;
        target.imgWecheck = null;
        target.rlWechat = null;
        target.tvService = null;
        target.tvOkPay = null;
    }
}
