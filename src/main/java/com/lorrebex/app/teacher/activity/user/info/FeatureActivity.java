/*
 * Lists one category of a teacher's feature entries, chosen by the INPUT_TYPE bundle string: "2"
 * awards, "1" score strengths, "3" personal honours, "4" club honours, "6" teaching results. The
 * type sets the title, the add-row label and the example popup text. Entries are fetched through
 * the presenter on each onResume and on pull-to-refresh, and arrive in getMoreInfoSuc. Adding
 * opens LongInputActivity with the same type, with at most 20 entries. A delete sends the row's id
 * to the presenter and remembers its position, and deleteMoreInfoSuc then removes that row and
 * posts a FeatureEvent.
 */
package com.lorrebex.app.teacher.activity.user.info;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrebex.app.teacher.R;
import com.lorrebex.app.teacher.adapter.user.info.FeatureAdapter;
import com.lorrebex.app.teacher.base.mvp.BaseMvpActivity;
import com.lorrebex.app.teacher.bean.user.info.FeatureInfo;
import com.lorrebex.app.teacher.eventbus.user.info.FeatureEvent;
import com.lorrebex.app.teacher.mvp.contract.user.info.FeatureConstract;
import com.lorrebex.app.teacher.mvp.presenter.user.info.FeaturePresenter;
import com.lorrebex.app.teacher.widget.SwipeRefreshLayoutEx;
import com.lorrebex.fudaojunlib.utils.LibCalcUtil;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundLoadingView;
import com.lorrebex.fudaojunlib.widget.RoundView.RoundTextView;
import com.lorrebex.fudaojunlib.widget.popwindow.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 老师课程特色
 */
public class FeatureActivity extends BaseMvpActivity<FeaturePresenter> implements FeatureConstract.View, SwipeRefreshLayout.OnRefreshListener {
    private String mType;
    private FeatureAdapter mFeatureAdapter;
    @BindView(R.id.rv_feature_activity)
    RecyclerView mRyFeature;
    @BindView(R.id.lv_look_example)
    RoundTextView mLvLookExample;
    @BindView(R.id.tv_add_desc)
    TextView mTvAddDesc;
    @BindView(R.id.fdj_Line_feature)
    RelativeLayout mBottomLine;
    @BindView(R.id.rl_look_example)
    View mRlLookExample;
    @BindView(R.id.out_view)
    LinearLayout mOutView;
    @BindView(R.id.srl_feature)
    ScrollView mSrl;
    @BindView(R.id.srl_mine_feature)
    SwipeRefreshLayoutEx mSrlMineFeature;
    @BindView(R.id.text_right_top_bar)
    RoundLoadingView mTextRightTopBar;
    /**
     * Example text for the popup. It stays null for an unmatched type, and then the popup keeps
     * its layout's own text.
     */
    private String mPopWindowString;
    /**
     * Built lazily on the first tap and reused afterwards, so its text is set only once.
     */
    private BasePopupWindow mRulePop;
    private int mDeletePosition;//用户的点击位置
    /**
     * Rebuilt as a one-element list on each delete.
     */
    private List<String> mDeleteIds;


    @Override
    public void initView() {
        Bundle bundle = getBundle();
        // The bottom row defaults to 60dp; only type "1" raises it to 110dp.
        int viewHeight = ((int) LibCalcUtil.dp2px(this, 60));
        // Without INPUT_TYPE, mType stays null, the default title is kept and no adapter is
        // created below.
        if (bundle != null && bundle.containsKey("INPUT_TYPE")) {
            mType = bundle.getString("INPUT_TYPE");
            if ("2".equals(mType)) {
                initTopbarWithBackBtn("竞赛获奖");
                mPopWindowString = "案例：浙江省物理竞赛一等奖";
                mTvAddDesc.setText("竞赛获奖");
            } else if ("1".equals((mType))) {
                initTopbarWithBackBtn("成绩优势");
                viewHeight = ((int) LibCalcUtil.dp2px(this, 110));
                mPopWindowString = "案例一：数学高考149分" + "\n" + "案例二：北大自招加分20分" + "\n" + "案例三：四六级成绩620分";
                mTvAddDesc.setText("成绩优势");
            }
            else if ("3".equals(mType)) {
                initTopbarWithBackBtn("个人荣誉");
                mPopWindowString = "案例：三好学生";
                mTvAddDesc.setText("个人荣誉");
            }
            else if ("4".equals(mType)) {
                initTopbarWithBackBtn("社团荣誉");
                mPopWindowString = "案例：浙江大学十佳社团";
                mTvAddDesc.setText("社团荣誉");
            }
            else if ("6".equals(mType)){
                initTopbarWithBackBtn("教学成果");
                mPopWindowString = "案例一：xxx同学数学从20提高到90分";
                mTvAddDesc.setText("教学成果");

            }
        }
        //设置底线的高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBottomLine.getLayoutParams();
        layoutParams.height = viewHeight;
        mBottomLine.setLayoutParams(layoutParams);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRyFeature.setLayoutManager(layoutManager);
        mRyFeature.setItemAnimator(new DefaultItemAnimator());
        if (mType != null) {
            // The adapter receives the type as well as the row layout.
            mFeatureAdapter = new FeatureAdapter(this, mType, R.layout.item_add_feature);
            mRyFeature.setAdapter(mFeatureAdapter);
        }
    }

