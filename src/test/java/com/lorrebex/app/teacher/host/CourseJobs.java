package com.lorrebex.app.teacher.host;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.utils.DataUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** What the order and course tests share: the main screen of an official teacher, texts, the stand-in. */
public final class CourseJobs {
    private CourseJobs() {
    }

    /**
     * The main screen as a signed-in teacher who passed review and became official on an earlier
     * run (the flags the app stores then), reached from the launcher.
     */
    public static Activity mainAsOfficialTeacher() {
        Host.grantPermissions();
        Host.server().teacherByPhone("13800000001").addProperty("token", "seedtoken1001");
        Host.signedIn();
        DataUtils.setIsReviewSucUser(true);
        DataUtils.setIsOfficialUser(true);
        Activity splash = Host.launch();
        Host.run(1500);
        Activity main = Host.next(splash);
        Host.run(1500);
        return main;
    }

    /** Clicks the main tab at the index and answers its fragment. */
    public static Fragment tab(Activity main, int index) {
        ((ViewGroup) main.findViewById(R.id.ctl_tab)).getChildAt(index).performClick();
        Host.run(2000);
        return ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(index);
    }

    /** Visible texts under the view, only of TextViews with the id unless it is 0. */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && (id == 0 || v.getId() == id)) {
            out.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /**
     * Taps the visible TextView under the view that shows the text: the tap goes to it or to the
     * nearest parent that handles clicks. False if there is none.
     */
    public static boolean clickText(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The row of the list whose texts include the text, or null. */
    public static View row(View list, String text) {
        ViewGroup rv = (ViewGroup) list;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i), 0).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** The data the stand-in answers the seeded teacher for a GET. */
    public static JsonObject get(String path) throws Exception {
        return call("GET", path, null).getAsJsonObject("data");
    }

    private static JsonObject call(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("teacher.api.host") + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("TOKEN", "seedtoken1001");
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
