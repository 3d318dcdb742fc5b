/*
 * Pairs a result list of ResultBean with a ziliao list of LianxiBean.ZiliaoEntity, the same two
 * row types that LianxiBean decodes, so the two classes share their row shapes.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of result_tixq.php. */
public class ExamReviewBean {
    private String status;
    private String tips;
    private List<ResultBean> result;
    private List<LianxiBean.ZiliaoEntity> ziliao;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public List<ResultBean> getResult() { return result; }
    public List<LianxiBean.ZiliaoEntity> getZiliao() { return ziliao; }
}
