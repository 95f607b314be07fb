package com.zenvirix.rongvang.datas;

import com.badlogic.gdx.utils.Array;

/**
 * The server's answer to getranking, best first.
 */
public class ResultRanking {
	public Array<Player> all;
}
