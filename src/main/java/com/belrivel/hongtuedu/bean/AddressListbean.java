/*
 * Holds one page of an address list reply: page and yeshu give the paging position, and dizhi
 * carries the entries. Each entry also has a select flag that can be changed after decoding.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of center_dizhi.php (paged address list). */
public class AddressListbean {
    private String status;
    private String tips;
    private int page;
    private int yeshu;
    /**
     * Stays null unless the reply supplies dizhi, so check it before iterating.
     */
    private List<DizhiEntity> dizhi;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public int getPage() { return page; }
    public int getYeshu() { return yeshu; }
    public List<DizhiEntity> getDizhi() { return dizhi; }

    public static class DizhiEntity {
        private String dzid;
        private String name;
        private String phone;
        private String sheng;
        private String shi;
        private String xian;
        private String dizhi;
        private String moren;
        /**
         * select is the only field here with a setter, so it can be changed after decoding; it
         * starts false unless the reply sets it.
         */
        private boolean select;

        public String getDzid() { return dzid; }
        public String getName() { return name; }
        public String getPhone() { return phone; }
        public String getSheng() { return sheng; }
        public String getShi() { return shi; }
        public String getXian() { return xian; }
        public String getDizhi() { return dizhi; }
        public String getMoren() { return moren; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }
}
