// Stand-in for StatusBarCompat (qiu.niorgai.StatusBarCompat), which no registry serves: makes the
// status bar translucent.
package qiu.niorgai;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarCompat {

    public static void translucentStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** hideStatusBarBackground is not used by this stand-in. */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        translucentStatusBar(activity);
    }
}
