/*
 * Gson target for one page of PK rooms: status, tips, page, yeshu and the room entries.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of pklb.php (paged PK rooms). */
public class PklbBean {
    private String status;
    private String tips;
    private int page;
    private int yeshu;
    private List<HomeEntity> home;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public int getPage() { return page; }
    public int getYeshu() { return yeshu; }
    public List<HomeEntity> getHome() { return home; }

    /**
     * Every field is a string, homeid, people and num included, so numeric comparisons need
     * parsing by the caller.
     */
    public static class HomeEntity {
        private String homeid;
        private String type;
        private String passtype;
        private String title;
        private String people;
        private String num;
        private String name;

        public String getHomeid() { return homeid; }
        public String getType() { return type; }
        public String getPasstype() { return passtype; }
        public String getTitle() { return title; }
        public String getPeople() { return people; }
        public String getNum() { return num; }
        public String getName() { return name; }
    }
}
