/*
 * Packs uid, homeid and password for a join-room request tagged pk_jiahome.php and decodes the
 * reply into PkAddhomeBean, the bean the open-room request also uses.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.PkAddhomeBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 模块-PK-加入房间
 */
@HttpInlet("pk_jiahome.php")

public class PkJiahomeJson extends BasePost<PkAddhomeBean> {

    public String uid;
    public String homeid;
    public String password;

    /**
     * password is stored as given; an empty string is kept, not replaced by null.
     */
    public PkJiahomeJson(AsyCallBack<PkAddhomeBean> back, String uid, String homeid, String password) {
        super(back);

        this.uid = uid;
        this.homeid = homeid;
        this.password = password;
    }

    @Override
    protected PkAddhomeBean parser(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), PkAddhomeBean.class);
    }
}
