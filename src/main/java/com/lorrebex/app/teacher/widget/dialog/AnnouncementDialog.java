/*
 * Shows a centered announcement dialog whose layout is inflated once in the constructor and
 * returned unchanged by onCreateView. Before each show, setBeforeShow puts a fixed heading and the
 * title from the RecordsBean given to setDate into the views. It also wires the two buttons: the
 * right one forwards to the listener and the left one dismisses. setDate has to be called before
 * the dialog is shown, because the title is read from it at that point.
 */
package com.lorrebex.app.teacher.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.bean.home.RecordsBean;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseCenterDialog;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;

/**
 * Center dialog for an important announcement. Both constructors inflate the layout that
 * onCreateView returns.
 */
public class AnnouncementDialog extends BaseCenterDialog<AnnouncementDialog> {

    /**
     * Root of the inflated layout; every view that showView looks up is a child of it.
     */
    private View mLayout;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * Announcement data read in showView; only its title is used.
     */
    private RecordsBean mDate;


    public AnnouncementDialog(Context context) {
        super(context);
        mContext = context;
        init(mContext);
    }


    public void setDate(RecordsBean date){
        mDate = date;
    }

    public AnnouncementDialog(Context context,OnItemClickListener listener){
        super(context);
        mContext = context;
        mOnItemClickListener = listener;
        init(mContext);
    }


    private void init(Context context){
        // The layout is inflated with a null parent, so it is not attached to any container here;
        // the base dialog receives it through onCreateView.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayout = inflater.inflate(R.layout.dialog_important_announcement,null);
    }

    @Override
    public View onCreateView() {
        return mLayout;
    }

    @Override
    public void setBeforeShow() {
        showView();
    }

    public interface OnItemClickListener{
        void onItemClickListener();
    }


    private void showView(){
        TextView title = mLayout.findViewById(R.id.tv_review_title);
        TextView noticeText = mLayout.findViewById(R.id.tv_review_desc);

        RoundLoadingView rightButton = mLayout.findViewById(R.id.rv_right_button);
        RoundLoadingView leftButton = mLayout.findViewById(R.id.rv_left_button);

        // The announcement title goes into the body text view, not the heading view.
        String tv_title = mDate.getTitle();

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right button does not dismiss the dialog itself; closing it is left to the
                // listener.
                mOnItemClickListener.onItemClickListener();
            }
        });
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed only while it is showing, so a repeated tap as it closes
                // does nothing.
                if(isShowing())dismiss();
            }
        });
        if ("您有一条重要公告"!=null)title.setText("您有一条重要公告");
        // A null title leaves the body text as the layout defines it.
        if (tv_title!=null)noticeText.setText(tv_title);

    }

}