    @Override
    protected View initOutView() {
        return mOutView;
    }

    @Override
    protected FeaturePresenter initPresenter() {
        return new FeaturePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_feature;
    }

    @OnClick({R.id.lv_look_example, R.id.rl_add_feature})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.lv_look_example:
                //查看案例
                mSrl.smoothScrollTo(0, mSrl.getMeasuredHeight());
                if (mRulePop == null) {
                    mRulePop = new BasePopupWindow.Builder(this)
                            .setLayoutResId(R.layout.popup_layout_score_example)
                            .setAnimationStyle(R.style.AnimAlpha)
                            .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .build();
                    TextView rule_title = (TextView) mRulePop.getContentView().findViewById(R.id.tv_title_photo_rule3);
                        if (mPopWindowString != null) {
                            rule_title.setText(mPopWindowString);
                        }
                    }
                    // While the popup is already showing, a tap returns from onClick without
                    // showing it again.
                    if (mRulePop.isShowing()) {
                        return;
                    }
                mRulePop.showAsDropDown(mRlLookExample);
                break;
            //添加特色
            case R.id.rl_add_feature:
                int dataSize = mFeatureAdapter.getDataSize();
                // Allows at most 20 entries: with 20 rows, getDataSize is 20 > 19, so the tap only
                // shows a toast.
                if (dataSize > 19) {
                    showToast("已超出最大数量限制");
                    break;
                }
                // Passes the same type on, so the input screen adds to this category.
                bundle.putString("INPUT_TYPE", mType);
                goToActivity(LongInputActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //有可能返回为空
        if(mSrlMineFeature==null){
            return;
        }
        //刷新界面
        mSrlMineFeature.post(new Runnable() {
            @Override
            public void run() {
                //显示进度
                showLoadingProgress();
                mPresenter.getMoreInfo(mType);
            }
        });

    }

    @Override
    public void initialize() {
        //点击删除事件
        mFeatureAdapter.setmOnItemClickLisenter(new FeatureAdapter.OnItemClickLisenter() {
            @Override
            public void onItemClickLisenter(int position) {
                // The position is kept in a field because deleteMoreInfoSuc takes no arguments; a
                // second delete before the first reply overwrites it.
                mDeletePosition = position;
                mDeleteIds = new ArrayList<>();
                mDeleteIds.add(mFeatureAdapter.getData(position).getId());
                mPresenter.deleteMoreInfo(mDeleteIds);
            }
        });
    }

    @Override
    public void getMoreInfoSuc(List<FeatureInfo> entityList) {
        // A null list is ignored, and the rows already shown stay.
        if (entityList != null) {
            mFeatureAdapter.refreshDatas(entityList);
        }
    }

    @Override
    protected void onClickErrorViewBtn() {
        // The error and no-network retry buttons both repeat the same fetch for this type.
        mPresenter.getMoreInfo(mType);
    }

    @Override
    protected void onClickNoNetViewBtn() {
        mPresenter.getMoreInfo(mType);
    }

    @Override
    public void deleteMoreInfoSuc() {
        showToast("删除数据成功");
        mFeatureAdapter.removeData(mDeletePosition);
        mFeatureAdapter.notifyItemRemoved(mDeletePosition);
        //只有不是最后一个才需要对后面的item进行修改
        if (mDeletePosition != mFeatureAdapter.getItemCount()) {
            mFeatureAdapter.notifyItemRangeChanged(mDeletePosition, mFeatureAdapter.getItemCount() - mDeletePosition);
        }
        // Tells other screens the category, the removed position and true.
        EventBus.getDefault().post(new FeatureEvent(mType, mDeletePosition, true));
    }

    @Override
    public void bindEvent() {
        // Connects pull-to-refresh to onRefresh below.
        mSrlMineFeature.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // The swipe gesture already shows the spinner, so the fetch is started directly.
        mPresenter.getMoreInfo(mType);
    }

    @Override
    public void showLoadingProgress() {
        // The loading indicator is the swipe layout's own spinner, so base-class calls to show or
        // hide progress drive it too.
        mSrlMineFeature.setRefreshing(true);
    }

    @Override
    public void hideLoadingProgress() {
        mSrlMineFeature.setRefreshing(false);
    }
}
