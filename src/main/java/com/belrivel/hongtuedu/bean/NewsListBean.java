/*
 * Gson target for one page of news: a status, tips, page and yeshu counters and the entries.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of news.php (paged news). */
public class NewsListBean {
    private String status;
    private String tips;
    private int page;
    private int yeshu;
    private List<NewsEntity> news;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public int getPage() { return page; }
    public int getYeshu() { return yeshu; }
    public List<NewsEntity> getNews() { return news; }

    /**
     * Each entry is three strings, with time kept as text and not parsed into a date.
     */
    public static class NewsEntity {
        private String title;
        private String time;
        private String url;

        public String getTitle() { return title; }
        public String getTime() { return time; }
        public String getUrl() { return url; }
    }
}
