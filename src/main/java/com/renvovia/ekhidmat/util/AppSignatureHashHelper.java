/*
 * Builds the hash with SHA-256 over the package name, a space and the certificate's character
 * form. The digest is then Base64-encoded without padding or line breaks and cut to its first
 * eleven characters. One hash is produced for each signature the package manager reports.
 */
package com.renvovia.ekhidmat.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * The 11-character app hash that an SMS must end with for the SMS Retriever to deliver it.
 */
public class AppSignatureHashHelper extends ContextWrapper
{
    public AppSignatureHashHelper(Context context)
    {
        super(context);
    }

    /**
     * One hash per signing certificate; empty when the package info cannot be read.
     */
    public ArrayList<String> getAppSignatures()
    {
        ArrayList<String> appSignatures = new ArrayList<>();
        // Both caught failures are swallowed. The caller gets whatever was added before the
        // failure, so an empty list means no hash could be built.
        try
        {
            String packageName = getPackageName();
            Signature[] signatures = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            for (Signature signature : signatures)
            {
                appSignatures.add(hash(packageName, signature.toCharsString()));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e)
        {
        }
        return appSignatures;
    }

    private static String hash(String packageName, String signature) throws NoSuchAlgorithmException
    {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest((packageName + " " + signature).getBytes(StandardCharsets.UTF_8));
        // A 32-byte digest gives 43 Base64 characters with no padding; substring keeps the first
        // 11.
        return Base64.encodeToString(digest, Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11);
    }
}
