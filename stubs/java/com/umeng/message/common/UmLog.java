/** Stand-in for the Umeng push SDK's log switch. */
package com.umeng.message.common;

public class UmLog {
	public static boolean LOG = true;
}
