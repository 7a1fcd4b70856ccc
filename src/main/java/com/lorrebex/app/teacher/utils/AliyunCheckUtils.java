package com.lorrebex.app.teacher.utils;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>描述：检查文件存储中的文件是否存在</p>
 */
public class AliyunCheckUtils {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Whether the object key names a stored file (see AliyunUploadUtils). Waits for the answer, up
     * to 5 s, asking on a worker thread so it may be called from the main thread; false on any
     * failure.
     */
    public static boolean aliyunCheckFile(final String objectKey) {
        try {
            return EXECUTOR.submit(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    Request request = new Request.Builder().url(AliyunUploadUtils.objectUrl(objectKey)).head().build();
                    try (Response response = AliyunUploadUtils.CLIENT.newCall(request).execute()) {
                        return response.isSuccessful();
                    }
                }
            }).get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            return false;
        }
    }
}
