/*
 * Gson target for the module-card reply: a status, tips and a list of cards, each with id, title
 * and image URL. HomeFragment accepts only status "1" and matches card ids against the stored
 * module id.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of mokuai.php (module cards). */
public class MokuaiBean {
    private String status;
    private String tips;
    private List<MokuaiEntity> mokuai;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public List<MokuaiEntity> getMokuai() { return mokuai; }

    public static class MokuaiEntity {
        private String id;
        private String title;
        private String img;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getImg() { return img; }
    }
}
