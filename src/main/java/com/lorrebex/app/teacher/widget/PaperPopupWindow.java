/*
 * Full-screen filter popup that lets the user pick one category, one region, one subject and
 * optionally one year from a TestPaperSelectBean, then hands the picks to a callback. The
 * constructor copies the four lists and preselects the first category, region and subject, then
 * builds the view and wires four four-column grids. Each tap moves that adapter's mPosition and
 * stores the tapped item in a pending field; nothing reaches the caller until OK, which converts
 * the category label, calls OnOkClickListener and dismisses. Reset restores the first items and
 * clears the year while the window stays open.
 */
package com.lorrebex.app.teacher.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.home.testpaper.TestPaperSelectAdapter;
import com.lorrebex.app.teacher.adapter.home.testpaper.TestPaperSubjectAdapter;
import com.lorrebex.app.teacher.bean.home.testpaper.TestPaperSelectBean;
import com.lorrebex.app.teacher.utils.PhoneUtils;

import java.util.List;

public class PaperPopupWindow extends PopupWindow {

    private RecyclerView mRvCategory;
    private RecyclerView mRvRegion;
    private RecyclerView mRvSubject;
    private RecyclerView mRvYears;
    private TextView mTvOk;
    private TextView mTvResert;
    private View mTopView;
    private View mLayout;
    private Context mContext;
    private TestPaperSelectAdapter CategoryAdapter;
    private TestPaperSelectAdapter RegionAdapter;
    private TestPaperSubjectAdapter SubjectAdapter;
    private TestPaperSelectAdapter YearsAdapter;
    private List<String> category;
    private List<String> region;
    private List<TestPaperSelectBean.SubjectsBean> subject;
    private List<String> years;
    /**
     * Pending selections, read only when OK is tapped; category, region and subject start at the
     * first list entries, and the year starts null.
     */
    private String mPopCategoryStr;
    private String mPopRegiontStr;
    private int mPopSubjectStr;
    private String mPopYearstStr;
    /**
     * True only after a year tap since construction or the last reset; it is sent next to the year
     * so the callback knows whether the year value is meaningful.
     */
    private boolean isYearChoose = false;
    private OnOkClickListener onOkClickListener;
    private TestPaperSelectBean.SubjectsBean mPopSubjectBean;
    private TestPaperSelectBean testPaperSelectBean;

    public interface OnOkClickListener {
        /**
         * year is null unless a year was tapped after the last reset. isYearChoose reports
         * whether it was.
         */
        void OnClick(String category, String region, String year, TestPaperSelectBean.SubjectsBean subject, boolean isYearChoose);
    }

    /**
     * Preconditions: the category, province and subject lists must each hold at least one item,
     * since get(0) on an empty list throws IndexOutOfBoundsException; years may be empty. mContext
     * must be an Activity, because initView casts it. The fields are set before initView and
     * bindEvent because both read them.
     */
    public PaperPopupWindow(Context mContext, TestPaperSelectBean testPaperSelectBean, OnOkClickListener onOkClickListener) {
        this.mContext = mContext;
        this.onOkClickListener = onOkClickListener;
        this.testPaperSelectBean = testPaperSelectBean;

        category = testPaperSelectBean.getCategory();
        subject = testPaperSelectBean.getSubjects();
        years = testPaperSelectBean.getYears();
        region = testPaperSelectBean.getProvinces();

        mPopCategoryStr = category.get(0);
        mPopRegiontStr = region.get(0);
        mPopSubjectBean = subject.get(0);

        initView();
        bindEvent();
    }

    private void initView() {
        // Inflated with no parent, so the root's own layout params are not applied; width and
        // height are set on the window instead, making it cover the screen.
        mLayout = LayoutInflater.from(mContext).inflate(R.layout.popup_test_paper_select, null, false);
        setContentView(mLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);

        mRvCategory = (RecyclerView) mLayout.findViewById(R.id.rv_category);
        mRvRegion = (RecyclerView) mLayout.findViewById(R.id.rv_region);
        mRvSubject = (RecyclerView) mLayout.findViewById(R.id.rv_subject);
        mRvYears = (RecyclerView) mLayout.findViewById(R.id.rv_years);
        mTvOk = (TextView) mLayout.findViewById(R.id.tv_ok);
        mTvResert = (TextView) mLayout.findViewById(R.id.tv_reset);
        mTopView = mLayout.findViewById(R.id.v_top);

        // The top spacer shows only when PhoneUtils reports a notch screen; it also closes the
        // popup when tapped, as wired in bindEvent.
        if (PhoneUtils.hasNotchScreen((Activity) mContext)) {
            mTopView.setVisibility(View.VISIBLE);
        }else{
            mTopView.setVisibility(View.GONE);
        }
    }


