/*
 * Gson target for a PK room's state: one fxx entry and a cxx list of the same type, plus people
 * and title strings.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of pk_home.php (room state). */
public class PkHomeBean {
    private String status;
    private String tips;
    private FxxEntity fxx;
    private List<FxxEntity> cxx;
    private String people;
    private String title;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public FxxEntity getFxx() { return fxx; }
    public List<FxxEntity> getCxx() { return cxx; }
    public String getPeople() { return people; }
    public String getTitle() { return title; }

    /**
     * Serves both the single fxx entry and every cxx entry. setName is its one setter, so the name
     * can be changed after parsing.
     */
    public static class FxxEntity {
        private String uid;
        private String name;
        private String img;

        public String getUid() { return uid; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getImg() { return img; }
    }
}
