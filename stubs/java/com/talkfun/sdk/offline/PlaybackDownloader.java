/** Stand-in for the Talkfun playback downloader: tasks and their states kept in memory; no media server, so nothing is fetched. */
package com.talkfun.sdk.offline;

import android.content.Context;

import com.talkfun.sdk.offline.http.DownLoadManager;
import com.talkfun.sdk.offline.http.PreDownLoad;
import com.talkfun.sdk.offline.mode.DownloadInfoMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PlaybackDownloader {
	private static final PlaybackDownloader instance = new PlaybackDownloader();
	private final Map<String, DownloadInfoMode> tasks = new LinkedHashMap<>();
	private final Map<String, List<DownLoadManager.DownLoadObserver>> observers = new HashMap<>();
	private boolean inited;

	public static PlaybackDownloader getInstance() {
		return instance;
	}

	public boolean isInited() {
		return inited;
	}

	public void init(Context context) {
		inited = true;
	}

	public void setDownLoadThreadSize(int size) {
	}

	public void appendDownloadTask(String token, String id, String title, String thumbnailImageUrl,
			PreDownLoad.OnappendDownloadListener listener) {
		DownloadInfoMode mode = new DownloadInfoMode();
		mode.token = token;
		mode.id = id;
		mode.title = title;
		mode.thumbnailImageUrl = thumbnailImageUrl;
		tasks.put(id, mode);
		listener.success();
	}

	public boolean containsID(String id) {
		return tasks.containsKey(id);
	}

	public DownloadInfoMode getDownLoadInfo(String id) {
		return tasks.get(id);
	}

	public List<DownloadInfoMode> getDownloadList() {
		return new ArrayList<>(tasks.values());
	}

	public List<String> getPlaybackIdList() {
		return new ArrayList<>(tasks.keySet());
	}

	/** Marks the task downloading; with nothing to fetch it stays in that state. */
	public void startDownload(String id) {
		setState(tasks.get(id), 1);
	}

	public void pauseDownload(String id) {
		setState(tasks.get(id), 2);
	}

	public void pauseAllDownload() {
		for (DownloadInfoMode mode : tasks.values()) {
			if (mode.state == 1 || mode.state == 3) setState(mode, 2);
		}
	}

	public void deleteDownload(String id) {
		tasks.remove(id);
		observers.remove(id);
	}

	public void addDownLoadObserver(String id, DownLoadManager.DownLoadObserver observer) {
		List<DownLoadManager.DownLoadObserver> list = observers.get(id);
		if (list == null) observers.put(id, list = new ArrayList<>());
		list.add(observer);
	}

	public void removeAllObserver() {
		observers.clear();
	}

	private void setState(DownloadInfoMode mode, int state) {
		mode.state = state;
		List<DownLoadManager.DownLoadObserver> list = observers.get(mode.id);
		if (list == null) return;
		for (DownLoadManager.DownLoadObserver observer : list) {
			observer.onDownLoadInfoChange(mode);
		}
	}
}
