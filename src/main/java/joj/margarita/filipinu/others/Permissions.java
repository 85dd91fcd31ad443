/*
 * Checks and requests the read and write external storage permissions for one activity.
 */
package joj.margarita.filipinu.others;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class Permissions {

    private final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private String[] storagePermissions = {READ, WRITE};
    private final Context activityContext;
    private final Activity activity;

    public Permissions(Context context, Activity act) {
        activityContext = context;
        activity = act;
    }

    /**
     * True only when both WRITE and READ are granted; if either one is missing, the result is
     * false.
     */
    public boolean permissionsGranted() {
        return ActivityCompat.checkSelfPermission(activityContext, WRITE) == GRANTED &&
                ActivityCompat.checkSelfPermission(activityContext, READ) == GRANTED;
    }

    public void requestPerm() {
        // Asks for both permissions at once; the result comes back to the activity's
        // permission-result callback under request code 1488.
        ActivityCompat.requestPermissions(activity, storagePermissions, 1488);
    }
}
