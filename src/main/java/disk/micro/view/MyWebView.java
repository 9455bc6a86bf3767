/*
 * WebView set up with JavaScript, DOM storage, app cache and a script bridge; it reports its
 * vertical scroll position to an OnScrollListener and paints a network-error image over the
 * content while the network flag is false. Positions are reported directly during touches, by
 * onOverScrolled once the finger is up, and by CustomHander, which polls every 5 ms after release
 * until the position stops changing.
 */
package disk.micro.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import disk.micro.ui.callback.CustomWebViewDownloadListener;
import disk.micro.ui.callback.JavaScriptinterface;
import disk.micro.ui.callback.OnScrollListener;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.BitmapUtils;
import disk.micro.utils.NetWorkUtils;

import java.lang.ref.WeakReference;

public class MyWebView extends WebView {

	public static final String APP_CACAHE_DIRNAME = "/webcache";
	/**
	 * Budget of unchanged-position polls granted after each release or each detected movement.
	 */
	private static final int MAXCOUNT = 5;
	private OnScrollListener onScrollListener ;
	private Handler handler = new CustomHander(this);
	private int lastScrollY ;
	private int count = 0;
	/**
	 * True between ACTION_DOWN and ACTION_UP or ACTION_CANCEL; while set, onOverScrolled stays
	 * silent because onTouchEvent already reports on each event.
	 */
	private boolean touchMode = false ;
	private Bitmap emptyBitmap = null ;
	private boolean netIsNormal = true ;
	public MyWebView(Context context){
		super(context);
		init(context);
	}

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
        init(context);
	}

	public MyWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        init(context);
	}
	
	private void init(Context context){
		WebSettings webSettings = getSettings();
		if(webSettings != null){
			webSettings.setDefaultTextEncodingName("utf-8");
			webSettings.setAllowContentAccess(true);
			webSettings.setAllowFileAccess(true);
			if (Build.VERSION.SDK_INT >= 19){
				webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
			}
			webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
			webSettings.setDatabaseEnabled(true);
			webSettings.setJavaScriptEnabled(true);
			// Exposes a JavaScriptinterface object to page scripts under the global name android.
			addJavascriptInterface(new JavaScriptinterface(context), "android");
			webSettings.setAppCachePath(context.getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME);
			String dir = context.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
			webSettings.setGeolocationDatabasePath(dir);
			webSettings.setDomStorageEnabled(true);
			webSettings.setAppCacheEnabled(true);
			webSettings.setGeolocationEnabled(true);
			webSettings.setUseWideViewPort(true);
			webSettings.setLoadWithOverviewMode(true);
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			// The view's context is cast to Activity, so building this view from any other kind of
			// context throws ClassCastException.
			setDownloadListener(new CustomWebViewDownloadListener((Activity) getContext()));
			webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
			webSettings.setBlockNetworkImage(false);
			if (Build.VERSION.SDK_INT >= 19){
				setLayerType(View.LAYER_TYPE_HARDWARE, null);
			} else{
				setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
		}
	}

	/**
	 * 设置监听
	 * @param onScrollListener
	 */
	public void setOnScrollListener(OnScrollListener onScrollListener){
		this.onScrollListener = onScrollListener ;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Nothing is tracked or polled unless a listener was set before the touch.
		if(onScrollListener != null) {
			lastScrollY = getScrollY() ;
			onScrollListener.onScroll(lastScrollY);
			switch (ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
					touchMode = true ;
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					touchMode = false ;
					// Starting the polling on release catches movement that goes on after the
					// finger lifts.
					count = MAXCOUNT ;
					handler.sendMessageDelayed(handler.obtainMessage(), 5);
					break;
			}
		}
		return super.onTouchEvent(ev);
	}

	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX,boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
		if(onScrollListener != null && !touchMode){
			onScrollListener.onScroll(scrollY);
		}
	}

	/**
	 * Polls the scroll position after a release, holding the view only weakly so pending messages
	 * do not keep it alive. Each move resets the budget to MAXCOUNT and each still poll spends
	 * one; a still poll with the budget at zero posts nothing, so polling ends after six still
	 * polls in a row.
	 */
	private static class CustomHander extends Handler{
		WeakReference<MyWebView> mRef ;
		public CustomHander(MyWebView mView){
			mRef = new WeakReference<MyWebView>(mView);
		}
		@Override
		public void handleMessage(Message msg) {
			if(mRef.get() != null){
				MyWebView mView = mRef.get() ;
				int scrollY = mView.getScrollY() ;
				if(mView.lastScrollY != scrollY) {
					// 滚动位置改变->数值赋值，在去移动检查
					mView.count = MAXCOUNT;
					mView.lastScrollY = scrollY;
					mView.handler.sendMessageDelayed(mView.handler.obtainMessage(), 5);
					mView.onScrollListener.onScroll(scrollY);
				}else if (mView.count > 0) {
					// 位置未变时继续检查，直到次数用完
					mView.count--;
					mView.handler.sendMessageDelayed(mView.handler.obtainMessage(), 5);
				}
			}
		}
	}

	/**
	 * 重新加载Url地址<br>
	 * 重载此方法是为了重设联网状态
	 * @param url web地址
	 */
	@Override
	public void loadUrl(String url) {
		netIsNormal = true ;
		// The flag reflects connectivity only at the moment of the call; NetWorkUtils decides what
		// counts as available.
		if(!NetWorkUtils.isNetworkAvailable(getContext())){
			netIsNormal = false ;
		}
		super.loadUrl(url);
	}

	/**
	 * 重新加载网页信息
	 */
	@Override
	public void reload() {
		// Unlike loadUrl, reload assumes the network is fine without checking it.
		netIsNormal = true ;
		super.reload();
	}

	/**
	 * 检查网络
	 * @return true:网络正常<br>false:网络异常
	 */
	public boolean isNetNormal(){
		return netIsNormal ;
	}

	/**
	 * 设置联网状态
	 * @param netIsNormal ：true-正常，false-异常
	 */
	public void setNetIsNormal(boolean netIsNormal){
		this.netIsNormal = netIsNormal ;
		// Invalidating makes onDraw run again, so the error image appears or disappears at once.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(!netIsNormal){
			//显示网络异常图片
			if(emptyBitmap == null){
				// Decoded on first use and kept for later draws until the view is detached.
				emptyBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.network_exception);
			}
			int bitmapWidth = emptyBitmap.getWidth();
			int bitmapHeight = emptyBitmap.getHeight();
			int width = canvas.getWidth() ;
			int height = canvas.getHeight() ;
			Drawable drawable = getBackground() ;
			if(drawable instanceof ColorDrawable){
				ColorDrawable colorDrawable = (ColorDrawable) drawable;
				canvas.drawColor(colorDrawable.getColor());
			}else{
				canvas.drawColor(Color.WHITE);
			}
			// Centred horizontally with its bottom edge on the vertical centre; e.g. a 1080x1920
			// canvas and a 300x200 bitmap give x=390 and y=760.
			canvas.drawBitmap(emptyBitmap , (width - bitmapWidth) / 2, height /2 - bitmapHeight, null);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Clearing the field makes onDraw decode the bitmap again if the view is reattached while
		// still showing the error.
		BitmapUtils.recyleBitmap(emptyBitmap);
		emptyBitmap = null ;
	}
}
