/*
 * Shows a two-column grid of reject reasons and a remark box, then sends a reject request for an
 * order. setData must run before the dialog's view is requested, because it stores the request
 * object and reason list, then init builds the layout that onCreateView returns, and initEvent
 * wires the listeners onto those views. The selected reason type (mStrReason), the trimmed remark
 * (mStrRemark) and whether the reason needs a note (mBisnote) are shared by the listeners, and
 * enableCommit turns them into the confirm button's enabled state. On confirm, the reason and
 * remark are written into the caller's RejectOrder and passed to reject.
 */
package com.lorrebex.app.teacher.widget.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.order.OrderRefuseDialogAdapter;
import com.lorrebex.app.teacher.api.Api;
import com.lorrebex.app.teacher.api.ApiException;
import com.lorrebex.app.teacher.api.HttpUtil;
import com.lorrebex.app.teacher.base.BaseActivity;
import com.lorrebex.app.teacher.bean.order.RejectDtoBean;
import com.lorrebex.app.teacher.bean.request.RejectOrder;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseCenterDialog;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;

import java.util.List;

import rx.Subscriber;

public class OrderRefuseDialog extends BaseCenterDialog<OrderRefuseDialog> {

    private View mLayout;
    private Context mContext;
    private RoundTextView mRoundTextViewCancel;
    private RoundTextView mRoundTextViewPositive;
    private RecyclerView mRecyclerView;
    private EditText mEditText;
    private OrderRefuseDialogAdapter mAdapter;
    /**
     * Request body supplied by the caller through setData; confirm writes reason and remark into
     * this same object before sending it.
     */
    private RejectOrder mRejectOrder;
    private List<RejectDtoBean> mRejectDtoBeanList;
    private onItemClickDis mOnItemClickDis;
    /**
     * Both strings start empty, so an empty reason list sends an empty reason and a blank remark
     * box sends an empty remark.
     */
    private String mStrRemark = "";
    private String mStrReason = "";
    /**
     * True when the selected reason has isnote == 1, meaning a non-blank remark is required before
     * confirm is enabled.
     */
    private boolean mBisnote;

    public OrderRefuseDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public void setOnItemClickDis(onItemClickDis onItemClickDis) {
        this.mOnItemClickDis = onItemClickDis;
    }

    /**
     * The fields must be assigned before init, which builds the adapter from the list and
     * preselects its first entry; each call inflates a new layout and replaces every view
     * reference.
     */
    public void setData(RejectOrder rejectOrder, List<RejectDtoBean> rejectDtoBeanList) {
        this.mRejectOrder = rejectOrder;
        this.mRejectDtoBeanList = rejectDtoBeanList;
        init();
        initEvent();
    }

    private void initEvent() {
        mRoundTextViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); //隐藏键盘
                }
                dismiss();
            }
        });
        mRoundTextViewPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); //隐藏键盘
                }
                // If no grid item was tapped, mStrReason still holds the first entry's type chosen
                // in init.
                mRejectOrder.setReason(mStrReason);
                mRejectOrder.setRemark(mStrRemark);
                reject(mRejectOrder);
            }
        });

        mAdapter.setOnItemClickListener(new OrderRefuseDialogAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping an item replaces the reason and recomputes the note rule; for example,
                // picking an item with isnote 1 while the remark box is blank disables confirm.
                mStrReason = mRejectDtoBeanList.get(position).getType();
                if (mRejectDtoBeanList.get(position).getIsnote() == 1) {
                    mBisnote = true;
                } else {
                    mBisnote = false;
                }
                enableCommit();
                // An item with isprompt 1 shows its own remark as a toast; the cast requires the
                // dialog to have been built with a BaseActivity context.
                if (mRejectDtoBeanList.get(position).getIsprompt() == 1) {
                    ((BaseActivity) mContext).showToast(mRejectDtoBeanList.get(position).getRemark());
                }

            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming makes a whitespace-only remark count as empty, so a reason that
                // requires a note keeps confirm disabled.
                mStrRemark = s.toString().trim();
                enableCommit();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Confirm is disabled only when the selected reason needs a note and the trimmed remark is
     * empty; for example, isnote 1 with "  " typed trims to length 0 and disables it, while isnote
     * 0 enables it whatever the remark.
     */
    private void enableCommit() {
        if (mBisnote) {
            if (mStrRemark.length() > 0) {
                mRoundTextViewPositive.setEnabled(true);
            } else {
                mRoundTextViewPositive.setEnabled(false);
            }
        } else {
            mRoundTextViewPositive.setEnabled(true);
        }
    }

    @Override
    public View onCreateView() {
        return mLayout;
    }

    /**
     * The request is registered with the hosting activity. An error leaves the dialog open; a
     * failure without a server answer shows a toast (ApiException already shows its own). On
     * success the listener is notified first and then the dialog is dismissed.
     */
    public void reject(RejectOrder rejectOrder) {
        ((BaseActivity) mContext).addRequest(HttpUtil.getInstance().request(Api.getDefault().getRejectRecommendApplyOrder(Utils.getRequestBogy(rejectOrder)), new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!(e instanceof ApiException)) {
                    ((BaseActivity) mContext).showToast("操作失败，请重试");
                }
            }

            @Override
            public void onNext(Object s) {
                // The listener is optional; without one the dialog still closes after a successful
                // request.
                if (mOnItemClickDis != null) {
                    mOnItemClickDis.dataManager();
                }
                dismiss();
            }
        }));
    }

    public interface onItemClickDis {
        void dataManager();
    }


    public void init() {

        // No parent is passed; the inflated view is handed out later by onCreateView.
        mLayout = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_order_refuse_new, null);
        mRecyclerView = (RecyclerView) mLayout.findViewById(R.id.rv_order_refuse);
        mEditText = (EditText) mLayout.findViewById(R.id.refuse_et_reason);
        mRoundTextViewCancel = (RoundTextView) mLayout.findViewById(R.id.refuse_rtv_cancel);
        mRoundTextViewPositive = (RoundTextView) mLayout.findViewById(R.id.refuse_rtv_positive);
       mAdapter = new OrderRefuseDialogAdapter(mContext, mRejectDtoBeanList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // With an empty list the reason stays "" and mBisnote keeps its previous value (false on
        // the first call), so confirm starts enabled.
        if (mRejectDtoBeanList.size() > 0) {
            if (mRejectDtoBeanList.get(0).getIsnote() == 1) {
                mBisnote = true;
            } else {
                mBisnote = false;
            }
            mStrReason = mRejectDtoBeanList.get(0).getType();
        }
        // Sets the starting button state; if the first reason requires a note, confirm starts
        // disabled until text is typed.
        enableCommit();
    }

    @Override
    public void setBeforeShow() {
    }
}
