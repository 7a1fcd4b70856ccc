/*
 * Captures the current activity's root view as a bitmap and saves it as a JPEG at quality 50 in a
 * lorrebex folder, on external storage when it is mounted and in the app's files dir otherwise. It
 * then reads the file back and returns the result of LibBitmapUtil.ImageCropWithHalf. Any
 * throwable on the way yields null.
 */
package com.lorrebex.app.teacher.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import com.lorrebex.app.teacher.TeacherApplication
import com.lorrebex.fudaojunlib.utils.LibBitmapUtil
import com.lorrebex.fudaojunlib.utils.TimeUtils
import java.io.File
import java.io.FileOutputStream

class ScreenCaptureUtils {
    companion object {
        fun getScreenCapture(activity: Activity): Bitmap? {

            try {

                val path: File
                // Otherwise the shot goes to the app's files dir.
                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                     path = File(Environment.getExternalStorageDirectory().absolutePath,"/lorrebex/")
                } else {
                     path = File(TeacherApplication.getContext().getFilesDir().getPath() + "/lorrebex/")
                }
                // mkdir creates only the last folder, so its parent must already exist.
                if (!path.exists()) {
                    path.mkdir()
                }
                val cache = activity.window.decorView.rootView
// 打开图形缓存
                cache.isDrawingCacheEnabled = true
// 获取可视组件缓存的Bitmap
                var bmp = Bitmap.createBitmap(cache.drawingCache)
// 释放资源
                cache.isDrawingCacheEnabled = false
// 保存
                val file = File(path.path + "/"+TimeUtils.getNowYMDHMSFormateStr()+".jpg")
                val os = FileOutputStream(file)
                bmp.compress(Bitmap.CompressFormat.JPEG, 50, os)
                os.flush()
                os.close()
                // Decoding the saved file means the returned bitmap carries the JPEG compression
                // rather than the raw screen copy.
                bmp = BitmapFactory.decodeFile(file.absolutePath)
                return LibBitmapUtil.ImageCropWithHalf(bmp)
            } catch (e: Throwable) {
                e.printStackTrace()
                return null
            }
        }
    }
}
