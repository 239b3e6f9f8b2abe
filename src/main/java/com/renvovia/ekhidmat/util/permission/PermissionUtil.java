/*
 * Handles a permission request in two steps. check_permission stores the list, dialog text and
 * request code, and asks only for the permissions still missing. onRequestPermissionsResult must
 * then be given the activity's own result call, and the stored fields let the rationale dialog
 * repeat the same request. The constructor casts the context to both Activity and
 * PermissionResultCallBack, so any other context throws ClassCastException.
 */
package com.renvovia.ekhidmat.util.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Asks for a set of permissions and reports the outcome to the context, which must be an Activity
 * that implements PermissionResultCallBack.
 */
public class PermissionUtil
{
    public Activity current_activity;
    public PermissionResultCallBack permissionResultCallback;
    public ArrayList<String> permission_list;
    public String dialog_content;
    public int req_code;

    public PermissionUtil(Context context)
    {
        this.current_activity = (Activity) context;
        this.permissionResultCallback = (PermissionResultCallBack) context;
    }

    /**
     * Requests the permissions not yet granted, or reports PermissionGranted at once when all are.
     */
    public void check_permission(ArrayList<String> permissions, String dialog_content, int request_code)
    {
        // Kept for onRequestPermissionsResult, which matches req_code and reuses the list and text
        // when asking again.
        this.permission_list = permissions;
        this.dialog_content = dialog_content;
        this.req_code = request_code;

        ArrayList<String> needed = new ArrayList<>();
        for (String permission : permissions)
        {
            if (ContextCompat.checkSelfPermission(current_activity, permission) != PackageManager.PERMISSION_GRANTED)
            {
                needed.add(permission);
            }
        }
        if (needed.isEmpty())
        {
            // Nothing is left to ask, so success is reported at once without any system dialog.
            permissionResultCallback.PermissionGranted(request_code);
        } else
        {
            ActivityCompat.requestPermissions(current_activity, needed.toArray(new String[0]), request_code);
        }
    }

    /**
     * When a refused permission may still be asked for, dialog_content is shown and OK asks again.
     * Otherwise the result is PartialPermissionGranted if some were granted, else NeverAskAgain.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Results for another request code are ignored. An empty result means the request was
        // interrupted, and it is dropped without a callback.
        if (requestCode != req_code || grantResults.length == 0)
        {
            return;
        }
        final ArrayList<String> granted = new ArrayList<>();
        boolean askAgain = false;
        // permissions holds only what was asked this round, so granted and the count check cover
        // that subset; permissions granted earlier are not listed in a partial result.
        for (int i = 0; i < permissions.length; i++)
        {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
            {
                granted.add(permissions[i]);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(current_activity, permissions[i]))
            {
                askAgain = true;
            }
        }
        // Example: CAMERA and ACCESS_FINE_LOCATION are asked for, CAMERA is granted and location
        // is refused with don't ask again. The rationale check is false, so askAgain stays false
        // and PartialPermissionGranted gets [CAMERA].
        if (granted.size() == permissions.length)
        {
            permissionResultCallback.PermissionGranted(req_code);
        } else if (askAgain)
        {
            new AlertDialog.Builder(current_activity)
                    .setMessage(dialog_content)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Re-runs the full stored list, and check_permission filters out
                            // whatever has been granted in the meantime.
                            check_permission(permission_list, dialog_content, req_code);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Cancel ends the round with PermissionDenied or, if something was
                            // granted, with PartialPermissionGranted.
                            if (granted.isEmpty())
                            {
                                permissionResultCallback.PermissionDenied(req_code);
                            } else
                            {
                                permissionResultCallback.PartialPermissionGranted(req_code, granted);
                            }
                        }
                    })
                    .show();
        } else if (granted.isEmpty())
        {
            permissionResultCallback.NeverAskAgain(req_code);
        } else
        {
            permissionResultCallback.PartialPermissionGranted(req_code, granted);
        }
    }
}
