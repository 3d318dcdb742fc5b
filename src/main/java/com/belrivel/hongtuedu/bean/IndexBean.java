/*
 * Home page reply grouping several content blocks: banner, news, kecheng, face, logo and book
 * lists, plus one mokao object. Each row type is a small holder of strings. BookEntity is reused
 * by BookListBean, so changes to it affect the book list too. NewsEntity and KechengEntity have
 * setters and can be filled or changed on the client; the other row types are read-only.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of index.php (module home page). */
public class IndexBean {
    private String status;
    private String tips;
    private List<BannerEntity> banner;
    private List<NewsEntity> news;
    /**
     * mokao is a single object, not a list, so this reply holds at most one mokao block, and it is
     * null when absent.
     */
    private MokaoEntity mokao;
    private List<KechengEntity> kecheng;
    private List<FaceEntity> face;
    private List<LogoEntity> logo;
    private List<BookEntity> book;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public List<BannerEntity> getBanner() { return banner; }
    public List<NewsEntity> getNews() { return news; }
    public MokaoEntity getMokao() { return mokao; }
    public List<KechengEntity> getKecheng() { return kecheng; }
    public List<FaceEntity> getFace() { return face; }
    public List<LogoEntity> getLogo() { return logo; }
    public List<BookEntity> getBook() { return book; }

    /**
     * type, rid and img are all strings; this class stores type without interpreting it.
     */
    public static class BannerEntity {
        private String type;
        private String rid;
        private String img;

        public String getType() { return type; }
        public String getRid() { return rid; }
        public String getImg() { return img; }
    }

    /**
     * Has setters for both fields but a getter only for title, so newsid can be written but not
     * read back through this class.
     */
    public static class NewsEntity {
        private String newsid;
        private String title;

        public void setNewsid(String newsid) { this.newsid = newsid; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
    }

    /**
     * stime is a string; parse it before comparing times.
     */
    public static class MokaoEntity {
        private String mokaoid;
        private String title;
        private String stime;
        private String mokaopic;

        public String getMokaoid() { return mokaoid; }
        public String getTitle() { return title; }
        public String getStime() { return stime; }
        public String getMokaopic() { return mokaopic; }
    }

    /**
     * Not CourseListBean.KechengEntity: here a row is only a kechengid and an img, both settable.
     */
    public static class KechengEntity {
        private String kechengid;
        private String img;

        public String getKechengid() { return kechengid; }
        public void setKechengid(String kechengid) { this.kechengid = kechengid; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
    }

    /**
     * FaceEntity and LogoEntity are read-only pairs of strings with no ids beyond faceid.
     */
    public static class FaceEntity {
        private String faceid;
        private String img;

        public String getFaceid() { return faceid; }
        public String getImg() { return img; }
    }

    public static class LogoEntity {
        private String img;
        private String title;

        public String getImg() { return img; }
        public String getTitle() { return title; }
    }

    /**
     * Also the row type of BookListBean.book. Its fields match BookXqBean except for bookid and
     * the status/tips pair.
     */
    public static class BookEntity {
        private String bookid;
        private String img;
        private String title;
        private String price;
        private String buynum;
        private String shareurl;
        private String nr;
        private String mulu;

        public String getBookid() { return bookid; }
        public String getImg() { return img; }
        public String getTitle() { return title; }
        public String getPrice() { return price; }
        public String getBuynum() { return buynum; }
        public String getShareurl() { return shareurl; }
        public String getNr() { return nr; }
        public String getMulu() { return mulu; }
    }
}
