/*
 * Carries uid and questid for the request named by ConnUrl.SC and reads its JSON reply into a
 * CollectBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.CollectBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/** 收藏试题（再次收藏即取消） */
@HttpInlet(ConnUrl.SC)
public class ScJson extends BasePost<CollectBean> {

    public String uid;
    public String questid;

    /**
     * Both values are stored as given; nothing here checks them for emptiness.
     */
    public ScJson(AsyCallBack<CollectBean> back, String uid, String questid) {
        super(back);
        this.uid = uid;
        this.questid = questid;
    }

    @Override
    protected CollectBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), CollectBean.class);
    }
}
