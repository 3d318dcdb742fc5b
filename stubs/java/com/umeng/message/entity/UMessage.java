/** Stand-in for the Umeng push SDK's message: only the custom key/value extras. */
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
	public Map<String, String> extra = new HashMap<>();

	public UMessage() {
	}
}
