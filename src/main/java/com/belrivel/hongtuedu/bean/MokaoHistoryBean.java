/*
 * Paged list of past contests: page and yeshu position the page, and each HistoryEntity holds
 * title, time and fen strings.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of mokao_history.php (paged past contests). */
public class MokaoHistoryBean {
    private String status;
    private String tips;
    private int page;
    /**
     * Both ints read 0 when absent, which a caller cannot tell apart from a real zero.
     */
    private int yeshu;
    private List<HistoryEntity> history;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public int getPage() { return page; }
    public int getYeshu() { return yeshu; }
    public List<HistoryEntity> getHistory() { return history; }

    public static class HistoryEntity {
        private String title;
        private String time;
        /**
         * fen is a string; parse it before ranking or summing.
         */
        private String fen;

        public String getTitle() { return title; }
        public String getTime() { return time; }
        public String getFen() { return fen; }
    }
}
