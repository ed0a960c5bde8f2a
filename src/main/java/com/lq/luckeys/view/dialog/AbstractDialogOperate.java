/*
 * Callback base with empty default handlers for the header-picture and login dialog buttons;
 * subclasses override only the buttons they handle, and the rest do nothing.
 */
package com.lq.luckeys.view.dialog;

public abstract class AbstractDialogOperate {
	
	/**
	 * 执行 相机拍照按钮事件
	 */
	public void executeHeaderPicTakePhotoOperate(){}
	
	
	/**
	 * 执行 相册拍照按钮事件
	 */
	public void executeHeaderPicAlbumOperate(){}
	
	/**
	 * 执行取消拍照按钮事件
	 */
	public void executeHeaderPicCancelOperate(){}
	
	
	/**
	 * 登陆对话框取消按钮事件
	 */
	public void executeLoginCancelOperate(){}
	
	/**
	 * 登陆对话框提交按钮事件
	 */
	public void executeLoginConfirmOperate(){}

}
