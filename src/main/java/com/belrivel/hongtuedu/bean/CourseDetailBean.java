/*
 * Course detail reply: top-level status, tips, type, qq and shareurl wrap a KechengEntity. That
 * entity holds the course's own strings plus two ArrayLists, kcbiao rows and teacher rows. Both
 * row types implement Serializable but KechengEntity does not, so a row or a list of rows can be
 * serialized on its own, while the whole entity cannot.
 */
package com.belrivel.hongtuedu.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** Reply of kechengxq.php. */
public class CourseDetailBean {
    private String status;
    private String tips;
    /**
     * type appears at three levels: here on the reply, inside KechengEntity and inside each
     * KcbiaoEntity. They are separate fields and are decoded independently.
     */
    private String type;
    private String qq;
    private String shareurl;
    private KechengEntity kecheng;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public String getType() { return type; }
    public String getQq() { return qq; }
    public String getShareurl() { return shareurl; }
    public KechengEntity getKecheng() { return kecheng; }

    public static class KechengEntity {
        private String title;
        private String price;
        private String endtime;
        private String keshi;
        private String buynum;
        private String nr;
        private String aclass;
        private String type;
        private String number;
        /**
         * Declared as ArrayList rather than List, so callers receive a concrete type that is
         * itself Serializable along with its rows.
         */
        private ArrayList<KcbiaoEntity> kcbiao;
        private ArrayList<TeacherEntity> teacher;

        public String getTitle() { return title; }
        public String getPrice() { return price; }
        public String getEndtime() { return endtime; }
        public String getKeshi() { return keshi; }
        public String getBuynum() { return buynum; }
        public String getNr() { return nr; }
        public String getAclass() { return aclass; }
        public String getType() { return type; }
        public String getNumber() { return number; }
        public ArrayList<KcbiaoEntity> getKcbiao() { return kcbiao; }
        public ArrayList<TeacherEntity> getTeacher() { return teacher; }

        /**
         * Serializable without a serialVersionUID, so the JVM computes one from the class shape;
         * adding or removing a field changes it, and previously serialized rows then fail to read
         * back.
         */
        public static class KcbiaoEntity implements Serializable {
            private String kcbiaoid;
            /**
             * course_id keeps the underscore of its JSON key, and its getter getCourse_id follows
             * that spelling.
             */
            private String course_id;
            private String title;
            private String time;
            private String setime;
            private String type;

            public String getKcbiaoid() { return kcbiaoid; }
            public String getCourse_id() { return course_id; }
            public String getTitle() { return title; }
            public String getTime() { return time; }
            public String getSetime() { return setime; }
            public String getType() { return type; }
        }

        /**
         * Same rule as KcbiaoEntity: no declared serialVersionUID, so field changes break reading
         * earlier serialized copies.
         */
        public static class TeacherEntity implements Serializable {
            private String name;
            private String content;
            private String img;

            public String getName() { return name; }
            public String getContent() { return content; }
            public String getImg() { return img; }
        }
    }
}
