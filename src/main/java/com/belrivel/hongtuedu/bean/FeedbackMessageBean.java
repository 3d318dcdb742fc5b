/*
 * Reply of center_message.php with an lx list; each LxEntity is an lxid and a title, both strings,
 * and the list stays null if the key is absent.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of center_message.php. */
public class FeedbackMessageBean {
    private String status;
    private String tips;
    private List<LxEntity> lx;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public List<LxEntity> getLx() { return lx; }

    public static class LxEntity {
        private String lxid;
        private String title;

        public String getLxid() { return lxid; }
        public String getTitle() { return title; }
    }
}
