/*
 * User level response nested three deep: a status, then a DataBeanX whose data is a single object,
 * not a list. That object has its own status, points, available points, remaining points and the
 * current and next level. The current level carries an end count, a level string, a level image
 * URL and a name; the next level has a level string and a description.
 */
package com.braviro.study.javaBean;

public class UserLevelBean {

    private int status;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            /**
             * Separate from the outer status and parsed independently of it, so a caller checking
             * success has to pick which one it reads.
             */
            private int status;
            private int avaPoint;
            private NextLevelBean nextLevel;
            private NowLevelBean nowLevel;
            private int point;
            /**
             * Stored as given; nothing here computes remainPoint from point and the current
             * level's endCount.
             */
            private int remainPoint;

            public int getStatus() {
                return status;
            }

            public int getAvaPoint() {
                return avaPoint;
            }

            public NextLevelBean getNextLevel() {
                return nextLevel;
            }

            public NowLevelBean getNowLevel() {
                return nowLevel;
            }

            public int getPoint() {
                return point;
            }

            public int getRemainPoint() {
                return remainPoint;
            }

            public static class NextLevelBean {

                private String level;
                private String levelDesc;

                public String getLevel() {
                    return level;
                }

                public String getLevelDesc() {
                    return levelDesc;
                }
            }

            public static class NowLevelBean {

                private int endCount;
                private String level;
                private String levelUrl;
                private String name;

                public int getEndCount() {
                    return endCount;
                }

                public String getLevel() {
                    return level;
                }

                public String getLevelUrl() {
                    return levelUrl;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
