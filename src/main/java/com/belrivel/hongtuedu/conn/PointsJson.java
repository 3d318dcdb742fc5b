/*
 * Carries uid and page for the request named by ConnUrl.POINTS and reads its JSON reply into a
 * PointsBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.PointsBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 积分明细
 */
@HttpInlet(ConnUrl.POINTS)
public class PointsJson extends BasePost<PointsBean> {

    public String uid;
    public String page;

    /**
     * page is a string, so callers convert the page number before passing it.
     */
    public PointsJson(AsyCallBack<PointsBean> back, String uid, String page) {
        super(back);
        this.uid = uid;
        this.page = page;
    }

    @Override
    protected PointsBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), PointsBean.class);
    }
}
