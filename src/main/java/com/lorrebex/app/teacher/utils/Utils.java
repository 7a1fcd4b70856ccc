package com.lorrebex.app.teacher.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lorrebex.app.teacher.AppManager;
import com.lorrebex.app.teacher.BuildConfig;
import com.lorrebex.app.teacher.TeacherApplication;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * <p>描述：通用工具：提示、跳转、JSON、日期、键盘与视图</p>
 * Dates travel as text: "yyyy-MM-dd" for days, "yyyy-MM-dd HH:mm:ss" for times.
 */
public class Utils {
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final String YMD = "yyyy-MM-dd";
    private static final String YMDHM = "yyyy-MM-dd HH:mm";
    private static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    // ---- tips and screens ----

    /**
     * Callable from any thread: the toast is shown on the main thread.
     */
    public static void showToast(final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(TeacherApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A message about a frozen account is shown in a dialog on the current screen and false is
     * returned; for any other message true tells the caller to show its usual toast.
     */
    public static boolean freezeTip(final String msg) {
        if (msg == null || !msg.contains("冻结")) {
            return true;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Activity activity = AppManager.getAppManager().currentActivity();
                if (activity != null && !activity.isFinishing()) {
                    new AlertDialog.Builder(activity).setMessage(msg).setPositiveButton("确定", null).show();
                } else {
                    Toast.makeText(TeacherApplication.getContext(), msg, Toast.LENGTH_LONG).show();
                }
            }
        });
        return false;
    }

    /**
     * Opens the login screen as a new task, closing every open screen.
     */
    public static void goToLogin() {
        startScreen("activity.login.LoginActivity", Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * Opens the teaching plan screen of the student last stored in SP, to add a plan.
     */
    public static void goToAddCoursePlan() {
        startScreen("activity.course.plan.TeachingPlanActivity", 0);
    }

    /**
     * Starts a screen of this app, named by class so that these helpers don't tie the screens'
     * classes to every user of Utils.
     */
    private static void startScreen(String screen, int flags) {
        Context context = TeacherApplication.getContext();
        Intent intent = new Intent().setClassName(context, "com.lorrebex.app.teacher." + screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | flags);
        context.startActivity(intent);
    }

    public static void callNumber(Activity activity, String number) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /**
     * Logs the AES key in use (debug builds only).
     */
    public static void printAesKey() {
        if (BuildConfig.DEBUG) {
            Log.d("Utils", "aes key: " + AesUtils.getSecretKey());
        }
    }

    // ---- JSON ----

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Null when json is null or not of that form.
     */
    public static <T> T parseJSON(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * type is the list type, e.g. new TypeToken&lt;List&lt;String&gt;&gt;(){}.getType(); null when
     * json is null or not of that form.
     */
    public static List parseJSONArray(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * The object as a JSON request body.
     */
    public static RequestBody getRequestBogy(Object object) {
        return RequestBody.create(JSON, GSON.toJson(object));
    }

    // ---- strings ----

    /**
     * Joins with ",", e.g. [a, b] gives "a,b".
     */
    public static String listToStr(List<String> list) {
        return join(list, ",");
    }

    /**
     * Joins with "、", e.g. [a, b] gives "a、b"; strToList splits it again.
     */
    public static String listToStr2(List<String> list) {
        return join(list, "、");
    }

    /**
     * Splits text joined by listToStr2 (or listToStr) into its items.
     */
    public static List<String> strToList(String str) {
        return new ArrayList<>(Arrays.asList(str.split("[、,]")));
    }

    private static String join(List<String> list, String separator) {
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * Number of characters, whitespace not counted.
     */
    public static int getRealStrLength(String str) {
        String text = str.replaceAll("\\s", "");
        return text.codePointCount(0, text.length());
    }

    /**
     * Only the digits of the text, e.g. a scanned "6222 0212 3456" gives "622202123456".
     */
    public static String getDigitalResult(String str) {
        return str.replaceAll("\\D", "");
    }

    // ---- dates ----

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String str, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getYMD() {
        return format(new Date(), YMD);
    }

    public static String getYMDHM(Date date) {
        return format(date, YMDHM);
    }

    public static String getYMDHMS(Date date) {
        return format(date, YMDHMS);
    }

    /**
     * The day of the date as "yyyy-MM-dd".
     */
    public static String getDateString(Date date) {
        return format(date, YMD);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss"; null when the text is not of that form.
     */
    public static Date getDateFromString(String str) {
        return parse(str, YMDHMS);
    }

    /**
     * Parses a day "yyyy-MM-dd" (anything after it is ignored); null when it does not start so.
     */
    public static Date getStrToDate(String str) {
        return parse(str, YMD);
    }

    /**
     * The day ("yyyy-MM-dd") months after the given one, e.g. ("2020-01-31", 1) gives "2020-02-29".
     */
    public static String getAfterMonth(String ymd, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(ymd, YMD));
        calendar.add(Calendar.MONTH, months);
        return format(calendar.getTime(), YMD);
    }

    /**
     * The day ("yyyy-MM-dd") months before the given one.
     */
    public static String getBeforMonth(String ymd, int months) {
        return getAfterMonth(ymd, -months);
    }

    /**
     * Weekday of a day "yyyy-MM-dd", e.g. "周一".
     */
    public static String getDayInWeek(String ymd) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(ymd, YMD));
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * The time's day told from today: "昨天", "今天", "明天", "后天", else "MM月dd日".
     */
    public static String getTimeDayGap(String time) {
        Date date = parse(time, YMD);
        long days = Math.round((date.getTime() - getZeroTimestamp()) / (24 * 60 * 60 * 1000.0));
        if (days == -1) {
            return "昨天";
        } else if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "明天";
        } else if (days == 2) {
            return "后天";
        }
        return format(date, "MM月dd日");
    }

    /**
     * Today's midnight in ms.
     */
    public static long getZeroTimestamp() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The current month, 1 to 12.
     */
    public static int getCMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * The whole hours of a period (see Constants.mHours): 1 morning 6-11, 2 afternoon 12-17,
     * 3 evening 18-23.
     */
    public static List<Integer> getHour(int period) {
        List<Integer> hours = new ArrayList<>();
        for (int h = 6 * period; h < 6 * period + 6; h++) {
            hours.add(h);
        }
        return hours;
    }

    // ---- keyboard, window and views ----

    /**
     * Whether the soft keyboard covers part of the root view's window (more than a quarter of
     * the screen height is hidden).
     */
    public static boolean isKeyShow(View rootView) {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = rootView.getRootView().getHeight();
        return screenHeight - rect.bottom > screenHeight / 4;
    }

    public static void hideKeyInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Whether the edit text's content is taller than its box, so it can scroll vertically.
     */
    public static boolean canVerticalScroll(EditText editText) {
        if (editText.getLayout() == null) {
            return false;
        }
        int scrollY = editText.getScrollY();
        int range = editText.getLayout().getHeight()
                - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        return range > 0 && (scrollY > 0 || scrollY < range - 1);
    }

    /**
     * Dims the activity's window: 1 is normal, lower is darker.
     */
    public static void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The file path of a picked picture: a file uri's path, or the data column of a content uri;
     * null when there is none.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
