package com.zenvirix.rongvang.datas;

import com.badlogic.gdx.utils.Array;

/**
 * The server's answer to getquestion.
 */
public class ResultGetQuestion {
	public Array<Question> questions;
}
