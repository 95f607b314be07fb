package com.zenvirix.rongvang;

/**
 * Callback pair for a yes/no choice; subclasses implement both branches.
 */
public abstract class MyListenner {
	/**
	 * Hàm thực hiện khi nhấn nút đồng ý
	 */
	public abstract void f_yes();
	
	/**
	 * Hàm thực hiện khi nhấn nút không
	 */
	public abstract void f_no();
}
