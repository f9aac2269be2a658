package com.bumptech.glide;

/** Stands in for an R8 string-concatenation helper. */
public final class f_2 {
	public static String b(String text, String value) {
		return text + value;
	}
}
