/*
 * One page of past attempts: page and yeshu position it, and each ResultEntity carries historyid,
 * type, bclass, class, title, time and overtime strings.
 */
package com.belrivel.hongtuedu.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of history.php (paged attempts). */
public class HistoryBean {
    private String status;
    private String tips;
    private int page;
    private int yeshu;
    private List<ResultEntity> result;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public int getPage() { return page; }
    public int getYeshu() { return yeshu; }
    public List<ResultEntity> getResult() { return result; }

    public static class ResultEntity {
        private String type;
        private String historyid;
        private String bclass;
        private String overtime;
        @SerializedName("class")
        private String classX;
        private String title;
        private String time;

        public String getType() { return type; }
        public String getHistoryid() { return historyid; }
        public String getBclass() { return bclass; }
        public String getOvertime() { return overtime; }
        public String getClassX() { return classX; }
        public String getTitle() { return title; }
        public String getTime() { return time; }
    }
}
