/*
 * Connects each view field of the order screen to its view in the layout, and later clears those
 * fields again. bind looks up every id in the source through the ButterKnife finder and casts the
 * view to the field's declared type. It then stores the view directly on the target, which is why
 * it must live in the activity's package to reach those package-private fields. unbind sets every
 * one of the same fields back to null. The two methods must list the same fields, and every field
 * stays null until bind has run.
 */
package zalravia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

/**
 * The type bound lets one binder serve OrderProductActivity or any subclass of it. The binder
 * writes straight to the fields those classes inherit, with no reflection.
 */
public class OrderProductActivity$$ViewBinder<T extends OrderProductActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Every field is required, so a layout that lacks any one of these ids makes findRequiredView
     * throw during binding. A view of the wrong class fails in castView. Either failure happens
     * here, at bind time, rather than when the activity first uses the field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup. Its value only matters between a find
        // and the cast that follows it.
        View view;
        // Every pair has the same shape. For lv_back, the finder returns a plain View, castView
        // checks that it is a LinearLayout, and the result lands in target.lvBack. The quoted text
        // only feeds the error message and has no effect on which field is written.
        view = (View) finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
        target.lvBack = (LinearLayout) finder.castView(view, R.id.lv_back, "field 'lvBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.lv_service, "field 'lvService'");
        target.lvService = (LinearLayout) finder.castView(view, R.id.lv_service, "field 'lvService'");
        view = (View) finder.findRequiredView(source, R.id.rl_title_4, "field 'rlTitle4'");
        target.rlTitle4 = (RelativeLayout) finder.castView(view, R.id.rl_title_4, "field 'rlTitle4'");
        view = (View) finder.findRequiredView(source, R.id.img_pro, "field 'imgPro'");
        target.imgPro = (ImageView) finder.castView(view, R.id.img_pro, "field 'imgPro'");
        view = (View) finder.findRequiredView(source, R.id.tv_proName, "field 'tvProName'");
        target.tvProName = (TextView) finder.castView(view, R.id.tv_proName, "field 'tvProName'");
        view = (View) finder.findRequiredView(source, R.id.tv_classify, "field 'tvClassify'");
        target.tvClassify = (TextView) finder.castView(view, R.id.tv_classify, "field 'tvClassify'");
        view = (View) finder.findRequiredView(source, R.id.tv_originprice, "field 'tvOriginprice'");
        target.tvOriginprice = (TextView) finder.castView(view, R.id.tv_originprice, "field 'tvOriginprice'");
        view = (View) finder.findRequiredView(source, R.id.tv_downpayment, "field 'tvDownpayment'");
        target.tvDownpayment = (TextView) finder.castView(view, R.id.tv_downpayment, "field 'tvDownpayment'");
        view = (View) finder.findRequiredView(source, R.id.tv_nowPrice, "field 'tvNowPrice'");
        target.tvNowPrice = (TextView) finder.castView(view, R.id.tv_nowPrice, "field 'tvNowPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_closeanaccount, "field 'tvCloseanaccount'");
        target.tvCloseanaccount = (TextView) finder.castView(view, R.id.tv_closeanaccount, "field 'tvCloseanaccount'");
        // The minus and plus images are bound as plain ImageViews. The activity attaches click
        // listeners to them and swaps their background drawables to show when a step is no longer
        // possible.
        view = (View) finder.findRequiredView(source, R.id.img_minus_1, "field 'imgMinus1'");
        target.imgMinus1 = (ImageView) finder.castView(view, R.id.img_minus_1, "field 'imgMinus1'");
        view = (View) finder.findRequiredView(source, R.id.tv_data_1, "field 'tvData1'");
        target.tvData1 = (TextView) finder.castView(view, R.id.tv_data_1, "field 'tvData1'");
        view = (View) finder.findRequiredView(source, R.id.img_plues_1, "field 'imgPlues1'");
        target.imgPlues1 = (ImageView) finder.castView(view, R.id.img_plues_1, "field 'imgPlues1'");
        view = (View) finder.findRequiredView(source, R.id.tv_numhand, "field 'tvNumhand'");
        target.tvNumhand = (TextView) finder.castView(view, R.id.tv_numhand, "field 'tvNumhand'");
        view = (View) finder.findRequiredView(source, R.id.tv_residuehand, "field 'tvResiduehand'");
        target.tvResiduehand = (TextView) finder.castView(view, R.id.tv_residuehand, "field 'tvResiduehand'");
        view = (View) finder.findRequiredView(source, R.id.img_minus_2_zhisun, "field 'imgMinus2Zhisun'");
        target.imgMinus2Zhisun = (ImageView) finder.castView(view, R.id.img_minus_2_zhisun, "field 'imgMinus2Zhisun'");
        view = (View) finder.findRequiredView(source, R.id.tv_data_2_zhisun, "field 'tvData2Zhisun'");
        target.tvData2Zhisun = (TextView) finder.castView(view, R.id.tv_data_2_zhisun, "field 'tvData2Zhisun'");
        view = (View) finder.findRequiredView(source, R.id.tv_percent, "field 'tvPercent'");
        target.tvPercent = (TextView) finder.castView(view, R.id.tv_percent, "field 'tvPercent'");
        view = (View) finder.findRequiredView(source, R.id.tv_percentFuhao, "field 'tvPercentFuhao'");
        target.tvPercentFuhao = (TextView) finder.castView(view, R.id.tv_percentFuhao, "field 'tvPercentFuhao'");
        view = (View) finder.findRequiredView(source, R.id.img_plues_2_zhisun, "field 'imgPlues2Zhisun'");
        target.imgPlues2Zhisun = (ImageView) finder.castView(view, R.id.img_plues_2_zhisun, "field 'imgPlues2Zhisun'");
        view = (View) finder.findRequiredView(source, R.id.img_minus_3_zhiyin, "field 'imgMinus3Zhiyin'");
        target.imgMinus3Zhiyin = (ImageView) finder.castView(view, R.id.img_minus_3_zhiyin, "field 'imgMinus3Zhiyin'");
        view = (View) finder.findRequiredView(source, R.id.tv_data_3_zhiyin, "field 'tvData3Zhiyin'");
        target.tvData3Zhiyin = (TextView) finder.castView(view, R.id.tv_data_3_zhiyin, "field 'tvData3Zhiyin'");
        view = (View) finder.findRequiredView(source, R.id.tv_percent_text, "field 'tvPercentText'");
        target.tvPercentText = (TextView) finder.castView(view, R.id.tv_percent_text, "field 'tvPercentText'");
        view = (View) finder.findRequiredView(source, R.id.tv_percent_2, "field 'tvPercent2'");
        target.tvPercent2 = (TextView) finder.castView(view, R.id.tv_percent_2, "field 'tvPercent2'");
        view = (View) finder.findRequiredView(source, R.id.img_plues_3_zhiyin, "field 'imgPlues3Zhiyin'");
        target.imgPlues3Zhiyin = (ImageView) finder.castView(view, R.id.img_plues_3_zhiyin, "field 'imgPlues3Zhiyin'");
        view = (View) finder.findRequiredView(source, R.id.tv_vourcheruser, "field 'tvVourcheruser'");
        target.tvVourcheruser = (TextView) finder.castView(view, R.id.tv_vourcheruser, "field 'tvVourcheruser'");
        view = (View) finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
        target.imgRight = (ImageView) finder.castView(view, R.id.img_right, "field 'imgRight'");
        view = (View) finder.findRequiredView(source, R.id.rl_useVourcher, "field 'rlUseVourcher'");
        target.rlUseVourcher = (RelativeLayout) finder.castView(view, R.id.rl_useVourcher, "field 'rlUseVourcher'");
        view = (View) finder.findRequiredView(source, R.id.tv_tradFree, "field 'tvTradFree'");
        target.tvTradFree = (TextView) finder.castView(view, R.id.tv_tradFree, "field 'tvTradFree'");
        view = (View) finder.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'");
        target.tvSymbol = (TextView) finder.castView(view, R.id.tv_symbol, "field 'tvSymbol'");
        view = (View) finder.findRequiredView(source, R.id.tv_validity, "field 'tvValidity'");
        target.tvValidity = (TextView) finder.castView(view, R.id.tv_validity, "field 'tvValidity'");
        view = (View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = (View) finder.findRequiredView(source, R.id.tv_rechager, "field 'tvRechager'");
        target.tvRechager = (TextView) finder.castView(view, R.id.tv_rechager, "field 'tvRechager'");
        view = (View) finder.findRequiredView(source, R.id.lv_okpay, "field 'lvOkpay'");
        target.lvOkpay = (LinearLayout) finder.castView(view, R.id.lv_okpay, "field 'lvOkpay'");
        // The id named progress is bound like the rest. It is the loading indicator the activity
        // shows during its first terms request and hides when that request answers.
        view = (View) finder.findRequiredView(source, R.id.progress, "field 'progress'");
        target.progress = (ProgressBar) finder.castView(view, R.id.progress, "field 'progress'");
        // The underscore in the field name matches the activity's declaration exactly. The
        // assignment needs that real field name to compile, while the quoted text is only used in
        // messages.
        view = (View) finder.findRequiredView(source, R.id.tv_originprice_rate, "field 'tvOriginprice_rate'");
        target.tvOriginprice_rate = (TextView) finder.castView(view, R.id.tv_originprice_rate, "field 'tvOriginprice_rate'");
        // This last lookup completes the set. Adding a view field to the activity means adding a
        // pair here and a matching null assignment in unbind.
        view = (View) finder.findRequiredView(source, R.id.lv_topdata, "field 'lvTopdata'");
        target.lvTopdata = (LinearLayout) finder.castView(view, R.id.lv_topdata, "field 'lvTopdata'");
    }

    /**
     * Drops the binder's references to the views so the activity no longer holds the view tree.
     * Listeners already set on those views are left untouched. Any code that runs afterwards, such
     * as a late network callback, sees null in these fields, which is why the activity null-checks
     * progress before hiding it.
     */
    @Override
    public void unbind(T target) {
        // The order of these assignments does not matter. What matters is that every field
        // assigned in bind is cleared here.
        target.lvBack = null;
        target.tvTitle = null;
        target.lvService = null;
        target.rlTitle4 = null;
        target.imgPro = null;
        target.tvProName = null;
        target.tvClassify = null;
        target.tvOriginprice = null;
        target.tvDownpayment = null;
        target.tvNowPrice = null;
        target.tvCloseanaccount = null;
        target.imgMinus1 = null;
        target.tvData1 = null;
        target.imgPlues1 = null;
        target.tvNumhand = null;
        target.tvResiduehand = null;
        target.imgMinus2Zhisun = null;
        target.tvData2Zhisun = null;
        target.tvPercent = null;
        target.tvPercentFuhao = null;
        target.imgPlues2Zhisun = null;
        target.imgMinus3Zhiyin = null;
        target.tvData3Zhiyin = null;
        target.tvPercentText = null;
        target.tvPercent2 = null;
        target.imgPlues3Zhiyin = null;
        target.tvVourcheruser = null;
        target.imgRight = null;
        target.rlUseVourcher = null;
        target.tvTradFree = null;
        target.tvSymbol = null;
        target.tvValidity = null;
        target.tvMoney = null;
        target.tvRechager = null;
        target.lvOkpay = null;
        target.progress = null;
        target.tvOriginprice_rate = null;
        target.lvTopdata = null;
    }


}
