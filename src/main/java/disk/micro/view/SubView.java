/*
 * Builds an announcement view by inflating view_sub without a parent, so the caller must attach
 * it, and puts the given text into tv_announce.
 */
package disk.micro.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import disk.micro.ui.microdisk.R;

import java.util.Random;

public class SubView {
	public static View getView(Context context,String s) {
		Random random = new Random();
		View view = View.inflate(context,R.layout.view_sub, null);
		LinearLayout ll_view =  view.findViewById(R.id.ll_view);
		TextView tv_gonggao = view.findViewById(R.id.tv_announce);
		tv_gonggao.setText(s);
		return view;
	}
}
