/*
 * Downloads an APK to a fixed cache file on external storage and hands it to the system installer.
 * download either opens the file already at latestPath or starts a DownloadAsyn task. The task
 * streams the URL into the cache file and reports progress and the result to the optional
 * AsyncListener. copyFile then moves the cache to latestPath, and onPostExecute opens it. One task
 * per instance is kept in mDownloadAsyn, and a running one is cancelled when a new download
 * starts.
 */
package com.lorrebex.app.teacher.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.constant.AppConfig;
import com.lorrebex.fudaojunlib.utils.LibNetUtils;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.utils.PermissionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class DownLoadUtils {

  /**
   * Fixed cache location shared by the download and copyFile; each download writes over it.
   */
  private String mCacheSavePath;
  private Context mContext;
  /**
   * Final install location. Whether this file exists decides if download skips the network
   * entirely.
   */
  private String mLatestPath;
  private DownloadAsyn mDownloadAsyn;
  private AsyncListener mAsyncListener;

  public DownLoadUtils(Context context) {
    mContext = context;
  }

  public DownLoadUtils(Context context, AsyncListener listener) {
    mContext = context;
    mAsyncListener = listener;
  }

  /**
   * latestPath must be non-null, since new File(null) throws NullPointerException.
   */
  public void download(final String downloadPath, String latestPath) {

    mLatestPath = latestPath;
    mCacheSavePath = Environment.getExternalStorageDirectory() + "/cache_Teacherfudaojun.apk";

    File file = new File(mLatestPath);
    if (file.exists()) {
      openApk(file);
    } else {
      if (downloadPath == null || downloadPath.isEmpty()) {
        Toast.makeText(mContext, "下载地址为空", Toast.LENGTH_SHORT).show();
        return;
      }

      if (checkNetAndToast()) {
        // A task still running is cancelled; doInBackground checks isCancelled between reads, so
        // the old task stops at its next chunk.
        if (mDownloadAsyn != null) {
          LibUtils.myLog("已有asyn在运行，取消任务");
          if (mDownloadAsyn.getStatus() == AsyncTask.Status.RUNNING) {
            mDownloadAsyn.cancel(true);
          }
        }
        mDownloadAsyn = new DownloadAsyn();
        mDownloadAsyn.execute(downloadPath);
      }
    }
  }

  private void openApk(File file) {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    Uri uri;
    // From Android N, file URIs cannot be handed to other apps, so the file is shared through the
    // FileProvider authority with a read grant.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      uri = FileProvider.getUriForFile(mContext,
          AppConfig.FILE_PROVIDER,
          file);
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.setDataAndType(uri,
          "application/vnd.android.package-archive");
      // From Android O, installing also needs the unknown-sources permission. When the runtime
      // check passes but the package manager still refuses installs, the system settings page for
      // it is opened. The context must be a BaseActivity here, or the cast throws
      // ClassCastException.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        BaseActivity activity = (BaseActivity) mContext;
        String[] appPermission = {android.Manifest.permission.REQUEST_INSTALL_PACKAGES};
        new PermissionUtils(activity).checkMyPermission(appPermission, 0, new PermissionUtils.PermissionListener() {
          @Override
          public void onPermissionGranted() {
            if (!mContext.getPackageManager().canRequestPackageInstalls()) {
              startInstallPermissionSettingActivity();
            }
          }

          @Override
          public void onPermissionDenied() {
            LibUtils.showToast(mContext, "请求安装权限被禁止");
          }
        });

      }

    } else {
      uri = Uri.fromFile(file);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setDataAndType(uri, "application/vnd.android.package-archive");
    }

    // The install intent is started right away, without waiting for the permission callback.
    mContext.startActivity(intent);
  }

  @RequiresApi(api = Build.VERSION_CODES.O)
  private void startInstallPermissionSettingActivity() {
    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    mContext.startActivity(intent);
  }

  class DownloadAsyn extends AsyncTask<String, Integer, String> {

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      LibUtils.myLog("DownloadAsyn onPreExecute");
      if (!checkNetAndToast()) {
        this.cancel(true);
      }
    }

    @Override
    protected String doInBackground(String... params) {
      // onPostExecute compares against these result strings. Only the success string triggers
      // installation, so any exception or cancellation leaves the retry string.
      String str = "重新下载";
      try {
        URLConnection urlConnection = new URL(params[0]).openConnection();

        int length = urlConnection.getContentLength(); //文件大小
        byte[] bs = new byte[1024];
        int len = 0;
        long count = 0;

        InputStream inputStream = urlConnection.getInputStream();
        FileOutputStream fileOutputStream = new FileOutputStream(mCacheSavePath);//file路径

        int index = 0;
        while (-1 != (len = inputStream.read(bs))) {
          if (isCancelled()) {
            LibUtils.myLog("取消任务");
            return str;
          }
          fileOutputStream.write(bs, 0, len);
          count = count + len;
          // Publishes on the first read (index 0), then whenever the total passes the next
          // 20,000-byte mark. With 1024-byte reads, that means at 1,024 bytes, then at 20,480,
          // then at 40,960.
          if (count >= index * 20000L) { //每下载约20000字节更新一次进度
            index++;
            // Percent uses the server-reported content length; for example, 512,000 of 1,024,000
            // bytes gives 50.
            int percent = (int) (100 * count / length);
            publishProgress(percent);
          }
        }
        str = "下载成功";
        // Copying runs on the background thread, so onPostExecute can open mLatestPath directly.
        copyFile();
      } catch (MalformedURLException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
      return str;
    }


    @Override
    protected void onProgressUpdate(Integer... values) {
      if (mAsyncListener != null) {
        mAsyncListener.onProgressUpdate(values[0]);
      }
      super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(String result) {
      // The listener gets the result before installation is started.
      if (mAsyncListener != null) {
        mAsyncListener.onPostExecute(result);
      }
      if ("下载成功".equals(result)) {
        openApk(new File(mLatestPath));
      }
      super.onPostExecute(result);
    }

    @Override
    protected void onCancelled() {
      super.onCancelled();
      if (mAsyncListener != null) {
        mAsyncListener.onCancelled();
      }
    }
  }

  /**
   * Called both before a task is created and again in onPreExecute; when offline it shows a toast
   * and returns false.
   */
  private boolean checkNetAndToast() {
    if (!LibNetUtils.isNetworkConnected(mContext)) {
      Toast.makeText(mContext, "请检查网络连接", Toast.LENGTH_SHORT).show();
      return false;
    }
    return true;
  }

  /**
   * Returns at once if latestPath already exists, leaving the download in the cache. Otherwise it
   * copies the cache file chunk by chunk to latestPath and then deletes the cache.
   */
  public void copyFile() {
    LibUtils.myLog("copyFile");

    File latestVerFile = new File(mLatestPath);
    if (latestVerFile.exists()) {
      return;
    }

    try {
      File cahcheFile = new File(mCacheSavePath);
      int total = 0;
      if (cahcheFile.exists()) {
        InputStream inputStream = new FileInputStream(mCacheSavePath);
        FileOutputStream fileOutputStream = new FileOutputStream(mLatestPath);
        byte[] buffer = new byte[1444];
        int bytes;
        while ((bytes = inputStream.read(buffer)) != -1) {
          total += bytes; //已复制的字节数
          System.out.println(total);
          fileOutputStream.write(buffer, 0, bytes);
        }
        inputStream.close();
        cahcheFile.delete();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * AsyncTask delivers progress, results and cancellation on the main thread, so these callbacks
   * run there.
   */
  public interface AsyncListener {
    void onProgressUpdate(int integer);

    void onPostExecute(String result);

    void onCancelled();
  }

}
