/*
 * Shared by five endpoints, so every field must suit all of them. historyid is an int that reads 0
 * when absent, and ziliao rows are Serializable while the outer bean is not.
 */
package com.belrivel.hongtuedu.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of lianxi.php, mokao_start.php, monikaoshiti.php, pk_start.php and zhenti_start.php. */
public class LianxiBean {
    private String status;
    private String tips;
    private int historyid;
    private String type;
    private String lxTime;
    private List<ZiliaoEntity> ziliao;
    private List<ResultBean> result;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public int getHistoryid() { return historyid; }
    public String getType() { return type; }
    public String getLxTime() { return lxTime; }
    public List<ZiliaoEntity> getZiliao() { return ziliao; }
    public List<ResultBean> getResult() { return result; }

    /**
     * Serializable with no serialVersionUID, so changing its fields changes the computed id and
     * stored copies stop loading. ExamReviewBean reuses this type.
     */
    public static class ZiliaoEntity implements Serializable {
        private String knowsid;
        private String num;

        public String getKnowsid() { return knowsid; }
        public String getNum() { return num; }
    }
}
