/*
 * Gson target for one page of past papers, together with the filter data: a region tree and a list
 * of years. The page entries go to result, and ResultEntity is also reused by MonikaoshiBean.
 */
package com.belrivel.hongtuedu.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of zhenti.php (paged past papers with region and year filters). */
public class ZhentiBean {
    private String status;
    private String tips;
    private int page;
    private int yeshu;
    /**
     * proyince is the JSON key itself, so the field name must keep that spelling for Gson to fill
     * it.
     */
    private List<ProyinceEntity> proyince;
    /**
     * Years arrive as plain strings.
     */
    private List<String> nian;
    private List<ResultEntity> result;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public int getPage() { return page; }
    public int getYeshu() { return yeshu; }
    public List<ProyinceEntity> getProyince() { return proyince; }
    public List<String> getNian() { return nian; }
    public List<ResultEntity> getResult() { return result; }

    /**
     * A tree node whose child list holds the same type, so regions can nest to any depth.
     * Serializable lets a node travel in an Intent extra or Bundle. select is filled by Gson only
     * if the key is present, so it defaults to false, and its setter lets a screen mark nodes
     * afterwards.
     */
    public static class ProyinceEntity implements Serializable {
        private String id;
        private String title;
        private List<ProyinceEntity> child;
        private boolean select;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public List<ProyinceEntity> getChild() { return child; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }

    /**
     * Four strings; ztid identifies the paper in other requests, such as ZhentiStartJson.
     */
    public static class ResultEntity {
        private String ztid;
        private String title;
        private String nian;
        private String time;

        public String getZtid() { return ztid; }
        public String getTitle() { return title; }
        public String getNian() { return nian; }
        public String getTime() { return time; }
    }
}
