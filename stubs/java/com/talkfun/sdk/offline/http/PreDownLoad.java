/** Stand-in for the Talkfun playback SDK's PreDownLoad: only its append listener type. */
package com.talkfun.sdk.offline.http;

public class PreDownLoad {
	public interface OnappendDownloadListener {
		void success();

		void fail(int code, String msg);
	}
}
