// Stand-in for the EaseMob chat SDK (not served by any registry): splits a text into tokens and gives
// the pinyin of each Chinese character, using the ICU Han-Latin transliterator of the platform.
package com.easemob.util;

import android.icu.text.Transliterator;

import java.util.ArrayList;

public class HanziToPinyin {

	/**
	 * One piece of the input: a single Chinese character (target = its pinyin in upper case, without
	 * tone marks), or a run of other characters (target = the same text).
	 */
	public static class Token {
		public static final int LATIN = 1;
		public static final int PINYIN = 2;

		public int type;
		public String source;
		public String target;

		public Token(int type, String source, String target) {
			this.type = type;
			this.source = source;
			this.target = target;
		}
	}

	private static HanziToPinyin instance;

	private final Transliterator transliterator;

	private HanziToPinyin() {
		transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
	}

	public static synchronized HanziToPinyin getInstance() {
		if (instance == null) {
			instance = new HanziToPinyin();
		}
		return instance;
	}

	/**
	 * The tokens of input, in order; empty for a null or empty input.
	 */
	public ArrayList<Token> get(String input) {
		ArrayList<Token> tokens = new ArrayList<Token>();
		if (input == null) {
			return tokens;
		}
		StringBuilder run = new StringBuilder();
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
				if (run.length() > 0) {
					tokens.add(new Token(Token.LATIN, run.toString(), run.toString()));
					run.setLength(0);
				}
				String source = String.valueOf(c);
				tokens.add(new Token(Token.PINYIN, source, transliterate(source)));
			} else {
				run.append(c);
			}
		}
		if (run.length() > 0) {
			tokens.add(new Token(Token.LATIN, run.toString(), run.toString()));
		}
		return tokens;
	}

	private synchronized String transliterate(String source) {
		return transliterator.transliterate(source);
	}
}
