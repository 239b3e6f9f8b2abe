/*
 * Builds an encrypted SharedPreferences store and offers typed get and set helpers over it. The
 * constructor checks the master-key spec and creates the AES key in the Android keystore under
 * that spec's alias if it is absent. It then opens the secret_shared_prefs file with AES256-SIV
 * key names and AES256-GCM values. Every setter and clearPrefs commit synchronously, and every
 * getter returns a fixed default (empty string, 0 or false) for a missing key. Any setup failure
 * leaves the constructor as the original exception.
 */
package com.renvovia.ekhidmat.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

public class AppPreferences {

    /**
     * Assigned only in the constructor; if setup throws, no instance is produced.
     */
    public SharedPreferences mPreferences;

    public AppPreferences(Context context){

        try {
            KeyGenParameterSpec keySpec =  MasterKeys.AES256_GCM_SPEC;

            // Rejects a spec that is not 256 bits, before any keystore work is done.
            if (keySpec.getKeySize() != 256) {
                throw new IllegalArgumentException(
                        "invalid key size, want 256 bits got " + keySpec.getKeySize() + " bits");
            }

            if (keySpec.getBlockModes().equals(new String[]{KeyProperties.BLOCK_MODE_GCM})) {
                throw new IllegalArgumentException(
                        "invalid block mode, want GCM got " + Arrays.toString(keySpec.getBlockModes()));
            }

            // The purposes are compared as a whole bitmask: ENCRYPT (1) | DECRYPT (2) must equal
            // exactly 3, so a spec that also allowed signing would be rejected.
            if (keySpec.getPurposes() != (KeyProperties.PURPOSE_ENCRYPT
                    | KeyProperties.PURPOSE_DECRYPT)) {
                throw new IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got "
                        + keySpec.getPurposes());
            }

            if (keySpec.getEncryptionPaddings().equals(new String[]{KeyProperties.ENCRYPTION_PADDING_NONE})) {
                throw new IllegalArgumentException(
                        "invalid padding mode, want NoPadding got " + Arrays.toString(keySpec.getEncryptionPaddings()));
            }


            // The same alias is used to look up or generate the keystore key and is then passed to
            // EncryptedSharedPreferences, so both refer to one key.
            String masterKeyAlias = keySpec.getKeystoreAlias();

            final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // An AndroidKeyStore instance must be loaded, with a null parameter, before
            // containsAlias or any other query can be made.
            keyStore.load(null);

            // Create a new one if needed
            if (!keyStore.containsAlias(masterKeyAlias)) {
                // A key is generated only when the alias is absent, so later launches reuse the
                // existing key and values written earlier stay decryptable.
                KeyGenerator keyGenerator =
                        KeyGenerator.getInstance(
                                KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                keyGenerator.init(keySpec);
                keyGenerator.generateKey();
            }

            // Changing this name opens a different, empty store, and the old values are no longer
            // read.
            String prefFileName = "secret_shared_prefs";
            // SIV is deterministic, so a given preference name always encrypts to the same stored
            // name, and lookups can find it; the values use randomised GCM.
            EncryptedSharedPreferences.PrefKeyEncryptionScheme keyScheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV;
            EncryptedSharedPreferences.PrefValueEncryptionScheme valueScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM;
            // Registers Tink, builds the key and value keysets under the master key and wraps the
            // file in EncryptedSharedPreferences.
            mPreferences = EncryptedSharedPreferences.create(
                    prefFileName, masterKeyAlias, context, keyScheme, valueScheme);
        }catch (Throwable e){
            // The preceding throw lets the compiler treat this as the end of the constructor;
            // sneakyThrow itself never returns.
            throw AppPreferences.<RuntimeException>sneakyThrow(e);
        }

    }

    public void setServiceStringPreference(String key, String value){
        // commit() writes to disk before returning, so calling this on the main thread blocks
        // until the write finishes.
        mPreferences.edit().putString(key, value).commit();
    }

    public void setIntegerPreference(String key, int value) {
        mPreferences.edit().putInt(key, value).commit();
    }

    /**
     * The double is narrowed to float, losing precision: for example, 0.1 is stored as the float
     * nearest 0.1.
     */
    public void setFloatPreference(String key, double value) {
        mPreferences.edit().putFloat(key, (float) value).commit();
    }

    public void setLongPreference(String key, long value){
        mPreferences.edit().putLong(key, value).commit();
    }

    public void setBooleanPreference(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).commit();
    }

    /**
     * Same store and same putString call as setServiceStringPreference, so a key written through
     * either can be read by both string getters.
     */
    public void setStringPreference(String key, String value){
        mPreferences.edit().putString(key, value).commit();
    }

    public String getServiceStringPreference(String key) {
        // A missing key and a stored empty string both return "", so callers cannot tell them
        // apart.
        return mPreferences.getString(key, "");
    }

    public String getStringPreference(String key) {
        return mPreferences.getString(key, "");
    }

    public int getIntegerPreference(String key) {
        return mPreferences.getInt(key, 0);
    }

    public double getFloatPreference(String key) {
        // The stored float is widened back to double, so a value set as 0.1 reads back as
        // 0.10000000149011612.
        return mPreferences.getFloat(key, 0);
    }

    public boolean getBooleanPreference(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public Long getLongPreference(String key){
        // The primitive long from getLong is autoboxed, so this never returns null; a missing key
        // gives 0.
        return mPreferences.getLong(key, 0);
    }

    public void clearPrefs(){
        // Removes every entry at once, after which each getter returns its default.
        mPreferences.edit().clear().commit();
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is to an erased type parameter, so it is not checked at runtime, and the
        // original Throwable propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
