package com.lorrebex.app.teacher;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lorrebex.app.teacher.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the host's part only. Robolectric creates TeacherApplication and the launcher
 * activity from the manifest; the backend stand-in runs on this machine. The looper runs past the
 * splash, then the screen reached is printed and saved as target/start-screen.png. Left out of
 * `mvn test`; run with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Host.grantPermissions();
        Activity screen = Host.launch();
        Host.run(1500);
        for (Activity next = Host.next(screen); next != null; next = Host.next(screen)) {
            screen = next;
            Host.run(1000);
        }
        View root = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen reached: " + screen.getClass().getName());
        System.out.println("Texts: " + Host.texts(screen));
        System.out.println("Picture: " + file.getAbsolutePath());
    }
}
