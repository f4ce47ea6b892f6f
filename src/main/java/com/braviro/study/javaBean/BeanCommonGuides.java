/*
 * Models a guides reply. Its DataBean combines a list of guide entries with three lookup groups,
 * gradeMap, immap and yearmap, and each group wraps lists of small value items. Several nested
 * classes share the names FlagBean and DataBeanX but are distinct types, so a reference must name
 * the enclosing class, for example GradeMap.FlagBean.DataBeanX versus YearMap.FlagBean.DataBeanX.
 * Unset fields and lists stay null or 0.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanCommonGuides {

    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<GradeGuidesBean> gradeGuides;
        private GradeMap gradeMap;
        private Immap immap;
        /**
         * The fields immap and yearmap are spelled in lower case, unlike gradeMap, and their
         * getters follow each field's own spelling.
         */
        private YearMap yearmap;

        public List<GradeGuidesBean> getGradeGuides() {
            return gradeGuides;
        }

        public GradeMap getGradeMap() {
            return gradeMap;
        }

        public Immap getImmap() {
            return immap;
        }

        public YearMap getYearmap() {
            return yearmap;
        }

        public static class GradeGuidesBean {

            private int browseCount;
            /**
             * browseCount is an int and createDateUnix is a long, and neither is converted here.
             */
            private long createDateUnix;
            private String subTitle;
            private String title;

            public int getBrowseCount() {
                return browseCount;
            }

            public long getCreateDateUnix() {
                return createDateUnix;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Holds two lists: desc items carry only a name, and flag items carry a long readOnly and
         * an int value.
         */
        public static class GradeMap {

            private DescBean desc;
            private FlagBean flag;

            public DescBean getDesc() {
                return desc;
            }

            public FlagBean getFlag() {
                return flag;
            }

            public static class DescBean {

                private List<DataBeanX> data;

                public List<DataBeanX> getData() {
                    return data;
                }

                public static class DataBeanX {

                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }

            public static class FlagBean {

                private List<DataBeanX> data;

                public List<DataBeanX> getData() {
                    return data;
                }

                public static class DataBeanX {

                    /**
                     * readOnly is a long here but a String in YearMap.FlagBean.DataBeanX, so the
                     * same-named fields cannot be read through one type.
                     */
                    private long readOnly;
                    private int value;

                    public long getReadOnly() {
                        return readOnly;
                    }

                    public int getValue() {
                        return value;
                    }
                }
            }
        }

        /**
         * Holds only a flag list whose items each carry just an int value.
         */
        public static class Immap {

            private FlagBean flag;

            public FlagBean getFlag() {
                return flag;
            }

            public static class FlagBean {

                private List<DataBeanX> data;

                public List<DataBeanX> getData() {
                    return data;
                }

                public static class DataBeanX {

                    private int value;

                    public int getValue() {
                        return value;
                    }
                }
            }
        }

        /**
         * Unlike the other two groups, each flag item here carries a name, a String readOnly and
         * an int value together.
         */
        public static class YearMap {

            private FlagBean flag;

            public FlagBean getFlag() {
                return flag;
            }

            public static class FlagBean {

                private List<DataBeanX> data;

                public List<DataBeanX> getData() {
                    return data;
                }

                public static class DataBeanX {

                    private String name;
                    private String readOnly;
                    private int value;

                    public String getName() {
                        return name;
                    }

                    public String getReadOnly() {
                        return readOnly;
                    }

                    public int getValue() {
                        return value;
                    }
                }
            }
        }
    }
}
