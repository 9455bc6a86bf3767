/*
 * Process-wide singleton that tracks activities in three lists: general, login and agent. Each add
 * method first drops activities already finishing, then appends. Group methods finish every
 * activity in one list and clear it, while allActivityExitApp finishes the general list and ends
 * the process. twoBackExitApp uses the isExit flag and a timer so that only a second back press
 * within two seconds exits.
 */
package disk.micro.utils;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ExitApplication {

    /**
     * Finishing activities are dropped from a list when another activity is added to it, and a
     * list is cleared once its activities have been finished together.
     */
    private List<Activity> activityList = new LinkedList<>();
    private List<Activity> list_login = new LinkedList<>();
    private List<Activity> activity_Agent = new LinkedList<>();
    private static ExitApplication instance;

    /**
     * True for 2000 ms after a first back press; reset by a Timer thread, read on the caller's
     * thread.
     */
    private boolean isExit;

    private ExitApplication(){

    }

    /**
     * Creates the instance on first call; later calls return that same object.
     */
    public static ExitApplication getInstance(){
        if(instance == null){
            instance = new ExitApplication();
        }
        return instance;
    }

    public void addActivity(Activity activity){
        pruneFinished(activityList);
        activityList.add(activity);
    }

    public void addAgentActivity(Activity activity){
       pruneFinished(activity_Agent);
       activity_Agent.add(activity);
    }

    public void addLoginActivity(Activity activity){
        pruneFinished(list_login);
        list_login.add(activity);
    }

    /**
     * Removes through the iterator so entries can be dropped while walking the list without a
     * ConcurrentModificationException.
     */
    private static void pruneFinished(List<Activity> list){
        Iterator<Activity> it = list.iterator();
        while(it.hasNext()){
            if(it.next().isFinishing()){
                it.remove();
            }
        }
    }

    public void allActivityExitApp_Login(){
        for(Activity activity : list_login){
            activity.finish();
        }
        list_login.clear();
    }

    public void allActivityExitApp_Agent(){
        for(Activity activity : activity_Agent){
            activity.finish();
        }
        activity_Agent.clear();
    }

    public void allActivityExitApp(){
        for(Activity activity : activityList){
            activity.finish();
        }
        // Ends the process, so the list is never cleared here.
        System.exit(0);
    }

    public void allActivityExit(){
        for(Activity activity : activityList){
            activity.finish();
        }
        activityList.clear();
    }

    /**
     * Example: back at 0 ms sets isExit and shows the toast; a second back at 1500 ms exits; one
     * at 2500 ms finds the flag reset and starts over. Other keys do nothing, and the result is
     * false in every case.
     */
    public boolean twoBackExitApp(int keyCode, Context context){
        String Message = "再按一次返回键退出程序";
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(!isExit){
                isExit = true;
                MyToast.makeText(Message);

                TimerTask task = new TimerTask(){
                    @Override
                    public void run() {
                        isExit = false;
                    }
                };
                // Each first press creates a new Timer and its thread to reset the flag.
                Timer timer = new Timer();
                timer.schedule(task,2000);
            } else {
                allActivityExitApp();
                System.exit(0);
            }
        }
        return false;
    }

}
