/*
 * A loading dialog that shows an animated circular drawable in a translucent window. The
 * two-argument constructor shows a message above the spinner, and the one-argument constructor
 * hides that text. Both setups leave the dialog not cancelable, so touches outside do not close
 * it. onKeyDown closes it on back directly.
 */
package disk.micro.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import disk.micro.ui.microdisk.R;

import net.qiujuer.genius.ui.drawable.LoadingCircleDrawable;
import net.qiujuer.genius.ui.drawable.LoadingDrawable;

public class LoadingDialog extends Dialog {
    private Context mcontext;
    private String content;

    public LoadingDialog(Context context, String content) {
        super(context, R.style.LoadingDialog);
        // content must be set before initView, which reads it.
        this.mcontext = context;
        this.content = content;
        initView();
    }

    /**
     * content stays null; initView_no hides the message view instead of reading it.
     */
    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        this.mcontext = context;
        initView_no();
    }

    /**
     * Back dismisses the dialog and is consumed even though it is not cancelable; other keys go to
     * Dialog's default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (isShowing()) {
                    dismiss();
                }
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    private void initView() {
        this.setContentView(R.layout.dialog_loading);
        TextView tvcontent = (TextView) findViewById(R.id.tvcontent);
        tvcontent.setText(content);
        TextView txtLoading = (TextView) findViewById(R.id.txt_loading);
        LoadingDrawable drawable = new LoadingCircleDrawable();
        // Background line color
        Resources resources = mcontext.getResources();
        drawable.setBackgroundColor(resources.getColor(net.qiujuer.genius.ui.R.color.trance));
        // foreground position color
        int[] color =
                resources.getIntArray(R.array.g_default_loading_fg);
        drawable.setForegroundColor(color);
        // Background ring width 2 and foreground width 6, so the moving arc draws thicker than the
        // track.
        drawable.setBackgroundLineSize(2);
        drawable.setForegroundLineSize(6);
        txtLoading.setBackgroundDrawable(drawable);
        // Start animate
        drawable.start();
        // setCanceledOnTouchOutside(true) also makes the dialog cancelable; setCancelable(false)
        // below undoes that, and Dialog then ignores outside touches. The order matters.
        this.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha 0.8 makes the whole dialog window 80% opaque.
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        this.setCancelable(false);
    }

    private void initView_no() {
        this.setContentView(R.layout.dialog_loading);
        TextView tvcontent = (TextView) findViewById(R.id.tvcontent);
        tvcontent.setVisibility(View.GONE);
        TextView txtLoading = (TextView) findViewById(R.id.txt_loading);
        LoadingDrawable drawable = new LoadingCircleDrawable();
        // Background line color
        Resources resources = mcontext.getResources();
        drawable.setBackgroundColor(resources.getColor(net.qiujuer.genius.ui.R.color.trance));
        // foreground position color
        int[] color =
                resources.getIntArray(R.array.g_default_loading_fg);
        drawable.setForegroundColor(color);
        drawable.setBackgroundLineSize(2);
        drawable.setForegroundLineSize(6);
        txtLoading.setBackgroundDrawable(drawable);
        // Start animate
        drawable.start();
        // Same order as in initView: setCancelable(false) must come after this call.
        this.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        this.setCancelable(false);
    }
}
