/*
 * One download-task row: setters fill six fields, and toContentValues packs them under
 * column-named keys for a database insert or update.
 */
package com.belrivel.hongtuedu.download;

import android.content.ContentValues;

/**
 * A row of the download task table.
 */
public class TasksManagerModel {

	private int id;
	private String name;
	private String url;
	private String path;
	private String type;
	private String kcid;

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setKcid(String kcid) {
		this.kcid = kcid;
	}

	/**
	 * The keys must equal the table's column names. id goes in as an int that defaults to 0, and
	 * any string field never set goes in as null.
	 */
	public ContentValues toContentValues() {
		ContentValues cv = new ContentValues();
		cv.put("id", id);
		cv.put("name", name);
		cv.put("url", url);
		cv.put("path", path);
		cv.put("type", type);
		cv.put("kcid", kcid);
		return cv;
	}
}
