/*
 * Wraps android.util.Log under one fixed tag. The i, d and e methods write only when isDebugable
 * is true and the message is non-null. iLog, dLog and eLog always write.
 */
package disk.micro.utils;

import android.util.Log;

public class AppLog {
	private static final String TAG = "AndyOn";
   /**
    * Returns a constant false, so every gated method does nothing.
    */
   public static boolean isDebugable(){
       return false;
   }
	public static void i(String msg){
		if(isDebugable() && (null != msg)){
			Log.i(TAG, msg);
		}
	}

	public static void d(String msg){
		if(isDebugable() && (null != msg)){
			Log.d(TAG, msg);
		}
	}

	public static void e(String msg){
		if(isDebugable() && (null != msg)){
			Log.e(TAG, msg);
		}
	}
	
	/**
	 * The tag argument is prepended to the message; the Log tag stays TAG.
	 */
	public static void d(String msg,String tag){
		if (isDebugable()&&msg!=null) {
			Log.d(TAG, tag+" "+msg);
		}
	}
	public static void e(String msg,String tag){
		if (isDebugable()&&msg!=null) {
			Log.e(TAG, tag+" "+msg);
		}
	}
	public static void iLog(String msg){
		Log.i(TAG,msg);
	}
	public static void dLog(String msg){
		Log.d(TAG,msg);
	}
	public static void eLog(String msg){
		Log.e(TAG, msg);
	}
}
