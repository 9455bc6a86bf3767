/*
 * Shows one shipment tracking step per row: an icon that marks the signed-for step, the step's
 * date and time cut out of its accept time, the action name and the station text.
 */
package branovik.zalravia.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import disk.micro.ui.microdisk.R;

import java.util.List;

import branovik.zalravia.model.Traces;

public class LogisticsDetailAdapter extends BaseQuickAdapter<Traces, BaseViewHolder> {
    public LogisticsDetailAdapter(@LayoutRes int layoutResId, @Nullable List<Traces> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Traces item) {

        TextView tvCalender=helper.getView(R.id.tv_calender);
        TextView tvTime=helper.getView(R.id.tv_time);
        TextView tvSign=helper.getView(R.id.tv_sign);
        ImageView imgSelect=helper.getView(R.id.img_select);
        TextView tvSignalread=helper.getView(R.id.tv_signalread);


        // A null action name throws here. Any name other than the signed-for one gets the ordinary
        // logistics icon.
        if (item.getActionName().equals("已签收")){
            imgSelect.setBackgroundResource(R.mipmap.icon_choose_new);

        }else {
            imgSelect.setBackgroundResource(R.mipmap.wuliu);
        }

        // The length check keeps both substrings in range. For an accept time shaped like
        // yyyy-MM-dd HH:mm:ss, characters 5 to 10 give "MM-dd" and characters 11 to 16 give
        // "HH:mm".
        if (item.getAcceptTime()!=null &&item.getAcceptTime().length()>=16){
            tvCalender.setText(item.getAcceptTime().substring(5,10));
            tvTime.setText(item.getAcceptTime().substring(11,16));

        }else {
            // A missing or short time clears both fields so a reused row shows no stale values.
            tvCalender.setText("");
            tvTime.setText("");
        }

        tvSign.setText(item.getActionName());
        tvSignalread.setText(item.getAcceptStation());

    }
}
