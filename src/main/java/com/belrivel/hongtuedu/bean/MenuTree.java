/*
 * Mutable tree node: each node keeps a child list and a parent link. Nothing here keeps the two in
 * step, so a caller that adds a child must also set that child's parent.
 */
package com.belrivel.hongtuedu.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a category tree; a leaf keeps an empty child list.
 */
public class MenuTree {

	private String id;
	private String title;
	/**
	 * expand starts false.
	 */
	private boolean expand;
	private MenuTree parent;
	/**
	 * Starts as an empty ArrayList, so a leaf's getChild() returns an empty list rather than null,
	 * unless setChild(null) is called.
	 */
	private List<MenuTree> child = new ArrayList<>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isExpand() {
		return expand;
	}

	public void setExpand(boolean expand) {
		this.expand = expand;
	}

	public MenuTree getParent() {
		return parent;
	}

	public void setParent(MenuTree parent) {
		this.parent = parent;
	}

	public List<MenuTree> getChild() {
		return child;
	}

	/**
	 * Replaces the list reference as given; it neither copies the list nor sets the children's
	 * parent links.
	 */
	public void setChild(List<MenuTree> child) {
		this.child = child;
	}
}
