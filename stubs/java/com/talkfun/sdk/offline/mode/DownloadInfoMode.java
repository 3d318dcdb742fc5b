/** Stand-in for the Talkfun playback SDK's download record. state: 0 new, 1 downloading, 2 paused, 3 waiting, 4 failed, 5 finished. */
package com.talkfun.sdk.offline.mode;

public class DownloadInfoMode {
	public String id;
	public String title;
	public String token;
	public String thumbnailImageUrl;
	public long totalSize;
	public int state;
}
