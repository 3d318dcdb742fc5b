/*
 * Carries one module id, mkid, for the request named by ConnUrl.SHITIFL and reads the
 * category-tree reply into a ShitiflBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.ShitiflBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/** 试题分类 */
@HttpInlet(ConnUrl.SHITIFL)
public class ShitiflJson extends BasePost<ShitiflBean> {

    public String mkid;

    public ShitiflJson(AsyCallBack<ShitiflBean> back, String mkid) {
        super(back);
        this.mkid = mkid;
    }

    @Override
    protected ShitiflBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), ShitiflBean.class);
    }
}
