/*
 * Packs uid and historyid for a PK result detail request tagged pk_mypkxq.php, a script name that
 * differs from the class name, and decodes the reply into a PKResultBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.PKResultBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 模块-PK-我的PK-历史结果详情
 */
@HttpInlet("pk_mypkxq.php")

public class PkResultJson extends BasePost<PKResultBean> {

    public String uid;
    public String historyid;

    public PkResultJson(AsyCallBack<PKResultBean> back, String uid, String historyid) {
        super(back);

        this.uid = uid;
        this.historyid = historyid;
    }

    @Override
    protected PKResultBean parser(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), PKResultBean.class);
    }
}
