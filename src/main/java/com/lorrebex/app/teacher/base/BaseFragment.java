/*
 * Wraps each fragment's layout in an extra RelativeLayout, binds views with ButterKnife, then runs
 * setup in a fixed order: initView, initTitleBar, bindEvent, initialize. A
 * MultiStateViewController built over the view from initOutView (or over the content view)
 * switches among loading, empty, error, no-network and content states. The retry buttons of those
 * states call hooks that subclasses can override. Network failures passed to handleError end in
 * the no-network state, and toasts go through the host BaseActivity captured in onAttach.
 */
package com.lorrebex.app.teacher.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrebex.app.teacher.TeacherApplication;
import com.lorrebex.app.teacher.utils.SPUtils;
import com.lorrebex.app.teacher.utils.SpKeyConstant;
import com.lorrebex.app.teacher.utils.Utils;
import com.lorrebex.app.teacher.widget.multiStateView.MultiStateViewController;
import com.lorrebex.fudaojunlib.utils.LibNetUtils;
import com.lorrebex.fudaojunlib.utils.LibUtils;
import com.lorrebex.fudaojunlib.widget.Dialog.BaseCenterDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscription;

public abstract class BaseFragment extends Fragment implements BaseView {
	private Unbinder unbinder;
	protected MultiStateViewController mMultiStateViewController;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The content view is inflated only once and kept when the view is re-created, so the same
		// view tree is reused. ButterKnife is still bound again on every call because
		// onDestroyView unbinds it.
		if (mContentView == null) {
			/**
			 * 内容区域外先附加一层RelativeLayout，在该RelativeLayout内部，再展示真实的内容。这样我们就可以在RelativeLayout中内嵌真实的内容，而不影响内容的结构。
             * 这一层RelativeLayout可主要用于：
             * 1、Fragment追加多状态布局
             */
			mOutView = new RelativeLayout(container.getContext());

			mContentView = inflater.inflate(initLayout(), container, false);
			mOutView.addView(mContentView);
		}
		unbinder = ButterKnife.bind(this, mContentView);
		return mOutView;
	}

	/**
	 * Subclasses override this to choose which view the state layouts cover; returning null makes
	 * onViewCreated fall back to the content view.
	 */
	protected View initOutView(){
		return mOutView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Setup runs only when onCreateView produced content. If needInitOutView returns false the
		// controller stays null, so each show call except showContent only logs a hint.
		if(mContentView != null){
			if(needInitOutView()){
				if(initOutView() != null){
					mMultiStateViewController = new MultiStateViewController(initOutView());
				}else{
					mMultiStateViewController = new MultiStateViewController(mContentView);
				}
			}
			// mContext is assigned here, so it is null during onCreateView and usable only from
			// the setup hooks onward.
			mContext = getContext();
			initView();
			initTitleBar();
			bindEvent();
			initialize();
		}
		
		
	}

	/**
	 * Override to return false in fragments that need no state layouts.
	 */
	protected boolean needInitOutView(){
		return true;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast requires every host activity to extend BaseActivity; any other host fails with
		// ClassCastException at attach.
		mActivity = (BaseActivity) context;
	}

	protected MultiStateViewController getMultiStateViewController() {
		return mMultiStateViewController;
	}

	@Override
	public void showLoading() {
		if(mMultiStateViewController != null){
			mMultiStateViewController.showLoadingView();
		}else{
			showTipsException();
		}
	}

	/**
	 * Logs instead of throwing, so a missing state layout does not stop the page.
	 */
	private void showTipsException(){
		LibUtils.myLog("MultiStateViewController 为空，是否忘记调用 initOutView 为多状态布局设置外层布局？");
	}

	@Override
	public void showEmpty() {
		if(mMultiStateViewController != null){
			mMultiStateViewController.showEmptyView(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onClickEmptyViewBtn();
				}
			});
		}else{
			showTipsException();
		}
	}

	@Override
	public void showError() {
		if(mMultiStateViewController != null){
			mMultiStateViewController.showErrorView(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onClickErrorViewBtn();
				}
			});
		}else{
			showTipsException();
		}
	}

	@Override
	public void showNoNet() {
		if(mMultiStateViewController != null){
			mMultiStateViewController.showNoNetView(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onClickNoNetViewBtn();
				}
			});
		}else{
			showTipsException();
		}
	}

	/**
	 * Hands the subscription to the host through mContext, so this works only after onViewCreated
	 * has set it.
	 */
	public void addRequest(Subscription req){
		((BaseActivity)mContext).addRequest(req);
	}

	protected void handleError(Throwable e){
		LibUtils.myLog("handleError " + e.toString());

		// Only connect, unknown-host and timeout failures, or any error while the device reports
		// no connectivity, switch to the no-network page. Every other error is only logged, so a
		// non-network exception while online causes no visible change.
		if(e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException
				 || !LibNetUtils.isNetworkConnected(TeacherApplication.getInstance())){
			showToast("请检查网络连接");
			showNoNet();
		}
	}

	protected void onClickErrorViewBtn(){}

	protected void onClickEmptyViewBtn(){}

	protected void onClickNoNetViewBtn(){}

	@Override
	public void showContent() {
		if(mMultiStateViewController != null){
			mMultiStateViewController.showContent();
		}
	}

	@Override
	public void showLoadingProgress() {

	}

	@Override
	public void hideLoadingProgress() {

	}

	/**
	 * 返回布局资源 id
	 */
	protected abstract int initLayout();
	
	/**
	 * 初始化view，含赋值和数据填充
	 */
	
	@Override
	public void initView() {
	}
	
	@Override
	public void initTitleBar() {
	}
	
	/**
	 * 绑定事件
	 */
	@Override
	public void bindEvent() {
	}
	
	/**
	 * 数据初始化
	 */
	@Override
	public void initialize() {
	}
	
	
	/**
	 * Reads the saved user name through SPUtils, with an empty string when nothing is stored.
	 */
	protected String getUserName(){
		return SPUtils.getString(SpKeyConstant.getUserNameSpKey(), "");
	}


	protected BaseActivity mActivity;
	protected View mContentView;
	protected Context mContext;
	private RelativeLayout mOutView;


	/**
	 * 弹出框,传入dialog对象
	 */
	protected void setDialogAttribute(BaseCenterDialog dialog){
		// Keeps the dialog fully opaque and dims what lies behind it by 0.7. FLAG_DIM_BEHIND must
		// be set for dimAmount to take effect.
		android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();    
		lp.alpha = 1.0f;
		lp.dimAmount = 0.7f;
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialog.getWindow().setAttributes(lp);
	}

	protected void setStatusBarHeight(View topView){
		ViewGroup.LayoutParams lp = topView.getLayoutParams();
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		// On KitKat and newer, topView takes the status bar height; on older releases it collapses
		// to height zero.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){// 19表示4.4 ，可以动态设置状态栏高度
			lp.height = Utils.getStatusBarHeight(mContext);
		}else{
			lp.height = 0;
		}
		topView.setLayoutParams(lp);
	}

	public void showToast(String msg){
		// The toast is dropped if no activity has been attached yet.
		if(mActivity != null && mActivity instanceof BaseActivity){
			mActivity.showToast(msg);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(unbinder != null){
			unbinder.unbind();
		}
	}
}
