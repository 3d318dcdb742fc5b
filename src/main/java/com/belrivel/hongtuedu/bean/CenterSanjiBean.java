/*
 * Three-level area tree: each SjldEntity holds its shi list, each ShiEntity holds its xian list,
 * and every level has an id and a name. The nesting mirrors the JSON, so reaching one XianEntity
 * takes an index into sjld, then shi, then xian.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of center_sanji.php (province/city/county tree). */
public class CenterSanjiBean {
    private String status;
    private String tips;
    private List<SjldEntity> sjld;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public List<SjldEntity> getSjld() { return sjld; }

    /**
     * Each level's child list may be null when the reply omits it, so walk the tree with null
     * checks at every step.
     */
    public static class SjldEntity {
        private String id;
        private String name;
        private List<ShiEntity> shi;

        public String getId() { return id; }
        public String getName() { return name; }
        public List<ShiEntity> getShi() { return shi; }

        public static class ShiEntity {
            private String id;
            private String name;
            private List<XianEntity> xian;

            public String getId() { return id; }
            public String getName() { return name; }
            public List<XianEntity> getXian() { return xian; }

            /**
             * The leaf level: it has only id and name and no child list.
             */
            public static class XianEntity {
                private String id;
                private String name;

                public String getId() { return id; }
                public String getName() { return name; }
            }
        }
    }
}
