/*
 * Decodes baokao_xuan.php. Its xuan list reuses ZhentiBean.ProyinceEntity, so that type's fields
 * must match this reply too.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of baokao_xuan.php. */
public class BaokaoXuanBean {
    private String status;
    private String tips;
    private List<ZhentiBean.ProyinceEntity> xuan;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public List<ZhentiBean.ProyinceEntity> getXuan() { return xuan; }
}
