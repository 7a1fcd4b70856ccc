/*
 * Shows an app update prompt with the version name, release notes and a download button, and
 * downloads the APK through DownLoadUtils, reporting progress on the button text. The constructor
 * inflates the layout and creates the downloader once. setData stores the bean, and setBeforeShow
 * passes it to show, which fills the views, computes the target path and URL and wires the
 * buttons, so setData must be called before the dialog is shown. When enforce is 1 the dialog
 * cannot be cancelled, and the close and later buttons only show a toast.
 */
package com.lorrebex.app.teacher.widget;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.TeacherApplication;
import com.lorrebex.app.teacher.bean.main.UpdateBean;
import com.lorrebex.app.teacher.utils.DownLoadUtils;
import com.lorrebex.fudaojunlib.utils.LibNetUtils;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseCenterDialog;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * @Description 版本更新pop
 */
public class UpdateDialog extends BaseCenterDialog<UpdateDialog> {
    public Context mContext;
    private View mLayout;
    // 版本最新名称
    private TextView mVersion;
    // 更新提示内容
    private TextView mTv;
    // 下载按钮
    private TextView mBtn;
    // 下载url地址
    private String mDownload_url;
    // 存储路径
    private String mLatestPath;
    // 是否开启强制更新
    private boolean mForce;
    //需要显示的数据
    private UpdateBean mUpdateBean;
    private DownLoadUtils mDownLoadUtils;
    /**
     * Set at the end of init; each download callback checks it and the referenced dialog for null
     * and does nothing if either is gone.
     */
    private WeakReference<UpdateDialog> mWeakReference;
    /**
     * On API 23 and above the download button calls this instead of downloading, leaving it to the
     * caller to call downLoad.
     */
    private MyClickListener mMyClickListener;

    @Override
    public View onCreateView() {
        // Returns the layout already inflated in init rather than a new one, so the views that
        // show looks up are the ones displayed.
        return mLayout;
    }

    public void setData(UpdateBean bean) {
        this.mUpdateBean = bean;
    }

    @Override
    public void setBeforeShow() {
        show(mUpdateBean);
    }

    public interface MyClickListener {
        void click();
    }

    public UpdateDialog(Context context, MyClickListener myClickListener) {
        super(context);
        mContext = context;
        init(mContext);
        mMyClickListener = myClickListener;
    }

    private void init(Context context) {
        mContext = context;


        mDownLoadUtils = new DownLoadUtils(context, new DownLoadUtils.AsyncListener() {
            @Override
            public void onProgressUpdate(int progress) {
                if(mWeakReference != null){
                    UpdateDialog dialog = mWeakReference.get();
                    if(dialog != null){
                        // For example, a progress of 42 renders as "已下载42%".
                        dialog.mBtn.setText("已下载" + progress + "%");
                    }
                }
            }

            @Override
            public void onPostExecute(String path) {
                if(mWeakReference != null){
                    UpdateDialog dialog = mWeakReference.get();
                    if(dialog != null){
                        // On completion the button shows the returned path and becomes clickable
                        // again.
                        dialog.mBtn.setText(path);
                        dialog.mBtn.setEnabled(true);
                    }
                }
            }

            @Override
            public void onCancelled() {
                if(mWeakReference != null){
                    UpdateDialog dialog = mWeakReference.get();
                    if(dialog != null){
                        dialog.mBtn.setEnabled(true);
                        dialog.mBtn.setText("重新下载");
                        // The network check only decides whether to add a toast; the button is
                        // reset to allow a retry either way.
                        if (!LibNetUtils.isNetworkConnected(mContext)) {
                            Toast.makeText(mContext, "请检查网络连接", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        mLayout = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_update, null);
        mWeakReference = new WeakReference<UpdateDialog>(this);
    }

    /**
     * 显示版本更新提示
     */
    public void show(UpdateBean bean) {
        // Only an enforce value of 1 turns force mode on; it then drives both the close handler
        // and setCancelable below.
        if (bean.getEnforce() == 1) {
            mForce = true;
        }

        mTv = (TextView) mLayout.findViewById(R.id.tv_content);
        String content = bean.getContent();
        if (content != null && !content.isEmpty()) {
            mTv.setText(content);
        }

        String abs_path = Environment.getExternalStorageDirectory() + "";
        // getName keeps only the last path segment; for version "2.1.0" the target becomes the
        // external storage directory plus "/version_2.1.0_Teacherfudaojun.apk".
        String fileName = new File("version_" + bean.getVerson_name() + "_Teacherfudaojun.apk").getName();
        mLatestPath = abs_path + "/" + fileName;
        mDownload_url = bean.getDownload_url();

        // 下载按钮
        mBtn = (TextView) mLayout.findViewById(R.id.bt_download);
        // 版本号
        mVersion = (TextView) mLayout.findViewById(R.id.tv_version);
        String versionName = bean.getVerson_name();
        if (versionName != null && !versionName.isEmpty()) {
            mVersion.setText(versionName);
        }

        // iv_close / tv_later
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shared by the close icon and the later button; in force mode neither closes the
                // dialog.
                if (mForce) {
                    Toast.makeText(TeacherApplication.getInstance(),
                            "为了获得更好的体验，请升级版本", Toast.LENGTH_LONG).show();
                } else {
                    UpdateDialog.this.cancel();
                }
            }
        };
        mLayout.findViewById(R.id.iv_close).setOnClickListener(listener);
        mLayout.findViewById(R.id.tv_later).setOnClickListener(listener);
        /**
         *  下载按钮 bt_download
         *  SDK 23及以上交给回调处理，否则直接下载
         */
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (mMyClickListener != null) {
                        mMyClickListener.click();
                    }
                } else {
                    downLoad();
                }
            }
        });

        // Runs after mForce is decided, so a forced update cannot be dismissed with back or an
        // outside touch.
        this.setCancelable(!mForce);
    }

    /**
     * 下载apk
     */
    public void downLoad() {
        // Uses the URL and path computed in show, so show must have run first.
        mDownLoadUtils.download(mDownload_url, mLatestPath);
    }

}
