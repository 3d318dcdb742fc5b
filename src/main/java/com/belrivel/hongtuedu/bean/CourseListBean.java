/*
 * Shared by two endpoints, so any field added here must suit both replies. Each KechengEntity row
 * carries kcid, title, keshi, price and endtime strings and a teacher list of name/img pairs.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of kecheng.php and center_mykecheng.php (paged courses). */
public class CourseListBean {
    private String status;
    private String tips;
    private int page;
    private int yeshu;
    private List<KechengEntity> kecheng;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public int getPage() { return page; }
    public int getYeshu() { return yeshu; }
    public List<KechengEntity> getKecheng() { return kecheng; }

    /**
     * This type is distinct from IndexBean.KechengEntity and CourseDetailBean.KechengEntity
     * despite the shared simple name, so imports must pick the right one. MokaoBean reuses this
     * one.
     */
    public static class KechengEntity {
        private String kcid;
        private String title;
        private String keshi;
        private String price;
        private String endtime;
        private List<TeacherEntity> teacher;

        public String getKcid() { return kcid; }
        public String getTitle() { return title; }
        public String getKeshi() { return keshi; }
        public String getPrice() { return price; }
        public String getEndtime() { return endtime; }
        public List<TeacherEntity> getTeacher() { return teacher; }

        public static class TeacherEntity {
            private String name;
            private String img;

            public String getName() { return name; }
            public String getImg() { return img; }
        }
    }
}
