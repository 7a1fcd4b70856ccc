package com.lorrebex.app.teacher.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorrebex.app.teacher.api.Api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * <p>描述：上传图片到文件存储</p>
 * Pictures are stored on the API host (the base URL of Api.getDefault()) under
 * "oss/" + object key; the key ("teacher/&lt;type&gt;/&lt;random&gt;.jpg") is what the app then
 * sends to the server.
 */
public class AliyunUploadUtils {
    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .build();

    public interface OnUploadToAliyunListener {
        void onSuccess(String objectKey);

        void onFailed(String msg);
    }

    static String objectUrl(String objectKey) {
        return Api.getHost() + "oss/" + objectKey;
    }

    /**
     * Uploads the picture at path, scaled down to at most reduceWidth pixels wide, as a JPEG under
     * a new key beginning with "teacher/" + type. The listener is called on a background thread.
     */
    public static void uploadToAliyun(String type, String path, int reduceWidth, final OnUploadToAliyunListener listener) {
        byte[] jpeg = toJpeg(path, reduceWidth);
        if (jpeg == null) {
            listener.onFailed("图片读取失败");
            return;
        }
        final String objectKey = "teacher/" + type + "/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
        Request request = new Request.Builder()
                .url(objectUrl(objectKey))
                .put(RequestBody.create(MediaType.parse("image/jpeg"), jpeg))
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailed("图片上传失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = response.isSuccessful();
                response.close();
                if (ok) {
                    listener.onSuccess(objectKey);
                } else {
                    listener.onFailed("图片上传失败");
                }
            }
        });
    }

    /**
     * The picture as JPEG bytes, no wider than maxWidth; null when it cannot be read.
     */
    private static byte[] toJpeg(String path, int maxWidth) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        if (maxWidth > 0 && bitmap.getWidth() > maxWidth) {
            int height = Math.max(1, bitmap.getHeight() * maxWidth / bitmap.getWidth());
            bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, height, true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
