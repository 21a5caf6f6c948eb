/*
 * Fixed int tables: two five-entry arrays of icon resource ids and two arrays of message type
 * codes, with five and four entries.
 */
package com.melrivex.zgsc.utils;

public class ChatCustomConstants {
	public static final int[] primaryIconResIds = new int[] {
			2131231913,
			2131231909,
			2131231905,
			2131231907,
			2131231911 };
	public static final int[] secondaryIconResIds = new int[] {
			2131231914,
			2131231910,
			2131231906,
			2131231908,
			2131231912 };

	public static final int[] messageTypes = new int[] { 1104,
			1105, 1103,
			1106, 1107 };

	public static final int[] extraMessageTypes = new int[] { 1108,
			1109, 1110,
			1111 };
}