    private void bindEvent() {
        CategoryAdapter = new TestPaperSelectAdapter(mContext);
        // Every adapter gets its list before it is attached to its RecyclerView.
        mRvCategory.setLayoutManager(new GridLayoutManager(mContext, 4));
        CategoryAdapter.update(category);
        mRvCategory.setAdapter(CategoryAdapter);

        RegionAdapter = new TestPaperSelectAdapter(mContext);
        mRvRegion.setLayoutManager(new GridLayoutManager(mContext, 4));
        RegionAdapter.update(region);
        mRvRegion.setAdapter(RegionAdapter);

        YearsAdapter = new TestPaperSelectAdapter(mContext);
        // Years start at -1, an index no row has, matching the null year and false isYearChoose
        // until the user taps a year.
        YearsAdapter.mPosition = -1;
        mRvYears.setLayoutManager(new GridLayoutManager(mContext, 4));
        YearsAdapter.update(years);
        mRvYears.setAdapter(YearsAdapter);

        SubjectAdapter = new TestPaperSubjectAdapter(mContext);
        mRvSubject.setLayoutManager(new GridLayoutManager(mContext, 4));
        SubjectAdapter.update(subject);
        mRvSubject.setAdapter(SubjectAdapter);

        CategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int mPosition) {
                // Each item listener follows the same steps: record the tapped index in the
                // adapter, copy the item into the pending field, then redraw the whole list so
                // both the old and the new rows repaint.
                CategoryAdapter.mPosition = mPosition;
                mPopCategoryStr = adapter.getData().get(mPosition).toString();
                CategoryAdapter.notifyDataSetChanged();
            }
        });


        RegionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int mPosition) {
                RegionAdapter.mPosition = mPosition;
                mPopRegiontStr = adapter.getData().get(mPosition).toString();
                RegionAdapter.notifyDataSetChanged();
            }
        });

        YearsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int mPosition) {
                YearsAdapter.mPosition = mPosition;
                mPopYearstStr = adapter.getData().get(mPosition).toString();
                isYearChoose = true;
                YearsAdapter.notifyDataSetChanged();
            }
        });

        SubjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int mPosition) {
                SubjectAdapter.mPosition = mPosition;
                // Subject items are beans rather than strings, so the bean itself is kept and sent
                // on OK; its subject id is copied as well.
                mPopSubjectBean = (TestPaperSelectBean.SubjectsBean) adapter.getData().get(mPosition);
                mPopSubjectStr = mPopSubjectBean.getSubjectId();
                SubjectAdapter.notifyDataSetChanged();
            }
        });


        mTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two exam category labels are swapped for the codes "1" and "2" before the
                // callback, e.g. the first label becomes "1"; any other label is passed unchanged.
                if (mPopCategoryStr.equals("中考")) {
                    mPopCategoryStr = "1";
                } else if (mPopCategoryStr.equals("高考")) {
                    mPopCategoryStr = "2";
                }
                // The year may be null here; the callback receives it together with isYearChoose,
                // and then the popup closes.
                onOkClickListener.OnClick(mPopCategoryStr, mPopRegiontStr, mPopYearstStr, mPopSubjectBean, isYearChoose);
                dismiss();
            }
        });

        mTvResert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset moves category, region and subject back to index 0 and years to -1,
                // repaints all four lists, then reloads the pending fields from each adapter's
                // first item, so the adapters' data must still be non-empty.
                CategoryAdapter.mPosition = 0;
                RegionAdapter.mPosition = 0;
                YearsAdapter.mPosition = -1;
                SubjectAdapter.mPosition = 0;

                CategoryAdapter.notifyDataSetChanged();
                RegionAdapter.notifyDataSetChanged();
                YearsAdapter.notifyDataSetChanged();
                SubjectAdapter.notifyDataSetChanged();

                mPopCategoryStr = CategoryAdapter.getData().get(0);
                mPopRegiontStr = RegionAdapter.getData().get(0);
                mPopYearstStr = null;
                mPopSubjectBean = SubjectAdapter.getData().get(0);
                isYearChoose = false;
            }
        });
    }

}
