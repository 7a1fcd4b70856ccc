/*
 * Keeps small settings in the app's default SharedPreferences behind static methods that read and
 * write values by type. Call init once before anything else: every method goes through
 * sPreferences, which stays null until then, so an earlier call throws NullPointerException. The
 * typed getters and setters, the generic put and get, and remove and clear all work on the same
 * preferences file. Each write opens its own editor and hands it to the SharedPreferencesCompat
 * apply helper, so every call is a separate write.
 */
package com.lorrebex.app.teacher.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.SharedPreferencesCompat;

import java.util.Map;

/**
 * 工具类
 */
public final class SPUtils {

    /**
     * Shared handle for all methods; it is null until init runs, and calling init again replaces
     * it.
     */
    private static SharedPreferences sPreferences;
    public final static String IS_TEST_URL = "IS_TEST_URL";

    public static void init(Context context) {
        // The default preferences file belongs to the context's package, so the same file is used
        // whichever context is passed.
        sPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * 输入任意类型数据
     */
    public static void put(String key, Object object) {

        SharedPreferences.Editor editor = sPreferences.edit();

        // The stored type follows the runtime class of the value. For example, put("k", 3)
        // autoboxes to Integer and goes to putInt.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, such as a Double, is stored as its toString text, so 1.5 becomes the
            // string "1.5". A null value reaches this branch too and throws NullPointerException.
            editor.putString(key, object.toString());
        }

        // Nothing is written until the editor is applied, so this step cannot be dropped.
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    /**
     * 获得任意类型数据
     */
    public static Object get(String key, Object defaultObject) {
        // The getter is chosen by the runtime class of the default. A null default, or one of any
        // other type such as Double, matches no branch and returns null. A stored value whose type
        // differs from the default's makes the typed SharedPreferences getter throw
        // ClassCastException.
        Object object = null;

        if (defaultObject instanceof String) {
            object = sPreferences.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            object = sPreferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            object = sPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            object = sPreferences.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            object = sPreferences.getLong(key, (Long) defaultObject);
        }

        return object;
    }

    /**
     * 获得String类型数据
     */
    public static String getString(String key, String defaultValue) {

        return sPreferences.getString(key, defaultValue);
    }

    /**
     * 输入String
     *
     * @param key   String类型键
     * @param value String类型值
     */
    public static void setString(String key, String value) {

        SharedPreferences.Editor editor = sPreferences.edit();
        editor.putString(key, value);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    /**
     * 获得布尔类型
     */
    public static boolean getBoolean(String key, boolean defaultValue) {

        return sPreferences.getBoolean(key, defaultValue);
    }

    /**
     * 输入布尔类型数据
     *
     * @param key   对应值的键
     * @param value 要保存的值
     */
    public static void setBoolean(String key, boolean value) {

        SharedPreferences.Editor editor = sPreferences.edit();
        editor.putBoolean(key, value);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    /**
     * 返回Int类型
     */
    public static int getInt(String key, int defaultValue) {

        return sPreferences.getInt(key, defaultValue);
    }

    /**
     * 输入int类型数据
     *
     * @param key   对应值的键
     * @param value 要保存的值
     */
    public static void setInt(String key, int value) {

        SharedPreferences.Editor editor = sPreferences.edit();
        editor.putInt(key, value);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    /**
     * 获得Float类型数据
     */
    public static float getFloat(String key, float defaultValue) {

        return sPreferences.getFloat(key, defaultValue);
    }

    /**
     * 输入float类型数据
     *
     * @param key   对应值的键
     * @param value 要保存的值
     */
    public static void setFloat(String key, float value) {

        SharedPreferences.Editor editor = sPreferences.edit();
        editor.putFloat(key, value);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    /**
     * 获得Long类型数据
     */
    public static long getLong(String key, long defaultValue) {

        return sPreferences.getLong(key, defaultValue);
    }

    /**
     * 输入long类型数据
     *
     * @param key   对应值的键
     * @param value 要保存的值
     */
    public static void setLong(String key, long value) {

        SharedPreferences.Editor editor = sPreferences.edit();
        editor.putLong(key, value);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    /**
     * 获得map映射
     */
    public static Map<String, ?> getAll() {

        // Returns every entry in the file, keyed by name, with values in their stored types.
        return sPreferences.getAll();
    }

    /**
     * 是否包含对应key
     */
    public static boolean contains(String key) {

        return sPreferences.contains(key);
    }

    /**
     * 根据给定值清除
     *
     * @param key 要清除的键
     */
    public static void remove(String key) {

        SharedPreferences.Editor editor = sPreferences.edit();
        editor.remove(key);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    /**
     * 清除本地数据
     */
    public static void clear() {

        SharedPreferences.Editor editor = sPreferences.edit();
        // Removes every key in the default preferences file, not only the keys this class defines.
        editor.clear();
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }


}
