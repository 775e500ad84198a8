package cn.dormevex.base;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义Application
 */
public class CustomApplication extends Application {
    /**
     * The registry fields are static, so they live as long as the process and keep every stored
     * Activity referenced until it is removed. instance is the running application, set in onCreate.
     */
    private static CustomApplication instance;
    private static List<Activity> activityList = new ArrayList<Activity>();
    private static Map<String, Activity> activityData = new HashMap<String, Activity>();
    private static Map<String, Activity> activityMenu = new HashMap<String, Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * @Title: getInstance
     * @Description: 获取当前Application实例
     */
    public static CustomApplication getInstance() {
        if (null == instance) {
            instance = new CustomApplication();
        }
        return instance;
    }

    /**
     * 添加Activity到容器中
     *
     * @param activityName
     * @param activity
     */
    public static void addActivity(String activityName, Activity activity) {
        // Entries are keyed by name, so a second activity under the same name replaces the first.
        // The first is then neither tracked nor finished by finishAllActivity.
        activityData.put(activityName, activity);
    }

    public static void addMenuActivity(String activityName, Activity activity) {
        activityMenu.put(activityName, activity);
    }

    /**
     * @Title: exit
     * @Description: 结束所有菜单Activity，退出应用程序
     */
    public static void exit() {
        for (Activity activity : activityMenu.values()) {
            activity.finish();
        }
        // Only menu activities are finished here. System.exit then ends the whole process, so
        // nothing after this call runs.
        System.exit(0);
    }

    /**
     * @Title: finishAllActivity
     * @Description: 结束所有Activity
     */
    public static void finishAllActivity() {
        for (Activity a : activityData.values()) {
            a.finish();
        }
        // The map is cleared after the loop, so no entry is dropped mid-iteration.
        activityData.clear();
    }

    /**
     * 删除removeActivity
     *
     * @param activityName
     */
    public static void removeActivity(String activityName) {
        // This drops the reference only, and the activity keeps running.
        activityData.remove(activityName);
    }

    public static void finish() {
        for (Activity activity : activityList) {
            activity.finish();
        }
    }
}
