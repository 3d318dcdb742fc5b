/** Stand-in for the Talkfun playback SDK's download manager: only its observer type. */
package com.talkfun.sdk.offline.http;

import com.talkfun.sdk.offline.mode.DownloadInfoMode;

public class DownLoadManager {
	public interface DownLoadObserver {
		void onDownLoadInfoChange(DownloadInfoMode info);
	}
}
