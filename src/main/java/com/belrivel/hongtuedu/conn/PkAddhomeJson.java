/*
 * Packs the eight values for opening a PK room, tagged pk_addhome.php, and decodes the reply into
 * a PkAddhomeBean, the same bean the join-room request returns.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.PkAddhomeBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 模块-PK-我要开房
 */
@HttpInlet("pk_addhome.php")

public class PkAddhomeJson extends BasePost<PkAddhomeBean> {

    public String uid;
    public String oneid;
    public String twoid;
    public String threeid;
    public String people;
    public String passtype;
    public String password;
    public String mkid;

    /**
     * Eight String parameters are assigned by position, so callers must keep this exact order;
     * swapped oneid and twoid values still compile and are stored without any error.
     */
    public PkAddhomeJson(AsyCallBack<PkAddhomeBean> back, String uid, String oneid, String twoid, String threeid, String people, String passtype, String password, String mkid) {
        super(back);

        this.uid = uid;
        this.oneid = oneid;
        this.twoid = twoid;
        this.threeid = threeid;
        this.people = people;
        this.passtype = passtype;
        this.password = password;
        this.mkid = mkid;
    }

    @Override
    protected PkAddhomeBean parser(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), PkAddhomeBean.class);
    }
}
