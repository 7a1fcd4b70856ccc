/*
 * Runs each download as an Observable. The body is streamed to the save path on an io thread, each
 * chunk emits a {read, total} pair, and the listener receives these on the main thread. One shared
 * OkHttpClient serves every download through a lazily created singleton. A finished download ends
 * with listener.onNext(info) and then onComplete(), while an IOException deletes the file and goes
 * to onError.
 */
package com.lorrebex.fudaojunlib.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 文件下载：在 io 线程写入 DownInfo 的保存路径，进度与结果回到主线程的监听器。
 * 失败时删除未写完的文件。
 */
public class HttpDownManager {

    /**
     * volatile makes the double-checked lock publish a fully built instance to other threads.
     */
    private static volatile HttpDownManager sInstance;

    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private HttpDownManager() {
    }

    public static HttpDownManager getInstance() {
        if (sInstance == null) {
            synchronized (HttpDownManager.class) {
                if (sInstance == null) {
                    sInstance = new HttpDownManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * The listener is a raw HttpProgressOnNextListener, so onNext(info) is an unchecked call.
     */
    @SuppressWarnings("unchecked")
    public void startDown(final DownInfo info) {
        // Captured at start; with a null listener the download still runs, just without callbacks.
        final HttpProgressOnNextListener listener = info.getListener();
        // Emits long[]{bytesRead, totalBytes}. If the main thread falls behind, only the newest
        // pair is kept, so some progress updates are skipped, but completion and errors still
        // arrive.
        Observable.create(new Observable.OnSubscribe<long[]>() {
            @Override
            public void call(Subscriber<? super long[]> subscriber) {
                File file = new File(info.getSavePath());
                try {
                    download(info, file, subscriber);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    // Removes the partly written file. A failure before writing, such as a
                    // non-success status, also deletes any file already at that path.
                    file.delete();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<long[]>() {
                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener.onStart();
                        }
                    }

                    @Override
                    public void onNext(long[] progress) {
                        if (listener != null) {
                            listener.updateProgress(progress[0], progress[1]);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (listener != null) {
                            // Passes the DownInfo itself as the result, with its final readLength
                            // and countLength.
                            listener.onNext(info);
                            listener.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onError(e);
                        }
                    }
                });
    }

    private void download(DownInfo info, File file, Subscriber<? super long[]> subscriber) throws IOException {
        Request request = new Request.Builder().url(info.getUrl()).build();
        // try-with-resources closes the response, and with it the body, on every exit.
        try (Response response = mClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // Turns non-success statuses into IOExceptions so they take the same
                // delete-and-onError path.
                throw new IOException("HTTP " + response.code() + " " + info.getUrl());
            }
            ResponseBody body = response.body();
            // OkHttp gives -1 when the length is unknown, and that value flows to countLength and
            // to every progress pair.
            long count = body.contentLength();
            info.setCountLength(count);
            // Creates any missing directories, since FileOutputStream fails when the parent
            // doesn't exist.
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            long read = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    read += len;
                    info.setReadLength(read);
                    // Emits once per read: reads of 8192, 8192 and 3616 bytes report 8192, 16384
                    // and 20000.
                    subscriber.onNext(new long[]{read, count});
                }
            }
        }
    }
}
