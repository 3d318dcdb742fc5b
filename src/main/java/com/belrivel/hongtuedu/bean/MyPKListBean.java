/*
 * Gson target for the user's PK history: a status, tips and a list of past rooms, each field
 * filled from the JSON key of the same name.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of pk_mylb.php. */
public class MyPKListBean {
    private String status;
    private String tips;
    private List<PklbEntity> pklb;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public List<PklbEntity> getPklb() { return pklb; }

    /**
     * All six fields, the score and rank ones included, stay strings exactly as the JSON gives
     * them, so callers parse them if they need numbers.
     */
    public static class PklbEntity {
        private String historyid;
        private String title;
        private String time;
        private String people;
        private String fen;
        private String mingci;

        public String getHistoryid() { return historyid; }
        public String getTitle() { return title; }
        public String getTime() { return time; }
        public String getPeople() { return people; }
        public String getFen() { return fen; }
        public String getMingci() { return mingci; }
    }
}
