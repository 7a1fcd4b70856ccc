/*
 * Centered dialog that offers a teacher an order received as a GeTuiMsgBean. The layout is
 * inflated in the constructor; setData stores the message, and setBeforeShow passes it to show,
 * which builds the summary text and wires the buttons. The apply button reports the message's url
 * and teacher id to the OnClickListener given at construction. The close icon and the later text
 * both just dismiss.
 */
package com.lorrebex.app.teacher.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.main.GeTuiMsgBean;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseCenterDialog;

public class ApplyOrderDialog extends BaseCenterDialog<ApplyOrderDialog> {

    public Context mContext;
    private View mLayout;
    private OnClickListener onClickListener;
    private TextView mTv;
    private TextView mBtn;


    /**
     * Message stored by setData. show reads it for the text, and the apply button reads it again
     * when tapped.
     */
    private GeTuiMsgBean mGeTuiMsgBean;

    @Override
    public View onCreateView() {
        return mLayout;
    }

    public void setData(GeTuiMsgBean geTuiMsgBean){
        mGeTuiMsgBean = geTuiMsgBean;
    }

    @Override
    public void setBeforeShow() {
        show(mGeTuiMsgBean);
    }

    public ApplyOrderDialog(Context context, OnClickListener onClickListener) {
        super(context);
        mContext=context;
        init(mContext);
        // The listener is stored after init, which does not use it.
        this.onClickListener = onClickListener;
    }

    private void init(Context context){
        mContext= context;
        LayoutInflater inflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayout = inflater.inflate(R.layout.layout_dialog_apply_order,null);
    }

    public void show(GeTuiMsgBean GeTuiMsgBean) {

        mTv = (TextView) mLayout.findViewById(R.id.tv_content);

        // The summary joins name, grade, subject, score and area with a separator and ends with
        // the schedule time; string concatenation writes a null getter result as "null".
        String strContent = "学生" + GeTuiMsgBean.getName() + "、" + GeTuiMsgBean.getGrade() + "、" + GeTuiMsgBean.getSubject() + "、" + GeTuiMsgBean.getScore() + "、" +
                GeTuiMsgBean.getArea()+ "、上课时间为" + GeTuiMsgBean.getSchedule_time();

        if (strContent != null && !strContent.isEmpty()) mTv.setText(strContent);

        mBtn = (TextView) mLayout.findViewById(R.id.bt_apply_order);

        // One listener is shared by the close icon and the later text, so both only dismiss.
        final View.OnClickListener closeLisenter = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };

        mLayout.findViewById(R.id.iv_close).setOnClickListener(closeLisenter);
        mLayout.findViewById(R.id.tv_apply_later).setOnClickListener(closeLisenter);

        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, tapping apply does nothing and the dialog stays open.
                if (onClickListener!=null)
                    onClickListener.click(mGeTuiMsgBean.getUrl(),mGeTuiMsgBean.getTeacher_id());

            }
        });
        // The dialog is non-cancelable, so back presses and outside taps do not close it; only the
        // close icon or the later text do, because apply does not dismiss.
        setCancelable(false);
    }


    public interface OnClickListener{
        void click(String url,int teacher_id);
    }
}
