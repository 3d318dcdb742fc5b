/*
 * Gson target for a question category tree three levels deep. Each level holds an id and a title,
 * and the first two levels also hold a list of the next. Any missing list stays null.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of shitifl.php (three-level question categories). */
public class ShitiflBean {
    private String status;
    private String tips;
    private List<YijiEntity> yiji;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public List<YijiEntity> getYiji() { return yiji; }

    public static class YijiEntity {
        private String id;
        private String title;
        private List<ErjiEntity> erji;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public List<ErjiEntity> getErji() { return erji; }

        /**
         * Second level; its sanji list is null when the key is absent, so walking the tree needs
         * null checks at each level.
         */
        public static class ErjiEntity {
            private String id;
            private String title;
            private List<SanjiEntity> sanji;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public List<SanjiEntity> getSanji() { return sanji; }

            /**
             * Leaf level, with no child list.
             */
            public static class SanjiEntity {
                private String id;
                private String title;

                public String getId() { return id; }
                public String getTitle() { return title; }
            }
        }
    }
}
