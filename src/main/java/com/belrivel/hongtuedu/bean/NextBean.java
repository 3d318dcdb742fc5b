/*
 * Gson target for a saved attempt's reply. It reuses ResultBean and LianxiBean.ZiliaoEntity, so it
 * changes with them.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of next.php (resume a saved attempt). */
public class NextBean {
    private String status;
    private String tips;
    private List<ResultBean> result;
    private List<LianxiBean.ZiliaoEntity> ziliao;
    private List<KstimeEntity> kstime;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public List<ResultBean> getResult() { return result; }
    public List<LianxiBean.ZiliaoEntity> getZiliao() { return ziliao; }
    public List<KstimeEntity> getKstime() { return kstime; }

    /**
     * Pairs fenlei with fltime, both strings as sent; a missing key gives null.
     */
    public static class KstimeEntity {
        private String fenlei;
        private String fltime;

        public String getFenlei() { return fenlei; }
        public String getFltime() { return fltime; }
    }
}
