package com.belrivel.hongtuedu.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * An entry of the province / city / district picker.
 */
public class AreaBean implements IPickerViewData {

	private String id;
	private String name;

	public AreaBean(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	@Override
	public String getPickerViewText() {
		return name;
	}
}
