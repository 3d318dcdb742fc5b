/*
 * Holds nine public strings for center_dizhisave.php: the eight of CenterDizhiAddJson plus dzid,
 * all set by the constructor. parser turns the reply into a ResponseBean with Gson.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("center_dizhisave.php")
public class CenterDizhiSaveJson extends BasePost<ResponseBean> {

    public String uid;
    public String dzid;
    public String name;
    public String phone;
    public String sheng;
    public String shi;
    public String xian;
    public String dizhi;
    public String moren;

    public CenterDizhiSaveJson(AsyCallBack<ResponseBean> callBack, String uid, String dzid, String name, String phone, String sheng, String shi, String xian, String dizhi, String moren) {
        super(callBack);
        this.uid = uid;
        this.dzid = dzid;
        this.name = name;
        this.phone = phone;
        this.sheng = sheng;
        this.shi = shi;
        this.xian = xian;
        this.dizhi = dizhi;
        this.moren = moren;
    }

    /**
     * Gson ignores reply keys that ResponseBean lacks and leaves its fields at their defaults for
     * keys the reply omits. A malformed or mismatched reply throws and leaves this method through
     * throws Exception.
     */
    @Override
    protected ResponseBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), ResponseBean.class);
    }
}
