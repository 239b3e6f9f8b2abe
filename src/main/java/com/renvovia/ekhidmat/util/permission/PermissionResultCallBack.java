/*
 * Outcomes PermissionUtil reports with the request code: all granted, some granted by name,
 * refused, or refused for good.
 */
package com.renvovia.ekhidmat.util.permission;

import java.util.ArrayList;

public interface PermissionResultCallBack
{
    void PermissionGranted(int request_code);

    void PartialPermissionGranted(int request_code, ArrayList<String> granted_permissions);

    void PermissionDenied(int request_code);

    void NeverAskAgain(int request_code);
}
