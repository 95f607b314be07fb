package com.zenvirix.rongvang.datas;

/**
 * One question from the server; answer is the letter (A to D) of the right one of a, b, c and d.
 */
public class Question {
	public String qid;
	public String detail;
	public String a;
	public String b;
	public String c;
	public String d;
	public String answer;
}
