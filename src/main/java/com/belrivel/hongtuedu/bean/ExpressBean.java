/*
 * Tracking reply: name, postid and img sit at the top, and date wraps a data list of time/context
 * pairs, so the steps are reached through getDate().getData().
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of kuaidi/kuaidi.php. */
public class ExpressBean {
    private String status;
    private String tips;
    private String name;
    private String postid;
    private String img;
    private DateEntity date;

    public String getStatus() { return status; }
    public String getName() { return name; }
    public String getPostid() { return postid; }
    public String getImg() { return img; }
    public DateEntity getDate() { return date; }

    /**
     * date is an object, not a string. Its JSON nests data one level down, so check both date and
     * data for null before reading steps.
     */
    public static class DateEntity {
        private List<DataEntity> data;

        public List<DataEntity> getData() { return data; }

        public static class DataEntity {
            private String time;
            private String context;

            public String getTime() { return time; }
            public String getContext() { return context; }
        }
    }
}
