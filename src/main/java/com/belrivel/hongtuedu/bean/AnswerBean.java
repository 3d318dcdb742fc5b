package com.belrivel.hongtuedu.bean;

/**
 * One submitted answer; Gson writes exactly {"id":…,"answer":…}.
 */
public class AnswerBean {

	private String id;
	private String answer;

	public void setId(String id) {
		this.id = id;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	/** The chosen options (flag 1) as letters joined by "-", e.g. {1,0,1,0} gives "A-C". */
	public void setAnswer(int[] flags, String[] letters) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < flags.length; i++) {
			if (flags[i] == 1) sb.append(sb.length() == 0 ? "" : "-").append(letters[i]);
		}
		answer = sb.toString();
	}
}
