/*
 * Dialog for rejecting an order. The user picks a reason from a fixed list of seven entries, may
 * type a remark, and confirms. Confirming sends a reject request; on success the dialog notifies
 * its owner and closes. The constructor inflates the layout, wires the click and text listeners,
 * and then builds the reason picker; the listeners only reach the picker when clicked, so creating
 * it last is enough. Two flags, one for a chosen reason and one for an acceptable remark, are
 * updated by the picker callback and the text watcher, and these paths enable the confirm button
 * only while both are true.
 */
package com.lorrebex.app.teacher.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.bean.request.RejectOrder;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.app.teacher.widget.picker.SinglePicker;
import com.lorrebex.app.teacher.widget.picker.SinglePickerDialog;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseCenterDialog;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class RefuseOrderDialog extends BaseCenterDialog<RefuseOrderDialog> {
    private TextView mTvReason;
    private EditText mEtReason;
    private TextView mTvTimeConflict;
    private RoundTextView mRtvCancel;
    private RoundTextView mRtvPositive;

    private SinglePickerDialog mSelectReasonPicker;
    private View mLayout;
    private onItemClickDis mOnItemClickDis;

    /**
     * Remark sent with the rejection. It is only ever set from a trimmed string, so it is never
     * null, and it is reset to empty when a reason without a text box is chosen.
     */
    private String mReason = "";
    private String mReasonType;

    private List<String> mSubjectList;
    /**
     * Remark condition. It is true for every entry that hides the text box, and for the two
     * entries that show it only while the trimmed text is non-empty.
     */
    private boolean mReasonB;
    /**
     * Set once any reason is picked and never cleared afterwards.
     */
    private boolean mReasonTypeB;
    private Context mContext;
    private RejectOrder mRejectOrder;

    public RefuseOrderDialog(Context context) {
        super(context);
        mContext = context;
        init();
        initEvent();
        initSelectReasonPicker();
    }

    public void setOnItemClickDis(onItemClickDis onItemClickDis) {
        mOnItemClickDis = onItemClickDis;
    }

    private void initSelectReasonPicker() {
        mSubjectList = new ArrayList<>();
        mSubjectList.add("该时间已安排课程");
        mSubjectList.add("考试、实习时间冲突");
        mSubjectList.add("薪资不合适");
        mSubjectList.add("教材版本不合适");
        mSubjectList.add("身体不适");
        mSubjectList.add("学生不合适");
        mSubjectList.add("其他");

        mSelectReasonPicker = new SinglePickerDialog(getContext(), mSubjectList,
                new SinglePicker.OnPickerClickListener() {
                    @Override
                    public void positive(int position) {
                        mReasonType = mSubjectList.get(position);
                        mTvReason.setText(mReasonType);
                        // Positions 5 and 6, the last two entries, need typed text. The box keeps
                        // earlier input, so it is read again here; for example, a leftover " abc "
                        // trims to "abc" and counts as valid at once.
                        if(position == 5 || position == 6) {
                            mTvTimeConflict.setVisibility(View.GONE);
                            mEtReason.setVisibility(View.VISIBLE);
                            mReason = mEtReason.getText().toString().trim();
                            if(mReason.length() > 0) {
                                mReasonB = true;
                            } else {
                                mReasonB = false;
                            }
                        } else {
                            // Position 1 is the only entry that shows the extra notice.
                            if(position == 1) {
                                mTvTimeConflict.setVisibility(View.VISIBLE);
                            } else {
                                mTvTimeConflict.setVisibility(View.GONE);
                            }
                            mEtReason.setVisibility(View.GONE);
                            mReasonB = true;
                            mReason = "";
                        }
                        mReasonTypeB = true;
                        // mReasonTypeB was set on the line above, so here the button state depends
                        // only on mReasonB.
                        if(mReasonTypeB && mReasonB) {
                            mRtvPositive.setEnabled(true);
                        } else {
                            mRtvPositive.setEnabled(false);
                        }
                        mSelectReasonPicker.dismiss();
                    }

                    @Override
                    public void passive() {
                        mSelectReasonPicker.dismiss();
                    }
                });
        mSelectReasonPicker.setTitle("原因");
    }

    /**
     * Sends the rejection through the hosting activity, which the cast requires to be a
     * BaseActivity. On a response the owner's dataManager callback runs and the dialog closes, so
     * setOnItemClickDis must have been called by then. Errors and completion do nothing and leave
     * the dialog open.
     */
    public void reject(RejectOrder rejectOrder) {
        ((BaseActivity)mContext).addRequest( HttpUtil.getInstance()
                .request( Api.getDefault().getRejectRecommendApplyOrder(Utils.getRequestBogy(rejectOrder)),
                        new Subscriber<Object>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Object orderDetail) {
                                mOnItemClickDis.dataManager();
                                dismiss();
                            }
                        }));
    }

    private void initEvent(){
        mTvReason.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 mSelectReasonPicker.show();
             }
         });

        mRtvCancel.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 dismiss();
             }
         });

        mRtvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the current selection into the order given to setData just before
                // sending. That order is changed in place, and the remark may be empty.
                mRejectOrder.setReason(mReasonType);
                mRejectOrder.setRemark(mReason);
                reject(mRejectOrder);
            }
        });

        mEtReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. Because the text is trimmed, input of only spaces keeps the
                // confirm button disabled.
                mReason = s.toString().trim();
                if(mReason.length() > 0) {
                    mReasonB = true;
                } else {
                    mReasonB = false;
                }

                if(mReasonTypeB && mReasonB) {
                    mRtvPositive.setEnabled(true);
                } else {
                    mRtvPositive.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Inflates the layout with no parent and looks up every view the listeners use, so it must run
     * before initEvent.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayout = inflater.inflate(R.layout.dialog_refuse_order, null);
        mEtReason = (EditText)mLayout.findViewById(R.id.refuse_et_reason);
        mTvReason = (TextView)mLayout.findViewById(R.id.refuse_tv_reason);
        mRtvCancel = (RoundTextView)mLayout.findViewById(R.id.refuse_rtv_cancel);
        mRtvPositive = (RoundTextView)mLayout.findViewById(R.id.refuse_rtv_positive);
        mTvTimeConflict = (TextView)mLayout.findViewById(R.id.tv_time_);
    }

    @Override
    public View onCreateView() {
        return mLayout;
    }

    @Override
    public void setBeforeShow() {
    }

    /**
     * Stores the order object that the confirm button fills and sends; it must be set before
     * confirm is pressed.
     */
    public void setData(RejectOrder rejectOrder) {
        mRejectOrder = rejectOrder;
    }

    public interface onItemClickDis {
        void dataManager();
    }
}
