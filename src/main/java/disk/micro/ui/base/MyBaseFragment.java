/*
 * Template for fragments. onCreateView inflates and binds the views, then onViewCreated runs
 * initView and setListener, so both see the bound views and getView() already returns the layout.
 * The loading dialog is created on the host activity the first time it is needed and reused after
 * that. onDestroyView dismisses the dialog, drops any event bus registration and unbinds the
 * views, so each recreated view starts clean. registerOwnReceiver is static and works with any
 * Context.
 */
package disk.micro.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

import disk.micro.ui.microdisk.R;
import disk.micro.utils.LoadingDialog;

/**
 * Base of the app's fragments: inflates the layout that getLayoutResId names, binds its views
 * with ButterKnife, then runs initView and setListener. Subclasses handle clicks in onClick.
 */
public abstract class MyBaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onAttach, so it is null before the fragment is first attached.
     */
    protected Context mContext;
    private LoadingDialog loadingDialog;

    public abstract int getLayoutResId();

    public abstract void initView();

    public void setListener() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so getView() is non-null inside initView.
        initView();
        setListener();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /** Registers a receiver for one of the app's own broadcasts: not exported, as Android 13 and later ask. */
    public static void registerOwnReceiver(Context context, BroadcastReceiver receiver, String action) {
        IntentFilter filter = new IntentFilter(action);
        // From API 33 the three-argument form with the export flag is used. Older versions have no
        // such flag and take the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void showDialog() {
        if (loadingDialog == null) {
            // Built on getActivity(), so call it only while attached; the dialog then belongs to
            // that activity.
            loadingDialog = new LoadingDialog(getActivity());
        }
        // A second call while the dialog is showing does nothing.
        if (!loadingDialog.isShowing()) {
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
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_viewbottom, null);
    }

    @Override
    public void onDestroyView() {
        // A fragment that registers with the event bus in initView leaves it with its view, so
        // that initView can register it again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The dialog is dismissed and the base teardown runs before the view fields are cleared
        // last.
        hideDialog();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
