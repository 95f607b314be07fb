package com.zenvirix.rongvang.datas;

/**
 * One row of the ranking: a name and the best level cleared.
 */
public class Player {
	public String name;
	public int level;
}
