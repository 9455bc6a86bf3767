/*
 * Connects each view field of CloseAnAccountActivity to its view in the layout. bind looks up
 * every required view id in source, casts it to the field's declared type and stores it on the
 * target. unbind sets the same fields back to null, so the activity no longer holds references to
 * its views. The fields set in bind and cleared in unbind must stay the same set, and must match
 * the activity's @Bind fields one for one.
 */
package branovik.zalravia.activity;

import android.view.View;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

/**
 * Generic over T with an upper bound of CloseAnAccountActivity, so the binder can fill the
 * package-visible fields of that activity or any subclass of it.
 */
public class CloseAnAccountActivity$$ViewBinder<T extends CloseAnAccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup, because each view is needed only until castView
        // has stored it in its field.
        View view;
        // findRequiredView fails with an exception naming the quoted field when the id is missing
        // from source, so a layout lacking any of these ids cannot be bound at all.
        view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
        // castView converts the plain View to the field's type (LinearLayout here); a view of
        // another type makes the bind fail with the field name in the message.
        target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_consigneename, "field 'tvConsigneename'");
        target.tvConsigneename = finder.castView(view, R.id.tv_consigneename, "field 'tvConsigneename'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        // The list view is stored as MyNoScrollListView, so the layout entry for listview_noscroll
        // must be that class or a subclass.
        view = finder.findRequiredView(source, R.id.listview_noscroll, "field 'listviewNoscroll'");
        target.listviewNoscroll = finder.castView(view, R.id.listview_noscroll, "field 'listviewNoscroll'");
        view = finder.findRequiredView(source, R.id.tv_totalmoney, "field 'tvTotalmoney'");
        target.tvTotalmoney = finder.castView(view, R.id.tv_totalmoney, "field 'tvTotalmoney'");
        view = finder.findRequiredView(source, R.id.tv_expressmoney, "field 'tvExpressmoney'");
        target.tvExpressmoney = finder.castView(view, R.id.tv_expressmoney, "field 'tvExpressmoney'");
        view = finder.findRequiredView(source, R.id.tv_taxmoney, "field 'tvTaxmoney'");
        target.tvTaxmoney = finder.castView(view, R.id.tv_taxmoney, "field 'tvTaxmoney'");
        view = finder.findRequiredView(source, R.id.tv_allmoney, "field 'tvAllmoney'");
        target.tvAllmoney = finder.castView(view, R.id.tv_allmoney, "field 'tvAllmoney'");
        view = finder.findRequiredView(source, R.id.tv_shifu, "field 'tvShifu'");
        target.tvShifu = finder.castView(view, R.id.tv_shifu, "field 'tvShifu'");
        view = finder.findRequiredView(source, R.id.tv_okmoney, "field 'tvOkmoney'");
        target.tvOkmoney = finder.castView(view, R.id.tv_okmoney, "field 'tvOkmoney'");
        view = finder.findRequiredView(source, R.id.tv_okpay, "field 'tvOkpay'");
        target.tvOkpay = finder.castView(view, R.id.tv_okpay, "field 'tvOkpay'");
        view = finder.findRequiredView(source, R.id.rl_pay, "field 'rlPay'");
        target.rlPay = finder.castView(view, R.id.rl_pay, "field 'rlPay'");
        view = finder.findRequiredView(source, R.id.lv_expressaddress, "field 'lvExpressaddress'");
        target.lvExpressaddress = finder.castView(view, R.id.lv_expressaddress, "field 'lvExpressaddress'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.rl_contactService, "field 'rlContactService'");
        target.rlContactService = finder.castView(view, R.id.rl_contactService, "field 'rlContactService'");
        view = finder.findRequiredView(source, R.id.lv_address, "field 'lvAddress'");
        target.lvAddress = finder.castView(view, R.id.lv_address, "field 'lvAddress'");
        view = finder.findRequiredView(source, R.id.tv_people, "field 'tvPeople'");
        target.tvPeople = finder.castView(view, R.id.tv_people, "field 'tvPeople'");
        view = finder.findRequiredView(source, R.id.tv_phone_fore, "field 'tvPhone_fore'");
        target.tvPhone_fore = finder.castView(view, R.id.tv_phone_fore, "field 'tvPhone_fore'");
        view = finder.findRequiredView(source, R.id.tv_address_fore, "field 'tvAddress_fore'");
        target.tvAddress_fore = finder.castView(view, R.id.tv_address_fore, "field 'tvAddress_fore'");
        // The single-product panel is bound like every other view even though it is usually
        // hidden; the activity only toggles its visibility after binding.
        view = finder.findRequiredView(source, R.id.lv_prodetail_item, "field 'lvProdetail_item'");
        target.lvProdetail_item = finder.castView(view, R.id.lv_prodetail_item, "field 'lvProdetail_item'");
        view = finder.findRequiredView(source, R.id.img_pro, "field 'imgPro'");
        target.imgPro = finder.castView(view, R.id.img_pro, "field 'imgPro'");
        view = finder.findRequiredView(source, R.id.tv_protitle, "field 'tvProtitle'");
        target.tvProtitle = finder.castView(view, R.id.tv_protitle, "field 'tvProtitle'");
        view = finder.findRequiredView(source, R.id.tv_proNum, "field 'tvProNum'");
        target.tvProNum = finder.castView(view, R.id.tv_proNum, "field 'tvProNum'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'");
        target.tvFreight = finder.castView(view, R.id.tv_freight, "field 'tvFreight'");
        view = finder.findRequiredView(source, R.id.tv_customs, "field 'tvCustoms'");
        target.tvCustoms = finder.castView(view, R.id.tv_customs, "field 'tvCustoms'");
        view = finder.findRequiredView(source, R.id.lv_itemDetail, "field 'lvItemDetail'");
        target.lvItemDetail = finder.castView(view, R.id.lv_itemDetail, "field 'lvItemDetail'");
        view = finder.findRequiredView(source, R.id.tv_sell, "field 'tvSell'");
        // Last lookup; a new @Bind field in the activity needs a findRequiredView/castView pair
        // here and a matching null assignment in unbind.
        target.tvSell = finder.castView(view, R.id.tv_sell, "field 'tvSell'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field lets the views be collected with the activity; any callback
        // that touches these fields after unbind will see null.
        target.lvBack = null;
        target.tvTitle = null;
        target.tvConsigneename = null;
        target.tvAddress = null;
        target.listviewNoscroll = null;
        target.tvTotalmoney = null;
        target.tvExpressmoney = null;
        target.tvTaxmoney = null;
        target.tvAllmoney = null;
        target.tvShifu = null;
        target.tvOkmoney = null;
        target.tvOkpay = null;
        target.rlPay = null;
        target.lvExpressaddress = null;
        target.tvPhone = null;
        target.rlContactService = null;
        target.lvAddress = null;
        target.tvPeople = null;
        target.tvPhone_fore = null;
        target.tvAddress_fore = null;
        target.lvProdetail_item = null;
        target.imgPro = null;
        target.tvProtitle = null;
        target.tvProNum = null;
        target.tvPrice = null;
        target.tvFreight = null;
        target.tvCustoms = null;
        target.lvItemDetail = null;
        target.tvSell = null;
    }
}
