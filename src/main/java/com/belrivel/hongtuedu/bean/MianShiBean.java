/*
 * One page of interview rows: page and yeshu are ints that default to 0, and each InterviewEntity
 * is a triple of title, time and url strings.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of mianshi.php (paged interview questions). */
public class MianShiBean {
    private String status;
    private String tips;
    private int page;
    private int yeshu;
    private List<InterviewEntity> interview;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public int getPage() { return page; }
    public int getYeshu() { return yeshu; }
    public List<InterviewEntity> getInterview() { return interview; }

    public static class InterviewEntity {
        private String title;
        private String time;
        private String url;

        public String getTitle() { return title; }
        public String getTime() { return time; }
        public String getUrl() { return url; }
    }
}
