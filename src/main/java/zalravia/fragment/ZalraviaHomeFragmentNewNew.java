/*
 * Names its layout through getLayoutResId and leaves the click and view-setup hooks empty, so it
 * adds no behaviour of its own.
 */
package zalravia.fragment;

import android.view.View;

import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.microdisk.R;

public class ZalraviaHomeFragmentNewNew extends MyBaseFragment{
	@Override
	public int getLayoutResId() {
		return R.layout.zalravia_fragment_yigouhomenew;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void initView() {

	}

}
