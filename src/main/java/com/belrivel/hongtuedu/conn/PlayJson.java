/*
 * Carries uid, course_id, kcbiaoid and face as public fields of a request for the endpoint named
 * by ConnUrl.PLAY, and turns its JSON reply into a PlayBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.PlayBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/** 点击子目录获取视频文档 */
@HttpInlet(ConnUrl.PLAY)
public class PlayJson extends BasePost<PlayBean> {

    public String uid;
    public String course_id;
    public String kcbiaoid;
    public String face;

    /**
     * All four values are same-typed strings taken by position, so swapping two at a call site
     * compiles silently.
     */
    public PlayJson(AsyCallBack<PlayBean> back, String uid, String course_id, String kcbiaoid, String face) {
        super(back);
        this.uid = uid;
        this.course_id = course_id;
        this.kcbiaoid = kcbiaoid;
        this.face = face;
    }

    @Override
    protected PlayBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), PlayBean.class);
    }
}
