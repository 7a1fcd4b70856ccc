/*
 * Serves files from a JDK HttpServer on a free local port: 100,000 seeded random bytes at /img.png
 * and a 404 with no body at /gone.png. download() starts HttpDownManager on a DownInfo and then
 * keeps draining the main looper until the Recorder's last event is complete or error, failing
 * after 10 s. The tests check the order of the callbacks, that progress only rises, that every
 * callback ran on the main thread, and either the exact bytes on disk or, on an HTTP error, no
 * file.
 */
package com.lorrebex.fudaojunlib.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpDownManagerTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private HttpServer server;
  private final byte[] content = new byte[100_000];

  @Before
  public void startServer() throws Exception {
    // Seed 1 gives the same bytes on every run, and the file on disk is compared against them byte
    // for byte.
    new Random(1).nextBytes(content);
    // Port 0 asks the system for a free port, which download() reads back to build the URL.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/img.png", exchange -> {
      // The fixed length is sent as Content-Length, so the countLength of each progress event is
      // expected to equal 100,000.
      exchange.sendResponseHeaders(200, content.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(content);
      }
    });
    server.createContext("/gone.png", exchange -> {
      // A length of -1 means the response has no body.
      exchange.sendResponseHeaders(404, -1);
      exchange.close();
    });
    server.start();
  }

  @After
  public void stopServer() {
    server.stop(0);
  }

  private Recorder download(String path, File target) throws Exception {
    String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
    DownInfo info = new DownInfo(url, target.getPath());
    Recorder recorder = new Recorder();
    info.setListener(recorder);
    HttpDownManager.getInstance().startDown(info);
    long deadline = System.currentTimeMillis() + 10_000;
    // events.isEmpty() is checked first because done() reads the last element and would throw on
    // an empty list.
    while (recorder.events.isEmpty() || !recorder.done()) {
      assertTrue("download timed out", System.currentTimeMillis() < deadline);
      // Callbacks are posted to the main looper, which Robolectric does not run on its own, so
      // each pass drains it.
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(5);
    }
    return recorder;
  }

  @Test
  public void downloadWritesTheFileAndReportsRisingProgressOnTheMainThread() throws Exception {
    // The share/img folders do not exist yet, so the file written here shows the download creates
    // them.
    File target = new File(tmp.getRoot(), "share/img/a.png");
    Recorder r = download("/img.png", target);

    assertEquals("start", r.events.get(0));
    assertEquals("complete", r.events.get(r.events.size() - 1));
    // The single onNext comes just before onComplete.
    assertEquals("next", r.events.get(r.events.size() - 2));
    assertFalse(r.progress.isEmpty());
    long last = 0;
    // readLength never falls, countLength always equals the file size, and the last readLength
    // equals the full 100,000.
    for (long[] p : r.progress) {
      assertTrue(p[0] >= last);
      assertEquals(content.length, p[1]);
      last = p[0];
    }
    assertEquals(content.length, last);
    assertTrue(r.onMainThread);
    assertArrayEquals(content, Files.readAllBytes(target.toPath()));
  }

  @Test
  public void httpErrorReportsOnErrorOnlyAndLeavesNoFile() throws Exception {
    File target = new File(tmp.getRoot(), "b.png");
    Recorder r = download("/gone.png", target);

    assertEquals("error", r.events.get(r.events.size() - 1));
    assertNotNull(r.error);
    assertFalse(r.events.contains("complete"));
    // A 404 leaves no file at the target path.
    assertFalse(target.exists());
  }

  private static class Recorder extends HttpProgressOnNextListener<Object> {
    final List<String> events = new ArrayList<>();
    final List<long[]> progress = new ArrayList<>();
    Throwable error;
    boolean onMainThread = true;

    boolean done() {
      String last = events.get(events.size() - 1);
      return last.equals("complete") || last.equals("error");
    }

    private void record(String event) {
      // The &= keeps a single callback off the main thread visible, since later callbacks cannot
      // set the flag back.
      onMainThread &= Looper.myLooper() == Looper.getMainLooper();
      events.add(event);
    }

    @Override public void onStart() { record("start"); }
    @Override public void onNext(Object o) { record("next"); }
    @Override public void onComplete() { record("complete"); }
    @Override public void onError(Throwable e) { error = e; record("error"); }

    @Override
    public void updateProgress(long readLength, long countLength) {
      record("progress");
      progress.add(new long[]{readLength, countLength});
    }
  }
}
