package com.lorrebex.app.teacher.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.lorrebex.app.teacher.server.TeacherServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the start and the tests: the backend stand-in on this machine (one per JVM,
 * since the app keeps its Retrofit service in a static field), the settings that point the app at
 * it, what Robolectric lacks for the app's start, and reading the screen the app shows.
 */
public final class Host {
    private static TeacherServer server;
    private static String base;

    private Host() {
    }

    /** Starts the backend stand-in once and points the app's API and bank hosts at it. */
    public static synchronized TeacherServer server() {
        if (server == null) {
            try {
                server = new TeacherServer();
                base = server.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("teacher.api.host", base);
        System.setProperty("teacher.bank.host", base);
        return server;
    }

    /**
     * Before the Application is created: Robolectric gives the app no native library folder, so
     * Fresco's SoLoader runs in its test mode (Fresco draws through Android's own decoders here).
     */
    public static void beforeApplication() {
        server();
        SoLoader.setInTestMode();
        // the app keeps its token, client id, AES key and Retrofit service (built for the host of
        // its start) in static fields that outlive a test's preferences; a new start has none
        com.lorrebex.app.teacher.api.Api.setToken("");
        com.lorrebex.app.teacher.api.Api.setClientId("");
        com.lorrebex.app.teacher.utils.AesUtils.setSecretKey("");
        try {
            java.lang.reflect.Field service = com.lorrebex.app.teacher.api.Api.class.getDeclaredField("SERVICE");
            service.setAccessible(true);
            service.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Grants what a user would allow at the app's permission prompts. */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA");
    }

    /**
     * What an earlier run of the app leaves behind for the seeded teacher (13800000001): the guide
     * seen, the login's token stored as LoginActivity's saveUserToken keeps it in preferences, and
     * its teacher id as saveTeacherId does, the database's user row, and the client id and AES key
     * the login screen fetched.
     */
    public static void signedIn() {
        com.lorrebex.app.teacher.utils.DataUtils.setFirstTimeRun(false);
        com.lorrebex.app.teacher.utils.SPUtils.put(com.lorrebex.app.teacher.utils.SpKeyConstant.getTokenSpKey(), "seedtoken1001");
        com.lorrebex.app.teacher.utils.SPUtils.setInt(com.lorrebex.app.teacher.utils.SpKeyConstant.getTeacherIdSpKey(), 1001);
        com.lorrebex.app.teacher.utils.DBUtils.getSqlUserInfo(); // the user row a run leaves behind
        com.lorrebex.app.teacher.utils.DataUtils.updateKeyAndClientId(); // as the login screen fetched them
        run(300);
    }

    /** Clicks the view of the id on the activity's screen, then lets the app answer. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        run(300);
    }

    /** The launcher activity as the manifest names it, created and resumed by Robolectric. */
    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper and the app's background work for the given time, and on until the
     * backend stand-in has been quiet for a moment (a slow machine answers later).
     */
    public static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end || (!server().quietFor(250) && System.currentTimeMillis() < end + 8000));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the given one started last (null if none), created by Robolectric. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** The texts a person sees on the activity's screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
