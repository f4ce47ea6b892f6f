/*
 * Mutable data holders describe a user response: an outer envelope with an int code, a message and
 * one DataBean payload. DataBean carries the user's account, coin and progress values, one
 * TSTStringsBean of named text entries and a List of VehiclesBean. Every type only stores and
 * returns what its setters receive, with no validation, conversion or copying. References stay
 * null and ints stay 0 until set, so a reader must go from getData to getTSTStrings or getVehicles
 * checking for null at each step.
 */
package com.braviro.study.javaBean;

import java.util.List;

/**
 * Declares no constructor, so the implicit no-argument one leaves code at 0 and msg and data at
 * null.
 */
public class UserBean {

    /**
     * No constant or method here defines which code values mean success. An unset code and a code
     * explicitly set to 0 look the same.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs, so getData().getName() throws NullPointerException on an envelope
     * whose payload was never set.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested payload class. It needs no UserBean instance, and the same DataBean object may
     * be attached to more than one envelope because setData stores the reference.
     */
    public static class DataBean {

        /**
         * AccessToken is kept as a plain String and returned unchanged by its getter, with no
         * expiry or format handling here.
         */
        private String AccessToken;
        /**
         * Enabled, FVEnable, UserType, IsAuthenticated and Status are ints, so any value can be
         * stored. Code reading them should compare against explicit values rather than assume only
         * 0 and 1 occur.
         */
        private int Enabled;
        private int FVEnable;
        private int UserType;
        private int IsAuthenticated;
        private int Status;
        /**
         * IndustryCategoryIDs and IndustryCategoryNames are typed Object. They accept any value,
         * and readers must check the runtime type before casting.
         */
        private Object IndustryCategoryIDs;
        private Object IndustryCategoryNames;
        private String Name;
        /**
         * CoinsTotal and CoinsRemain are set separately, and nothing checks that CoinsRemain stays
         * at or below CoinsTotal or above zero.
         */
        private int CoinsTotal;
        private int CoinsRemain;
        private String Avatar;
        /**
         * Phone and IDCard are Strings stored as given. No formatting, trimming or masking happens
         * in this class.
         */
        private String Phone;
        private String IDCard;
        /**
         * IDCardUrl is typed Object, unlike the String fields around it, so a caller cannot assume
         * it holds a String.
         */
        private Object IDCardUrl;
        private String CompanyName;
        private int IsMandatoryUpdate;
        private int OnlineLearnProgress;
        private int OnsiteLearnProgress;
        /**
         * MonthRanking is a String, not an int, so ordering users by it as text puts "10" before
         * "9".
         */
        private String MonthRanking;
        /**
         * The two tick fields differ in type: OnlineLearnProgressTick is a String while
         * OnsiteLearnProgressTick is an int. Code that handles both must treat them differently,
         * and changing one type changes its accessor signatures.
         */
        private String OnlineLearnProgressTick;
        private int OnsiteLearnProgressTick;
        /**
         * Null until setTSTStrings runs. Every entry inside the nested bean also starts null.
         */
        private TSTStringsBean TSTStrings;
        /**
         * Declared after the other fields, while its getter and setter come first in the class.
         * Position in the source does not affect behaviour.
         */
        private int TraineeID;

        public int getTraineeID() {
            return TraineeID;
        }

        /**
         * The parameter is lower-case traineeID, so the bare assignment reaches the field
         * TraineeID because Java names are case-sensitive. Renaming the parameter to TraineeID
         * would make the line assign the parameter to itself and leave the field unchanged.
         */
        public void setTraineeID(int traineeID) {
            TraineeID = traineeID;
        }

        public String getAccessToken() {
            return AccessToken;
        }

        public void setAccessToken(String AccessToken) {
            this.AccessToken = AccessToken;
        }

        public int getEnabled() {
            return Enabled;
        }

        public void setEnabled(int Enabled) {
            this.Enabled = Enabled;
        }

        public int getFVEnable() {
            return FVEnable;
        }

        public void setFVEnable(int FVEnable) {
            this.FVEnable = FVEnable;
        }

        public int getUserType() {
            return UserType;
        }

        public void setUserType(int UserType) {
            this.UserType = UserType;
        }

        public int getIsAuthenticated() {
            return IsAuthenticated;
        }

