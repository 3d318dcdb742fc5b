/*
 * One page of baokao.php job posts: page and yeshu position the page, and zhiwei lists its rows,
 * each a title with danwei and xueli strings.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of baokao.php (paged job posts). */
public class BaokaoBean {
    private String status;
    private String tips;
    /**
     * page and yeshu are ints, so they read 0 when the reply omits them, while the string fields
     * stay null.
     */
    private int page;
    private int yeshu;
    private List<ZhiweiEntity> zhiwei;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public int getPage() { return page; }
    public int getYeshu() { return yeshu; }
    public List<ZhiweiEntity> getZhiwei() { return zhiwei; }

    public static class ZhiweiEntity {
        private String title;
        private String danwei;
        private String xueli;

        public String getTitle() { return title; }
        public String getDanwei() { return danwei; }
        public String getXueli() { return xueli; }
    }
}
