/*
 * Carries uid and historyid for the request named by ConnUrl.RESULT_TIXQ and reads its JSON reply
 * into an ExamReviewBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.ExamReviewBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/** 我的成绩详情 */
@HttpInlet(ConnUrl.RESULT_TIXQ)
public class ResultTixqJson extends BasePost<ExamReviewBean> {

    public String uid;
    public String historyid;

    /**
     * uid and historyid are both strings taken by position, so their order at call sites matters.
     */
    public ResultTixqJson(AsyCallBack<ExamReviewBean> back, String uid, String historyid) {
        super(back);
        this.uid = uid;
        this.historyid = historyid;
    }

    @Override
    protected ExamReviewBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), ExamReviewBean.class);
    }
}