        public void setIsAuthenticated(int IsAuthenticated) {
            this.IsAuthenticated = IsAuthenticated;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public Object getIndustryCategoryIDs() {
            return IndustryCategoryIDs;
        }

        public void setIndustryCategoryIDs(Object IndustryCategoryIDs) {
            this.IndustryCategoryIDs = IndustryCategoryIDs;
        }

        public Object getIndustryCategoryNames() {
            return IndustryCategoryNames;
        }

        public void setIndustryCategoryNames(Object IndustryCategoryNames) {
            this.IndustryCategoryNames = IndustryCategoryNames;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getCoinsTotal() {
            return CoinsTotal;
        }

        public void setCoinsTotal(int CoinsTotal) {
            this.CoinsTotal = CoinsTotal;
        }

        public int getCoinsRemain() {
            return CoinsRemain;
        }

        public void setCoinsRemain(int CoinsRemain) {
            this.CoinsRemain = CoinsRemain;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getIDCard() {
            return IDCard;
        }

        public void setIDCard(String IDCard) {
            this.IDCard = IDCard;
        }

        public Object getIDCardUrl() {
            return IDCardUrl;
        }

        public void setIDCardUrl(Object IDCardUrl) {
            this.IDCardUrl = IDCardUrl;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public int getIsMandatoryUpdate() {
            return IsMandatoryUpdate;
        }

        public void setIsMandatoryUpdate(int IsMandatoryUpdate) {
            this.IsMandatoryUpdate = IsMandatoryUpdate;
        }

        public int getOnlineLearnProgress() {
            return OnlineLearnProgress;
        }

        public void setOnlineLearnProgress(int OnlineLearnProgress) {
            this.OnlineLearnProgress = OnlineLearnProgress;
        }

        public int getOnsiteLearnProgress() {
            return OnsiteLearnProgress;
        }

        public void setOnsiteLearnProgress(int OnsiteLearnProgress) {
            this.OnsiteLearnProgress = OnsiteLearnProgress;
        }

        public String getMonthRanking() {
            return MonthRanking;
        }

        public void setMonthRanking(String MonthRanking) {
            this.MonthRanking = MonthRanking;
        }

        public TSTStringsBean getTSTStrings() {
            return TSTStrings;
        }

        public void setTSTStrings(TSTStringsBean TSTStrings) {
            this.TSTStrings = TSTStrings;
        }

        /**
         * A field declared among the methods is still an instance field, initialised to null
         * before any constructor body runs. It holds the caller's List reference once set, with no
         * copy made.
         */
        private List<VehiclesBean> Vehicles;
        public List<VehiclesBean> getVehicles() {
            return Vehicles;
        }

        /**
         * Same case-only parameter pattern as setTraineeID. The parameter must keep a name
         * different from Vehicles for the bare assignment to reach the field.
         */
        public void setVehicles(List<VehiclesBean> vehicles) {
            Vehicles = vehicles;
        }

        public String getOnlineLearnProgressTick() {
            return OnlineLearnProgressTick;
        }

        /**
         * Same case-only naming as setTraineeID, and the same rule applies to this setter and to
         * setOnsiteLearnProgressTick below.
         */
        public void setOnlineLearnProgressTick(String onlineLearnProgressTick) {
            OnlineLearnProgressTick = onlineLearnProgressTick;
        }

        public int getOnsiteLearnProgressTick() {
            return OnsiteLearnProgressTick;
        }

        public void setOnsiteLearnProgressTick(int onsiteLearnProgressTick) {
            OnsiteLearnProgressTick = onsiteLearnProgressTick;
        }

        /**
         * Holds forty independent String entries in six prefixed groups: es2019, mine, study, tp,
         * vd and index. study_s5 through study_s14 are declared after index_s1, not beside
         * study_s1 through study_s4, and their accessors follow the same order. Nothing here gives
         * them defaults, so an unset entry reads as null.
         */
        public static class TSTStringsBean {

            private String es2019_s1;
            private String es2019_s2;
            private String es2019_s3;
            private String es2019_s4;
            private String es2019_s5;
            private String es2019_s6;
            private String mine_s1;
            private String mine_s2;
            private String mine_s3;
            private String mine_s4;
            private String mine_s5;
            private String mine_s6;
            private String study_s1;
            private String study_s2;
            private String study_s3;
            private String study_s4;
            private String tp_s1;
            private String tp_s2;
            private String tp_s3;
            private String tp_s4;
            private String tp_s5;
            private String tp_s6;
            private String tp_s7;
            private String tp_s8;
            private String tp_s9;
            private String tp_s10;
            private String tp_s11;
            private String vd_s1;
            private String vd_s2;
            private String index_s1;
            private String study_s5;
            private String study_s6;
            private String study_s7;
            private String study_s8;
            private String study_s9;
            private String study_s10;
            private String study_s11;
            private String study_s12;
            private String study_s13;
            private String study_s14;

            /**
             * Getters capitalise only the first letter, for example getEs2019_s1. Under the
             * JavaBeans decapitalize rule this maps back to the property name es2019_s1, which
             * matches the field name.
             */
            public String getEs2019_s1() {
                return es2019_s1;
            }

            public void setEs2019_s1(String es2019_s1) {
                this.es2019_s1 = es2019_s1;
            }

            public String getEs2019_s2() {
                return es2019_s2;
            }

            public void setEs2019_s2(String es2019_s2) {
                this.es2019_s2 = es2019_s2;
            }

            public String getEs2019_s3() {
                return es2019_s3;
            }

            public void setEs2019_s3(String es2019_s3) {
                this.es2019_s3 = es2019_s3;
            }

            public String getEs2019_s4() {
                return es2019_s4;
            }

            public void setEs2019_s4(String es2019_s4) {
                this.es2019_s4 = es2019_s4;
            }

            public String getEs2019_s5() {
                return es2019_s5;
            }

            public void setEs2019_s5(String es2019_s5) {
                this.es2019_s5 = es2019_s5;
            }

            public String getEs2019_s6() {
                return es2019_s6;
            }

            public void setEs2019_s6(String es2019_s6) {
                this.es2019_s6 = es2019_s6;
            }

            public String getMine_s1() {
                return mine_s1;
            }

            public void setMine_s1(String mine_s1) {
                this.mine_s1 = mine_s1;
            }

            public String getMine_s2() {
                return mine_s2;
            }

            public void setMine_s2(String mine_s2) {
                this.mine_s2 = mine_s2;
            }

            public String getMine_s3() {
                return mine_s3;
            }

            public void setMine_s3(String mine_s3) {
                this.mine_s3 = mine_s3;
            }

            public String getMine_s4() {
                return mine_s4;
            }

            public void setMine_s4(String mine_s4) {
                this.mine_s4 = mine_s4;
            }

            public String getMine_s5() {
                return mine_s5;
            }

            public void setMine_s5(String mine_s5) {
                this.mine_s5 = mine_s5;
            }

            public String getMine_s6() {
                return mine_s6;
            }

            public void setMine_s6(String mine_s6) {
                this.mine_s6 = mine_s6;
            }

            public String getStudy_s1() {
                return study_s1;
            }

            public void setStudy_s1(String study_s1) {
                this.study_s1 = study_s1;
            }

            public String getStudy_s2() {
                return study_s2;
            }

            public void setStudy_s2(String study_s2) {
                this.study_s2 = study_s2;
            }

            public String getStudy_s3() {
                return study_s3;
            }

            public void setStudy_s3(String study_s3) {
                this.study_s3 = study_s3;
            }

            public String getStudy_s4() {
                return study_s4;
            }

            public void setStudy_s4(String study_s4) {
                this.study_s4 = study_s4;
            }

            public String getTp_s1() {
                return tp_s1;
            }

            public void setTp_s1(String tp_s1) {
                this.tp_s1 = tp_s1;
            }

            public String getTp_s2() {
                return tp_s2;
            }

            public void setTp_s2(String tp_s2) {
                this.tp_s2 = tp_s2;
            }

            public String getTp_s3() {
                return tp_s3;
            }

            public void setTp_s3(String tp_s3) {
                this.tp_s3 = tp_s3;
            }

            public String getTp_s4() {
                return tp_s4;
            }

            public void setTp_s4(String tp_s4) {
                this.tp_s4 = tp_s4;
            }

            public String getTp_s5() {
                return tp_s5;
            }

            public void setTp_s5(String tp_s5) {
                this.tp_s5 = tp_s5;
            }

            public String getTp_s6() {
                return tp_s6;
            }

            public void setTp_s6(String tp_s6) {
                this.tp_s6 = tp_s6;
            }

            public String getTp_s7() {
                return tp_s7;
            }

            public void setTp_s7(String tp_s7) {
                this.tp_s7 = tp_s7;
            }

            public String getTp_s8() {
                return tp_s8;
            }

            public void setTp_s8(String tp_s8) {
                this.tp_s8 = tp_s8;
            }

            public String getTp_s9() {
                return tp_s9;
            }

            public void setTp_s9(String tp_s9) {
                this.tp_s9 = tp_s9;
            }

            public String getTp_s10() {
                return tp_s10;
            }

            public void setTp_s10(String tp_s10) {
                this.tp_s10 = tp_s10;
            }

            public String getTp_s11() {
                return tp_s11;
            }

            public void setTp_s11(String tp_s11) {
                this.tp_s11 = tp_s11;
            }

            public String getVd_s1() {
                return vd_s1;
            }

            public void setVd_s1(String vd_s1) {
                this.vd_s1 = vd_s1;
            }

            public String getVd_s2() {
                return vd_s2;
            }

            public void setVd_s2(String vd_s2) {
                this.vd_s2 = vd_s2;
            }

            public String getIndex_s1() {
                return index_s1;
            }

            public void setIndex_s1(String index_s1) {
                this.index_s1 = index_s1;
            }

            public String getStudy_s5() {
                return study_s5;
            }

            public void setStudy_s5(String study_s5) {
                this.study_s5 = study_s5;
            }

            public String getStudy_s6() {
                return study_s6;
            }

            public void setStudy_s6(String study_s6) {
                this.study_s6 = study_s6;
            }

            public String getStudy_s7() {
                return study_s7;
            }

            public void setStudy_s7(String study_s7) {
                this.study_s7 = study_s7;
            }

            public String getStudy_s8() {
                return study_s8;
            }

            public void setStudy_s8(String study_s8) {
                this.study_s8 = study_s8;
            }

            public String getStudy_s9() {
                return study_s9;
            }

            public void setStudy_s9(String study_s9) {
                this.study_s9 = study_s9;
            }

            public String getStudy_s10() {
                return study_s10;
            }

            public void setStudy_s10(String study_s10) {
                this.study_s10 = study_s10;
            }

            public String getStudy_s11() {
                return study_s11;
            }

            public void setStudy_s11(String study_s11) {
                this.study_s11 = study_s11;
            }

            public String getStudy_s12() {
                return study_s12;
            }

            public void setStudy_s12(String study_s12) {
                this.study_s12 = study_s12;
            }

            public String getStudy_s13() {
                return study_s13;
            }

            public void setStudy_s13(String study_s13) {
                this.study_s13 = study_s13;
            }

            public String getStudy_s14() {
                return study_s14;
            }

            public void setStudy_s14(String study_s14) {
                this.study_s14 = study_s14;
            }
        }

        /**
         * Static nested element type of the Vehicles list. Each element is set independently, and
         * nothing checks the list for duplicate plate numbers.
         */
        public static class VehiclesBean{

            /**
             * PlateNumber and PlateColor are Strings stored as given, with no format check.
             */
            private String PlateNumber;
            private String PlateColor;
            /**
             * Brand, Model and ExpiredTime are typed Object, so they can hold any value or null.
             * ExpiredTime is not parsed or compared against any time here.
             */
            private Object Brand;
            private Object Model;
            private Object ExpiredTime;

            public String getPlateNumber() {
                return PlateNumber;
            }

            public void setPlateNumber(String PlateNumber) {
                this.PlateNumber = PlateNumber;
            }

            public String getPlateColor() {
                return PlateColor;
            }

            public void setPlateColor(String PlateColor) {
                this.PlateColor = PlateColor;
            }

            public Object getBrand() {
                return Brand;
            }

            public void setBrand(Object Brand) {
                this.Brand = Brand;
            }

            public Object getModel() {
                return Model;
            }

            public void setModel(Object Model) {
                this.Model = Model;
            }

            public Object getExpiredTime() {
                return ExpiredTime;
            }

            public void setExpiredTime(Object ExpiredTime) {
                this.ExpiredTime = ExpiredTime;
            }
        }
    }
}
