/*
 * Carries uid and a paper id for the request named by ConnUrl.ZHENTI_START. The reply is read into
 * a LianxiBean, not a bean of its own.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.LianxiBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/** 真题开始考试 */
@HttpInlet(ConnUrl.ZHENTI_START)
public class ZhentiStartJson extends BasePost<LianxiBean> {

    public String uid;
    public String ztid;

    /**
     * ztid is the id taken from ZhentiBean.ResultEntity.
     */
    public ZhentiStartJson(AsyCallBack<LianxiBean> back, String uid, String ztid) {
        super(back);
        this.uid = uid;
        this.ztid = ztid;
    }

    @Override
    protected LianxiBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), LianxiBean.class);
    }
}
