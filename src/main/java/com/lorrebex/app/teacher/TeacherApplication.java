/*
 * Application subclass that sets up process-wide libraries once, when the app process starts, and
 * keeps static handles to itself and its base context. attachBaseContext installs MultiDex first,
 * and onCreate installs it again. onCreate then publishes the static context and instance, and
 * initialises shared preferences, the Fresco image pipeline, the DBFlow database and crash
 * reporting. It also configures the shared image picker, registers an activity lifecycle tracker
 * and starts the push SDK. Other classes reach the app through getInstance() and getContext(),
 * which return null until onCreate has run.
 */
package com.lorrebex.app.teacher;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDex;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.lorrebex.app.teacher.getui.SimpleActivityLifecycle;
import com.lorrebex.app.teacher.utils.LifecycleUtil;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.widget.imagepicker.FrescoImageLoader;
import com.lorrebex.fudaojunlib.imagePicker.ImagePicker;
import com.lorrebex.fudaojunlib.imagePicker.view.CropImageView;
import com.igexin.sdk.PushManager;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.tencent.bugly.crashreport.CrashReport;

public class TeacherApplication extends Application {

    /**
     * Base context captured in onCreate; setContext can replace it later, and the push SDK below
     * is initialised with whatever it holds at that moment.
     */
    private static Context context;
    private static TeacherApplication baseApplication;
    private SimpleActivityLifecycle lifecycle;

    public static synchronized TeacherApplication getInstance() {
        return baseApplication;
    }

    public TeacherApplication() {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getBaseContext();
        baseApplication = this;
        MultiDex.install(this);
        SPUtils.init(this);
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(getApplicationContext())
                .setDownsampleEnabled(true)
                .build());
        FlowManager.init(new FlowConfig.Builder(this).build());
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        initImagePicker();
        // Activity lifecycle callbacks exist only from API 14, so the tracker is registered only
        // on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            lifecycle = LifecycleUtil.getSimpleActivityLifecycle();
            registerActivityLifecycleCallbacks(lifecycle);
        }

        //初始化sdk
        PushManager.getInstance().initialize(context );

    }

    /**
     * Configures the shared ImagePicker singleton: single-select mode, a camera button, and
     * rectangular cropping with a 600x400 px crop frame, saved at 1000x1000 px.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new FrescoImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                        //显示拍照按钮
        imagePicker.setCrop(true);                              //允许裁剪
        imagePicker.setSaveRectangle(true);                     //是否按矩形区域保存
        imagePicker.setMultiMode(false);
        imagePicker.setSelectLimit(9);                          //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);    //裁剪框的形状
        imagePicker.setFocusWidth(600);                         //裁剪框的宽度 单位像素
        imagePicker.setFocusHeight(400);                        //裁剪框的高度 单位像素
        imagePicker.setOutPutX(1000);                           //保存文件的宽度 单位像素
        imagePicker.setOutPutY(1000);                           //保存文件的高度 单位像素
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        TeacherApplication.context = context;
    }
}
