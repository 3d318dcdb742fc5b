/*
 * Models the result.php reply: top-level status, tips and aclass, and a nested ResultEntity with
 * summary values as strings. Its row list reuses MokaoJieguoBean.ListEntity, so a change to that
 * class changes both replies.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of result.php. */
public class AllResultBean {
    private String status;
    private String tips;
    private String aclass;
    private ResultEntity result;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public String getAclass() { return aclass; }
    public ResultEntity getResult() { return result; }

    public static class ResultEntity {
        private String title;
        private String number;
        /**
         * Counts, scores and zql all arrive as strings; parse them before doing arithmetic.
         */
        private String time;
        private String oknum;
        private String allnum;
        private String uscore;
        private String score;
        private String zql;
        /**
         * Shares its element type with MokaoJieguoBean.list, so renaming a field of ListEntity
         * breaks decoding of both replies.
         */
        private List<MokaoJieguoBean.ListEntity> list;

        public String getTitle() { return title; }
        public String getNumber() { return number; }
        public String getTime() { return time; }
        public String getOknum() { return oknum; }
        public String getAllnum() { return allnum; }
        public String getUscore() { return uscore; }
        public String getScore() { return score; }
        public String getZql() { return zql; }
        public List<MokaoJieguoBean.ListEntity> getList() { return list; }
    }
}
