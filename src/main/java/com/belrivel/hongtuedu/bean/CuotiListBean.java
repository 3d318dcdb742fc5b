/*
 * Paged question list used by two endpoints. Each TiEntity is a cuotiid with a title and a time,
 * and page with yeshu gives the paging position; both ints read 0 if absent.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of center_cuoti.php and center_myshou.php (paged questions). */
public class CuotiListBean {
    private String status;
    private String tips;
    private int page;
    private int yeshu;
    private List<TiEntity> ti;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public int getPage() { return page; }
    public int getYeshu() { return yeshu; }
    public List<TiEntity> getTi() { return ti; }

    public static class TiEntity {
        private String cuotiid;
        private String title;
        private String time;

        public String getCuotiid() { return cuotiid; }
        public String getTitle() { return title; }
        public String getTime() { return time; }
    }
}
