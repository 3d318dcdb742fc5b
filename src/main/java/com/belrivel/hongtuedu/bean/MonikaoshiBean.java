/*
 * Gson target for a paged paper list. Its entries reuse ZhentiBean.ResultEntity, so changing that
 * class changes this reply too. Absent int keys stay 0 and absent lists stay null.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of monikaoshi.php (paged prediction papers). */
public class MonikaoshiBean {
    private String status;
    private String tips;
    private int page;
    private int yeshu;
    private List<ZhentiBean.ResultEntity> kslb;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public int getPage() { return page; }
    public int getYeshu() { return yeshu; }
    public List<ZhentiBean.ResultEntity> getKslb() { return kslb; }
}
