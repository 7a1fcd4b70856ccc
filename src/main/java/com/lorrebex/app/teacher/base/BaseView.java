package com.lorrebex.app.teacher.base;

/**
 * BaseActivity 和 BaseFragment 的接口类
 */


public interface BaseView {
	
	/**
	 * BaseFragment calls these from onViewCreated in the order initView, initTitleBar, bindEvent,
	 * initialize.
	 */
	void initView();
	
	void initTitleBar();
	
	void bindEvent();
	
	void initialize();

	/**
	 * 界面：显示加载界面，会盖掉原来的所有界面
	 */
	public void showLoading();

	/**
	 * 界面：显示空数据界面
	 */
	public void showEmpty();

	/**
	 * 界面：显示错误界面
	 */
	public void showError();

	/**
	 * 界面：显示无网络界面
	 */
	public void showNoNet();

	/**
	 * 界面：仅显示正常内容
	 */
	public void showContent();

	/**
	 * 显示进度条弹框
	 */
	public void showLoadingProgress();

	/**
	 * 隐藏进度条弹框
	 */
	public void hideLoadingProgress();
}
