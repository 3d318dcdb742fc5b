/*
 * Contest result: summary strings title, stime, fen, exceed, topfen and average, plus two row
 * lists. list holds title/num/fen rows and diagram holds fen/num pairs. Every number stays a
 * string until the caller parses it.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of mokao_jieguo.php; ListEntity is also AllResultBean's per-category row. */
public class MokaoJieguoBean {
    private String status;
    private String tips;
    private String title;
    private String stime;
    private String fen;
    private String exceed;
    /**
     * topfen and average are strings like fen, so comparing them as text misorders values, e.g.
     * "9" sorts after "10".
     */
    private String topfen;
    private String average;
    private List<ListEntity> list;
    /**
     * Each row keeps its values as text, e.g. a row with fen "60" and num "12" stays as two
     * strings until parsed; the list is null if absent.
     */
    private List<DiagramEntity> diagram;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public String getTitle() { return title; }
    public String getStime() { return stime; }
    public String getFen() { return fen; }
    public String getExceed() { return exceed; }
    public String getTopfen() { return topfen; }
    public String getAverage() { return average; }
    public List<ListEntity> getList() { return list; }
    public List<DiagramEntity> getDiagram() { return diagram; }

    public static class ListEntity {
        private String title;
        private String num;
        private String fen;

        public String getTitle() { return title; }
        public String getNum() { return num; }
        public String getFen() { return fen; }
    }

    public static class DiagramEntity {
        private String fen;
        private String num;

        public String getFen() { return fen; }
        public String getNum() { return num; }
    }
}
