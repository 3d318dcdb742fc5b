/*
 * Packs uid and historyid for a next-chapter request tagged next.php and decodes the reply into a
 * NextBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.NextBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 下一章节
 */
@HttpInlet("next.php")

public class NextJson extends BasePost<NextBean> {

    public String uid;
    public String historyid;

    public NextJson(AsyCallBack<NextBean> back, String uid, String historyid) {
        super(back);
        this.uid = uid;
        this.historyid = historyid;
    }


    @Override
    protected NextBean parser(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), NextBean.class);
    }
}
