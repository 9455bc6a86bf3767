/*
 * Template for screens: onCreate fixes the order layout, view binding, initView, setListener. That
 * order lets initView use the bound views and attaches listeners after setup. One loading dialog
 * is made on first use and shared by showDialog and hideDialog. onDestroy dismisses it and unbinds
 * the views.
 */
package disk.micro.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;
import disk.micro.utils.LoadingDialog;

/**
 * Base of the app's screens: sets the layout that getLayoutId names, binds its views with
 * ButterKnife, then runs initView and setListener. Subclasses handle clicks in onClick.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to this activity in onCreate before initView runs, so subclasses can use it from
     * initView onward.
     */
    protected Context context;
    private LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initView();

    public void setListener() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // ButterKnife needs the content view set first; binding before setContentView would find
        // no views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // Does nothing while the activity is finishing or while the dialog is already showing, so
        // repeated calls show one dialog.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The footer of a paged list: a progress row, and the text shown when no more data comes.
     */
    public View addBottomView() {
        return LayoutInflater.from(this).inflate(R.layout.layout_viewbottom, null);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the window goes away, so it is not left attached to a
        // destroyed activity.
        hideDialog();
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
