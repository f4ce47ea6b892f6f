/*
 * Mutable data holders describe one training plan, the special-exam record attached to it and the
 * list of courses it contains. The outer bean holds scalar fields, one nested SpecialExam2019Bean
 * and a List of CoursesBean, and each is reached only through its getter and setter pair. No
 * method computes, checks or converts anything: every value is stored and returned exactly as it
 * was set, and instances are not synchronized. Primitive fields read 0 and reference fields read
 * null until a setter runs, so callers must treat 0 and null as "not set".
 */
package com.braviro.study.javaBean;

import java.util.List;

/**
 * Declares no constructor, so only the implicit no-argument one exists and every field starts at
 * its default. Under the standard JavaBeans decapitalize rule, getName yields a property called
 * "name", while getID and getSTime_Real keep "ID" and "STime_Real", because their first two
 * letters are both upper case. A tool that maps by accessor names therefore sees names that differ
 * from some field names.
 */
public class TrainingPlanBean {

    /**
     * ID and TrainingPlanID are separate fields with separate setters, and nothing here keeps them
     * equal or relates one to the other.
     */
    private int ID;
    private String Name;
    private int Price;
    /**
     * STime and ETime are kept as raw Strings with no parsing. Comparing them as Strings orders
     * them by characters, not by any time value they may hold.
     */
    private String STime;
    private String ETime;
    /**
     * Flag-like values such as IsOnlineLearning and IsRunning are ints, not booleans. Any int,
     * including negatives or 2, can be stored, so readers should compare against an explicit value
     * rather than assume only 0 and 1 occur.
     */
    private int IsOnlineLearning;
    private int IsRunning;
    /**
     * STime_Real and ETime_Real are independent of STime and ETime. No code copies between them or
     * checks that they agree.
     */
    private String STime_Real;
    private String ETime_Real;
    private int TrainingPlanID;
    private int PaymentID;
    /**
     * Price and Coins are plain ints, so they hold no fractional part. Sums that pass
     * Integer.MAX_VALUE, 2147483647, wrap to negative values without any error.
     */
    private int Coins;
    private int LearningCount;
    private int Completion_Courses;
    private int ExaminationCount;
    private int LastExaminationID;
    private int Score;
    /**
     * Course_Total, Course_Completion_Count, Completion and Progress are all stored as given.
     * Nothing derives Completion from the counts, checks that Course_Completion_Count is at most
     * Course_Total, or compares either count with Courses.size().
     */
    private int Course_Total;
    private int Course_Completion_Count;
    private int Completion;
    private String SignInTime;
    private String SignOutTime;
    private int LastCourseID;
    private String ClassRoomID;
    private String ClassRoomName;
    private String AddRemark;
    /**
     * ProhibitCash, ProhibitTraineePayment and GiftsWithCashPayment are int flags with no rule
     * here linking them to one another or to Price.
     */
    private int ProhibitCash;
    private int ProhibitTraineePayment;
    private int GiftsWithCashPayment;
    /**
     * The spelling SaftyManager is carried into getSaftyManager and setSaftyManager and the two
     * sign fields below, so renaming the field alone leaves the accessors, and anything that
     * matches names against them, unchanged.
     */
    private String SaftyManager;
    private String Examiner;
    private String SaftyManagerSignIn;
    private String SaftyManagerSignOut;
    private String ExaminerSignIn;
    private String ExaminerSignOut;
    private int IsTrainee;
    /**
     * Holds the nested SpecialExam2019Bean and stays null until setSpecialExam2019 is called, so
     * callers must check it before reading its fields.
     */
    private SpecialExam2019Bean SpecialExam2019;
    private String CTime;
    private String SDate;
    /**
     * Duration_Real, Progress and PassingScore are ints with no range check. For example, Score is
     * not compared with PassingScore anywhere here.
     */
    private int Duration_Real;
    private int Progress;
    private int PassingScore;
    /**
     * SettingID and TrainingSetting are typed Object, so any value or null is accepted. Readers
     * must test the runtime type with instanceof before casting, or a ClassCastException follows.
     */
    private Object SettingID;
    private Object TrainingSetting;
    /**
     * Null until setCourses runs. An empty list and no list are different states that callers must
     * tell apart.
     */
    private List<CoursesBean> Courses;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int Price) {
        this.Price = Price;
    }

    public String getSTime() {
        return STime;
    }

    public void setSTime(String STime) {
        this.STime = STime;
    }

    public String getETime() {
        return ETime;
    }

    public void setETime(String ETime) {
        this.ETime = ETime;
    }

    public int getIsOnlineLearning() {
        return IsOnlineLearning;
    }

    public void setIsOnlineLearning(int IsOnlineLearning) {
        this.IsOnlineLearning = IsOnlineLearning;
    }

    public int getIsRunning() {
        return IsRunning;
    }

    public void setIsRunning(int IsRunning) {
        this.IsRunning = IsRunning;
    }

    public String getSTime_Real() {
        return STime_Real;
    }

    public void setSTime_Real(String STime_Real) {
        this.STime_Real = STime_Real;
    }

    public String getETime_Real() {
        return ETime_Real;
    }

    public void setETime_Real(String ETime_Real) {
        this.ETime_Real = ETime_Real;
    }

    public int getTrainingPlanID() {
        return TrainingPlanID;
    }

    public void setTrainingPlanID(int TrainingPlanID) {
        this.TrainingPlanID = TrainingPlanID;
    }

    public int getPaymentID() {
        return PaymentID;
    }

    public void setPaymentID(int PaymentID) {
        this.PaymentID = PaymentID;
    }

    public int getCoins() {
        return Coins;
    }

    public void setCoins(int Coins) {
        this.Coins = Coins;
    }

    public int getLearningCount() {
        return LearningCount;
    }

    public void setLearningCount(int LearningCount) {
        this.LearningCount = LearningCount;
    }

    public int getCompletion_Courses() {
        return Completion_Courses;
    }

    public void setCompletion_Courses(int Completion_Courses) {
        this.Completion_Courses = Completion_Courses;
    }

    public int getExaminationCount() {
        return ExaminationCount;
    }

    public void setExaminationCount(int ExaminationCount) {
        this.ExaminationCount = ExaminationCount;
    }

    public int getLastExaminationID() {
        return LastExaminationID;
    }

    public void setLastExaminationID(int LastExaminationID) {
        this.LastExaminationID = LastExaminationID;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }

    public int getCourse_Total() {
        return Course_Total;
    }

    public void setCourse_Total(int Course_Total) {
        this.Course_Total = Course_Total;
    }

    public int getCourse_Completion_Count() {
        return Course_Completion_Count;
    }

    public void setCourse_Completion_Count(int Course_Completion_Count) {
        this.Course_Completion_Count = Course_Completion_Count;
    }

    public int getCompletion() {
        return Completion;
    }

    public void setCompletion(int Completion) {
        this.Completion = Completion;
    }

    public String getSignInTime() {
        return SignInTime;
    }

    public void setSignInTime(String SignInTime) {
        this.SignInTime = SignInTime;
    }

    public String getSignOutTime() {
        return SignOutTime;
    }

    public void setSignOutTime(String SignOutTime) {
        this.SignOutTime = SignOutTime;
    }

    public int getLastCourseID() {
        return LastCourseID;
    }

    public void setLastCourseID(int LastCourseID) {
        this.LastCourseID = LastCourseID;
    }

    public String getClassRoomID() {
        return ClassRoomID;
    }

    public void setClassRoomID(String ClassRoomID) {
        this.ClassRoomID = ClassRoomID;
    }

    public String getClassRoomName() {
        return ClassRoomName;
    }

    public void setClassRoomName(String ClassRoomName) {
        this.ClassRoomName = ClassRoomName;
    }

    public String getAddRemark() {
        return AddRemark;
    }

    public void setAddRemark(String AddRemark) {
        this.AddRemark = AddRemark;
    }

    public int getProhibitCash() {
        return ProhibitCash;
    }

    public void setProhibitCash(int ProhibitCash) {
        this.ProhibitCash = ProhibitCash;
    }

    public int getProhibitTraineePayment() {
        return ProhibitTraineePayment;
    }

    public void setProhibitTraineePayment(int ProhibitTraineePayment) {
        this.ProhibitTraineePayment = ProhibitTraineePayment;
    }

    public int getGiftsWithCashPayment() {
        return GiftsWithCashPayment;
    }

    public void setGiftsWithCashPayment(int GiftsWithCashPayment) {
        this.GiftsWithCashPayment = GiftsWithCashPayment;
    }

    public String getSaftyManager() {
        return SaftyManager;
    }

    public void setSaftyManager(String SaftyManager) {
        this.SaftyManager = SaftyManager;
    }

    public String getExaminer() {
        return Examiner;
    }

    public void setExaminer(String Examiner) {
        this.Examiner = Examiner;
    }

    public String getSaftyManagerSignIn() {
        return SaftyManagerSignIn;
    }

    public void setSaftyManagerSignIn(String SaftyManagerSignIn) {
        this.SaftyManagerSignIn = SaftyManagerSignIn;
    }

    public String getSaftyManagerSignOut() {
        return SaftyManagerSignOut;
    }

    public void setSaftyManagerSignOut(String SaftyManagerSignOut) {
        this.SaftyManagerSignOut = SaftyManagerSignOut;
    }

    public String getExaminerSignIn() {
        return ExaminerSignIn;
    }

    public void setExaminerSignIn(String ExaminerSignIn) {
        this.ExaminerSignIn = ExaminerSignIn;
    }

    public String getExaminerSignOut() {
        return ExaminerSignOut;
    }

    public void setExaminerSignOut(String ExaminerSignOut) {
        this.ExaminerSignOut = ExaminerSignOut;
    }

    public int getIsTrainee() {
        return IsTrainee;
    }

    public void setIsTrainee(int IsTrainee) {
        this.IsTrainee = IsTrainee;
    }

    public SpecialExam2019Bean getSpecialExam2019() {
        return SpecialExam2019;
    }

    public void setSpecialExam2019(SpecialExam2019Bean SpecialExam2019) {
        this.SpecialExam2019 = SpecialExam2019;
    }

    public String getCTime() {
        return CTime;
    }

    public void setCTime(String CTime) {
        this.CTime = CTime;
    }

    public String getSDate() {
        return SDate;
    }

    public void setSDate(String SDate) {
        this.SDate = SDate;
    }

    public int getDuration_Real() {
        return Duration_Real;
    }

    public void setDuration_Real(int Duration_Real) {
        this.Duration_Real = Duration_Real;
    }

    public int getProgress() {
        return Progress;
    }

    public void setProgress(int Progress) {
        this.Progress = Progress;
    }

    public int getPassingScore() {
        return PassingScore;
    }

    public void setPassingScore(int PassingScore) {
        this.PassingScore = PassingScore;
    }

    public Object getSettingID() {
        return SettingID;
    }

    public void setSettingID(Object SettingID) {
        this.SettingID = SettingID;
    }

    public Object getTrainingSetting() {
        return TrainingSetting;
    }

    public void setTrainingSetting(Object TrainingSetting) {
        this.TrainingSetting = TrainingSetting;
    }

    /**
     * Returns the stored List instance itself, so adding or removing elements through the result
     * changes this bean's course list.
     */
    public List<CoursesBean> getCourses() {
        return Courses;
    }

    /**
     * Keeps the caller's List reference without copying it, and null is accepted. Later changes
     * the caller makes to that list show through getCourses.
     */
    public void setCourses(List<CoursesBean> Courses) {
        this.Courses = Courses;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing TrainingPlanBean and can be
     * created and filled on its own.
     */
    public static class SpecialExam2019Bean {

        private int ID;
        private int PID;
        private int OrganizationID;
        private String AuthSTime;
        private String AuthETime;
        private int NumberOfSupexam;
        private int WorkTypeID;
        /**
         * These STime and ETime fields belong only to the nested bean and are unrelated to the
         * outer fields of the same names. AuthSTime and AuthETime are likewise separate Strings.
         */
        private String STime;
        private String ETime;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getPID() {
            return PID;
        }

        public void setPID(int PID) {
            this.PID = PID;
        }

        public int getOrganizationID() {
            return OrganizationID;
        }

        public void setOrganizationID(int OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public String getAuthSTime() {
            return AuthSTime;
        }

        public void setAuthSTime(String AuthSTime) {
            this.AuthSTime = AuthSTime;
        }

        public String getAuthETime() {
            return AuthETime;
        }

        public void setAuthETime(String AuthETime) {
            this.AuthETime = AuthETime;
        }

        public int getNumberOfSupexam() {
            return NumberOfSupexam;
        }

        public void setNumberOfSupexam(int NumberOfSupexam) {
            this.NumberOfSupexam = NumberOfSupexam;
        }

        public int getWorkTypeID() {
            return WorkTypeID;
        }

        public void setWorkTypeID(int WorkTypeID) {
            this.WorkTypeID = WorkTypeID;
        }

        public String getSTime() {
            return STime;
        }

        public void setSTime(String STime) {
            this.STime = STime;
        }

        public String getETime() {
            return ETime;
        }

        public void setETime(String ETime) {
            this.ETime = ETime;
        }
    }

    /**
     * Static nested element type of the Courses list. It can be built without a plan instance and
     * carries no link back to one.
     */
    public static class CoursesBean {

        /**
         * Each course carries its own TrainingPlanID, and nothing checks it against the ID or
         * TrainingPlanID of the bean whose list holds it.
         */
        private int TrainingPlanID;
        private int CourseID;
        /**
         * Per-course Completion and Progress are independent of the plan-level fields of the same
         * names. Nothing adds them up or averages them into the outer bean.
         */
        private int Completion;
        private int Progress;
        private int EnableLearning;
        private int SubjectID;
        private String SubjectName;
        private String CourseName;
        /**
         * MediaDuration is an int with no unit enforced here. MediaUrl is stored as any String,
         * including null or empty, with no format check.
         */
        private int MediaDuration;
        private String MediaUrl;
        private int Resolution;

        public int getTrainingPlanID() {
            return TrainingPlanID;
        }

        public void setTrainingPlanID(int TrainingPlanID) {
            this.TrainingPlanID = TrainingPlanID;
        }

        public int getCourseID() {
            return CourseID;
        }

        public void setCourseID(int CourseID) {
            this.CourseID = CourseID;
        }

        public int getCompletion() {
            return Completion;
        }

        public void setCompletion(int Completion) {
            this.Completion = Completion;
        }

        public int getProgress() {
            return Progress;
        }

        public void setProgress(int Progress) {
            this.Progress = Progress;
        }

        public int getEnableLearning() {
            return EnableLearning;
        }

        public void setEnableLearning(int EnableLearning) {
            this.EnableLearning = EnableLearning;
        }

        public int getSubjectID() {
            return SubjectID;
        }

        public void setSubjectID(int SubjectID) {
            this.SubjectID = SubjectID;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public void setSubjectName(String SubjectName) {
            this.SubjectName = SubjectName;
        }

        public String getCourseName() {
            return CourseName;
        }

        public void setCourseName(String CourseName) {
            this.CourseName = CourseName;
        }

        public int getMediaDuration() {
            return MediaDuration;
        }

        public void setMediaDuration(int MediaDuration) {
            this.MediaDuration = MediaDuration;
        }

        public String getMediaUrl() {
            return MediaUrl;
        }

        public void setMediaUrl(String MediaUrl) {
            this.MediaUrl = MediaUrl;
        }

        public int getResolution() {
            return Resolution;
        }

        public void setResolution(int Resolution) {
            this.Resolution = Resolution;
        }
    }
}
