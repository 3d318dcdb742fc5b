package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of points.php: the points balance and one page of its history, newest first. */
public class PointsBean {
    public String status;
    public String tips;
    public String fen;
    public int page;
    public int yeshu;
    public List<LogEntity> list;

    public static class LogEntity {
        public String title;
        public String fen;
        public String time;
    }
}
