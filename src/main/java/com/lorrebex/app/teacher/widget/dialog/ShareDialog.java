/*
 * Bottom sheet that lets the user send content to WeChat or QQ, or save an image to the gallery.
 * The share-type code passed to the constructor decides both which target rows are visible and
 * what each row sends. Callers construct it with a type from "0" to "4", then use the setters to
 * fill in the data that type needs: a link for the webpage shares, a file path and name for type
 * "1", base64 image data for type "3", and mini-program fields for type "2". onCreateView builds
 * the rows, setBeforeShow hides rows by type, and onClick routes the tapped row to one private
 * sender and then always dismisses. The senders build requests for the WeChat or QQ SDK clients
 * obtained from ShareUtils, and each request is tagged with a transaction id from
 * buildTransaction.
 */
package com.lorrebex.app.teacher.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.utils.ShareUtils;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.fudaojunlib.utils.LibBitmapUtil;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseBottomDialog;
import com.lorrebex.fudaojunlib.widget.ScannerClient;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;
import com.tencent.tauth.IUiListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ShareDialog extends BaseBottomDialog<ShareDialog> implements View.OnClickListener {


    /**
     * Link, title and description for the webpage shares to WeChat and QQ; only setShareUrl fills
     * them.
     */
    private String mUrl;
    private String mDescribe;
    private String mTitle;
    private Context mContext;
    private RelativeLayout mRlWechat;
    private RelativeLayout mRlFriendsCircle;
    private RelativeLayout mRlQQ;
    private RelativeLayout mRlQzone;
    private RelativeLayout mRlLocal;
    /**
     * Directory and file name of a local image, used by type "1" and by the save row. QQ and the
     * gallery join the two by plain concatenation, so the directory needs a trailing separator,
     * while the WeChat path joins them with File.
     */
    private String mShareImagePath;
    private String mShareImageName;
    /**
     * Share-type code from "0" to "4". Any other value leaves row visibility as in the layout, and
     * the WeChat and QQ rows then send nothing.
     */
    private String mShareType;
    /**
     * Callback handed to the QQ SDK; only the four-argument setShareUrl sets it, so otherwise null
     * is passed along.
     */
    private IUiListener qqShareListener;

    /**
     * Base64 image text, optionally with a data:image/png;base64, prefix, used only by type "3".
     */
    private String mImageData;

    /**
     * Edge length in pixels of the square WeChat thumbnail; images are scaled to 120 by 120
     * whatever their aspect ratio.
     */
    private static final int THUMB_SIZE = 120;



    /**
     * Student name, course name and lesson token for the type "2" mini-program card; mIsOffical
     * picks the official report page over the trial report page.
     */
    private String mShareMiniName;
    private String mShareMiniCourse;
    private String mShareToken;
    private boolean mIsOffical;



    /**
     * Card thumbnail; when it is null, shareMiniProgram loads a fallback resource and keeps it
     * here, so later shares reuse it.
     */
    private Bitmap mShareMiniBitMap;

    public ShareDialog(Context context,String type) {
        super(context);

        mContext = context;
        mShareType = type;
    }


    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share,null,false);


        mRlWechat = (RelativeLayout) view.findViewById(R.id.rl_wechat);
        mRlWechat.setOnClickListener(this);

        mRlFriendsCircle = (RelativeLayout) view.findViewById(R.id.rl_friends_circle);
        mRlFriendsCircle.setOnClickListener(this);

        mRlQQ = (RelativeLayout) view.findViewById(R.id.rl_qq);
        mRlQQ.setOnClickListener(this);

        mRlQzone = (RelativeLayout) view.findViewById(R.id.rl_qzone);
        mRlQzone.setOnClickListener(this);

        mRlLocal = (RelativeLayout) view.findViewById(R.id.rl_local);
        mRlLocal.setOnClickListener(this);


        // Cancel needs no branch of its own in onClick: like every row, it falls through to the
        // shared dismiss.
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);



        return view;
    }

    @Override
    public void setBeforeShow() {

        // Relies on onCreateView having assigned the row fields. Rows not named in a branch keep
        // their layout visibility; for example, type "0" never touches the save row, and type "2"
        // never touches the WeChat or save rows.
        if ("0".equals(mShareType)) {
            mRlWechat.setVisibility(View.VISIBLE);
            mRlFriendsCircle.setVisibility(View.VISIBLE);
            mRlQQ.setVisibility(View.VISIBLE);
            mRlQzone.setVisibility(View.VISIBLE);
        } else  if ("1".equals(mShareType)) {
            mRlWechat.setVisibility(View.VISIBLE);
            mRlFriendsCircle.setVisibility(View.GONE);
            mRlQQ.setVisibility(View.VISIBLE);
            mRlQzone.setVisibility(View.GONE);
            mRlLocal.setVisibility(View.VISIBLE);
        }  else  if ("2".equals(mShareType)) {
            mRlFriendsCircle.setVisibility(View.GONE);
            mRlQQ.setVisibility(View.GONE);
            mRlQzone.setVisibility(View.GONE);
        }   else  if ("3".equals(mShareType)) {
            mRlWechat.setVisibility(View.VISIBLE);
            mRlFriendsCircle.setVisibility(View.VISIBLE);
            mRlQQ.setVisibility(View.GONE);
            mRlQzone.setVisibility(View.GONE);
            mRlLocal.setVisibility(View.VISIBLE);
        }  else  if ("4".equals(mShareType)) {
            mRlWechat.setVisibility(View.VISIBLE);
            mRlFriendsCircle.setVisibility(View.GONE);
            mRlQQ.setVisibility(View.GONE);
            mRlQzone.setVisibility(View.GONE);
        } 
        
    }

    /**
     * A null title or description falls back to a fixed default text, so a null argument never
     * reaches the requests through this setter; the url is stored as given.
     */
    public void setShareUrl(String url, String title, String describe,IUiListener listener) {
        this.mUrl = url;
        this.mTitle = title==null?"学习助手":title;
        this.mDescribe = describe==null?"学习助手":describe;
        this.qqShareListener = listener;

    }

    /**
     * Same as the four-argument form, but leaves qqShareListener as it was.
     */
    public void setShareUrl(String url, String title, String describe) {
        this.mUrl = url;
        this.mTitle = title==null?"学习助手":title;
        this.mDescribe = describe==null?"学习助手":describe;
    }

    public void setShareImage(String shareImagePath, String shareImageName) {
        this.mShareImagePath = shareImagePath;
        this.mShareImageName = shareImageName;
    }


    public void setShareImageData(String imageData) {
        this.mImageData = imageData;
    }



    /**
     * Stores the data for shareMiniProgram; imgBitmap may be null, in which case a bundled image
     * is used.
     */
    public void setShareMiniData(String name,String course,String token,boolean offical,Bitmap imgBitmap) {

        this.mShareMiniName = name;
        this.mShareMiniCourse = course;
        this.mShareToken = token;
        this.mIsOffical = offical;

        this.mShareMiniBitMap = imgBitmap;

    }






    @Override
    public void onClick(View v) {
        // Each row dispatches on mShareType in step with setBeforeShow. With type "3", for
        // example, the WeChat row sends mImageData to a chat and the moments row sends it to the
        // timeline, while other types send the link.
        switch (v.getId()){
            case R.id.rl_wechat:
                if ("0".equals(mShareType)) {
                    shareToWeixin(true);
                } else  if ("1".equals(mShareType)) {
                    shareImageToWeXin(mShareImagePath,mShareImageName);
                }  else  if ("2".equals(mShareType)) {
                    shareMiniProgram();
                }   else  if ("3".equals(mShareType)) {
                    shareImageDataToWeiXin(mImageData,true);
                } else  if ("4".equals(mShareType)) {
                    shareToWeixin(true);
                }
                break;
            case R.id.rl_friends_circle:

                if ("3".equals(mShareType)) {
                    shareImageDataToWeiXin(mImageData,false);
                } else  {
                    shareToWeixin(false);
                }

                break;
            // Only types "0" and "1" send anything from the QQ row.
            case R.id.rl_qq:
                if ("0".equals(mShareType)) {
                    shareToQQ(true);
                } else  if ("1".equals(mShareType)) {
                    shareImageToQQ(mShareImagePath,mShareImageName);
                }

                break;
            // The Qzone row always sends the link and differs from the QQ row only through the
            // flag passed to shareToQQ.
            case R.id.rl_qzone:
                shareToQQ(false);
                break;

            // Type "3" saves decoded base64 data; every other type copies the file at
            // mShareImagePath plus mShareImageName.
            case R.id.rl_local:
                if ("3".equals(mShareType)) {
                    saveImageDataToLocal(mImageData);
                } else  {
                    saveToLocal();
                }

                break;

            case R.id.tv_cancel:
                break;
        }
        // Runs after every branch, including cancel and rows that sent nothing, so each tap closes
        // the sheet.
        dismiss();
    }

    private void saveImageDataToLocal(String imageData) {


        // Undecodable data yields a null bitmap, which skips the save; the only feedback is any
        // toast stringToBitmap shows.
        Bitmap bitmap = stringToBitmap(imageData);

        if (bitmap != null) {
            // The current time in milliseconds makes the file name unique, and the file goes to
            // the root of external storage; the success toast waits for the scan listener to
            // report completion.
            String path = Environment.getExternalStorageDirectory()+"/Picture_"+System.currentTimeMillis()+".jpg";
            LibBitmapUtil.saveBitmap(mContext, bitmap, path, 100, new ScannerClient.ScanListener() {
                @Override
                public void onScanFinish() {
                   Utils.showToast("保存到相册成功");
                }
            });
        }

    }

    private void shareImageDataToWeiXin( String imageData,boolean isFriend) {



        try {
            // Null or empty data sends nothing. Any exception during decoding, scaling or sending
            // is only logged.
            if (LibUtils.notNullNorEmpty(imageData)) {

                Bitmap bmp = stringToBitmap(imageData);
                WXImageObject imgObj = new WXImageObject(bmp);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                // The thumbnail is scaled before the source is recycled on the next line, since a
                // recycled bitmap cannot be read.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                bmp.recycle();
                msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msg;
                // isFriend true targets a single chat, false the WeChat timeline.
                if (isFriend) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                ShareUtils.getWXApi(mContext).sendReq(req);



            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Returns null when Base64 rejects the text (a toast is also shown) or when the decoded bytes
     * are not an image. Only the PNG data-URI prefix is stripped, and the split keeps the text
     * between the first and second comma, so "data:image/png;base64,AAAA" becomes "AAAA".
     */
    public Bitmap stringToBitmap(String string) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        if (string.contains("data:image/png;base64,")) {
            string = string.split(",")[1];
        }
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.NO_WRAP);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);


        } catch (Exception e) {
            Utils.showToast("分享出错，请重新尝试");
        }
        return bitmap;
    }



    private void saveToLocal() {
        // The path is built by concatenation, so mShareImagePath must end with a separator; the
        // toast waits for the scan listener.
        LibBitmapUtil.insertImageToGallery(mContext, mShareImagePath + mShareImageName,null,new ScannerClient.ScanListener() {
            @Override
            public void onScanFinish() {
                Utils.showToast("保存到相册成功");
            }
        });


    }

    private void shareImageToQQ(String path,String name) {
        String url = path + name;
        Bundle params = new Bundle();
        // Shares the local file by its concatenated path through the QQ SDK; mContext must be an
        // Activity for the cast below.
        params.putString("imageLocalUrl", url);
        params.putString("appName",
                mContext.getResources().getString(R.string.app_name));
        params.putInt("req_type", 5);

        ShareUtils.getTencent().shareToQQ((Activity)mContext,params,qqShareListener);
    }


    private void shareImageToWeXin(String path,String name) {

        try {

            // File(path, name) inserts the separator itself, unlike the concatenation used for QQ
            // and the gallery. The finally block closes the stream even if decoding throws.
            FileInputStream file = new FileInputStream(new File(path, name));
            Bitmap bmp;
            try {
                bmp = BitmapFactory.decodeStream(file);
            } finally {
                file.close();
            }
            WXImageObject imgObj = new WXImageObject(bmp);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            bmp.recycle();
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            // File images always go to a single chat; there is no timeline variant.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            ShareUtils.getWXApi(mContext).sendReq(req);

        } catch (IOException e) {
            Utils.showToast("分享出错，请重新尝试");
        }
    }


    private void shareToWeixin(boolean isFriend) {

        // Returns early with a toast when WeChat is not installed; the other WeChat senders make
        // no such check.
        if (!ShareUtils.getWXApi(mContext).isWXAppInstalled()) {
            Utils.showToast(mContext.getString(R.string.install_weichat_client));
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = mUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = mTitle;
        msg.description = mDescribe;
        // The thumbnail is always the app launcher icon, not an image from the shared page.
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher_app);

        msg.thumbData = LibBitmapUtil.bmpToByteArray(thumb,true); // 设置缩略图

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");

        req.message = msg;
        if (isFriend) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        ShareUtils.getWXApi(mContext).sendReq(req);
    }

    /**
     * Id that is unique per millisecond, prefixed by the content kind: "img" at time 12345 gives
     * "img12345", and a null type yields just the digits.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }




    private void shareToQQ(boolean flat) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);

        // flat false adds cflag 1, which is the only difference between the QQ row (true) and the
        // Qzone row (false).
        if (!flat) {
            params.putInt("cflag", 1);
        }

        params.putString("targetUrl", mUrl);
        params.putString("title", mTitle);
        params.putString("imageUrl", "http://files.example/app/216.png");
        params.putString("summary", mDescribe);  // 摘要


        params.putString("appName",
                mContext.getResources().getString(R.string.app_name));

        ((BaseActivity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted through the hosting activity's runOnUiThread, so mContext must be a
                // BaseActivity; params is final so that this Runnable can read it.
                ShareUtils.getTencent().shareToQQ((Activity)mContext, params, qqShareListener);

            }
        });

    }

    private void shareMiniProgram() {

        WXMiniProgramObject object = new WXMiniProgramObject();
        object.webpageUrl = "http://www.qq.com";
        object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        object.userName = "YOUR_MINI_PROGRAM_USER_NAME";
        final com.tencent.mm.opensdk.modelmsg.WXMediaMessage msg = new com.tencent.mm.opensdk.modelmsg.WXMediaMessage(object);
        String title = "";


        // mIsOffical picks the page path, the fallback image and the title wording. The token is
        // appended to the query as is, and the name and course are joined into the title with
        // fixed text around them.
        if (mIsOffical) {
            object.path = "pages/own/report/index?lesson_token="+ mShareToken;
            if (mShareMiniBitMap == null) {
                mShareMiniBitMap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.img_offical_share);
            }
            title = "老师已对"+mShareMiniName+"同学的"+mShareMiniCourse+"课进行评价请查看";


        } else {
            object.path = "pages/own/reporttest/index?lesson_token="+ mShareToken;
            if (mShareMiniBitMap == null) {
                mShareMiniBitMap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.img_trial_share);
            }
            title = mShareMiniName+"同学的"+mShareMiniCourse+"课诊断报告已完成请查看";

        }

        mShareMiniBitMap.getByteCount();
        msg.title = title;

        // A recycled thumbnail aborts the share with nothing sent, though onClick still dismisses
        // the sheet.
        if (mShareMiniBitMap == null || mShareMiniBitMap.isRecycled()) {
            return;
        }

        msg.thumbData = Util.bmpToByteArray(mShareMiniBitMap, true);

        com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneSession;

        // Uses the separate mini-program API client and the opensdk request classes, not the ones
        // the other WeChat senders use.
        ShareUtils.getMiniWXApi(getContext()).sendReq(req);



    }
}
