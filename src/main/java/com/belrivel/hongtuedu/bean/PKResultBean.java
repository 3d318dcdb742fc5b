/*
 * Gson target for one finished PK room: start time, title and people as strings, and one entry per
 * participant.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of pk_mypkxq.php. */
public class PKResultBean {
    private String status;
    private String tips;
    private String starttime;
    private String title;
    private String people;
    private List<XinxiEntity> xinxi;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public String getStarttime() { return starttime; }
    public String getTitle() { return title; }
    public String getPeople() { return people; }
    public List<XinxiEntity> getXinxi() { return xinxi; }

    /**
     * Score and rank stay strings as sent, so sorting them numerically needs parsing first.
     */
    public static class XinxiEntity {
        private String uid;
        private String name;
        private String img;
        private String fen;
        private String mingci;

        public String getUid() { return uid; }
        public String getName() { return name; }
        public String getImg() { return img; }
        public String getFen() { return fen; }
        public String getMingci() { return mingci; }
    }
}
