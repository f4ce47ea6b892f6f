/*
 * Holds endpoint path fragments as public static final String constants, loosely grouped by their
 * first segment (user, common, course, practice, word, exam, blind and others). The class has no
 * methods or instance state, so callers read the constants directly. Most values are relative with
 * no leading slash, but some start with a slash and GET_FILE_SUBURL ends with an open fileType=
 * query, so any code that joins them to a base must handle each form. Three pairs of names hold
 * identical strings, so changing a shared path means editing both names.
 */
package com.braviro.study.util;

/**
 * 地址管理类
 */
public class ServiceInterface {
    /**
     * 上传文件
     */
    public static final String GET_FILE_SUBURL = "file/fileUpload?fileType=";

    /**
     * 登陆
     */
    public static final String GET_LOGIN_SUBURL = "user/login";

    /**
     * 获取验证码
     */
    public static final String GET_CODE_SUBURL = "phone/code";

    /**
     * 修改用户信息
     */
    public static final String GET_USER_EDIT_SUBURL = "user/edit";

    /**
     * 个人中心信息
     */
    public static final String GET_USER_INFO_SUBURL = "user/info";

    /**
     * 用户签到
     */
    public static final String GET_USER_SIGN_SUBURL = "user/sign";

    /**
     * 用户签到记录
     */
    public static final String GET_USER_SIGNLOG_SUBURL = "user/signLog";
    /**
     * 用户登陆
     */
    public static final String GET_LOGIN1_SUBURL = "user/login1";

    /**
     * Holds the same string as SAVE_XG_TOKEN further down, so both names reach one path and must
     * be changed together.
     */
    public static final String GET_COMMON_SAVE_TOKEN_SUBURL = "common/save/token";

    /**
     * Plural guides here, while COMMON_GUIDE_TAGS and GET_COMMON_GUIDES_DETAIL_SUBURL use the
     * singular guide, so the three do not share one prefix.
     */
    public static final String GET_COMMON_GUIDES_SUBURL = "common/guides";

    /**
     * 指南标签
     */
    public static final String COMMON_GUIDE_TAGS = "common/guide/tags";

    /**
     * 清除缓存
     */
    public static final String COMMON_CLEAR_CACHE = "common/clear/cache";

    /**
     * 修改收货地址
     */
    public static final String GET_USER_ADDRESS_CHANGE_SUBURL = "user/address/change";

    /**
     * 查询收获地址列表
     */
    public static final String GET_USER_ADDRESSS_SUBURL = "user/addresss";

    /**
     * Despite GUIDES in the name, the value uses the singular guide segment; the value, not the
     * name, decides the path.
     */
    public static final String GET_COMMON_GUIDES_DETAIL_SUBURL = "common/guide/detail";

    /**
     * GET_COMMON_ADVISERS_SAVE_SUBURL below repeats this string and adds /save, written out in
     * full, so renaming this segment means editing both values.
     */
    public static final String GET_COMMON_ADVISERS_SUBURL = "common/advisers";

    public static final String GET_COMMON_ADVISERS_SAVE_SUBURL = "common/advisers/save";

    /**
     * The verb comes before the noun here (add/suggestion), the reverse of advisers/save above, so
     * paths in this class cannot be derived from one pattern.
     */
    public static final String GET_COMMON_ADD_SUGGESTION_SUBURL = "common/add/suggestion";

    /**
     * 发送推送通知
     */
    public static final String GET_PUSH_PUSH_SUBURL = "push/push";

    /**
     * 收藏
     */
    public static final String GET_USER_FAVORITES_CHANGE_SUBURL = "user/favorites/change";

    /**
     * Shares its refresh/result tail with WORD_REFRESH_RESULT; only the leading practice or word
     * segment tells them apart.
     */
    public static final String GET_PRACTICE_REFRESH_RESULT_SUBURL = "practice/refresh/result";

    /**
     * The PRCTICE spelling in this name and its neighbours never appears in the values, which
     * spell practice in full, so search by the value.
     */
    public static final String GET_PRCTICE_RECORD_SAVE_SUBURL = "practice/record/save";

    public static final String GET_PRCTICE_RECORD_INFO_SUBURL = "practice/record/info";

    /**
     * 更新
     */
    public static final String GET_COMMON_VERSION_SUBURL = "common/version";

    /**
     * 获取刷题记录
     */
    public static final String GET_PRCTICE_RECORD_RESULT_SUBURL = "practice/record/result";

    /**
     * 获取题目列表
     */
    public static final String GET_QUESTION_QUESTION_LIST_SUBURL = "question/question/list";

    /**
     * GET_REPORT_REPORTS_WEEK_SUBURL below is this exact string with /week appended.
     */
    public static final String GET_REPORT_REPORTS_SUBURL = "report/reports";

    /**
     * 周报告
     */
    public static final String GET_REPORT_REPORTS_WEEK_SUBURL = "report/reports/week";

    /**
     * 获取错题
     */
    public static final String GET_PRACTICE_RECORD_ERROR_RESULT_SUBURL = "practice/record/error/result";

    /**
     * ali退款
     */
    public static final String GET_ORDER_ALI_REFUND_SUBURL = "order/ali/refund";

    /**
     * 获取专业接口
     */
    public static final String GET_COMMON_APPLY_MAJORS_SUBURL = "common/apply/majors";

    /**
     * The common/apply group has a common/study twin further down with majors and schools tails,
     * so the apply and study segments must not be swapped.
     */
    public static final String GET_COMMON_APPLY_SCHOOLS_SUBURL = "common/apply/schools";

    /**
     * Name and value both carry tress exactly as written; keep them identical when touching
     * either.
     */
    public static final String GET_COMMON_APPLY_TRESS_SUBURL = "common/apply/tress";

    /**
     * Class list and detail are relative, while the later class constants such as /class/save/mess
     * start with a slash.
     */
    public static final String GET_CLASS_LIST_SUBURL = "class/list";

    public static final String GET_CLASS_DETAIL_SUBURL = "class/detail";

    /**
     * The value keeps the camelCase getTeacherByType that the constant name flattens to upper
     * case.
     */
    public static final String GET_USER_GETTEACHERBYTYPE_SUBURL = "user/getTeacherByType";


    public static final String GET_USER_GETTEACINFO_SUBURL = "user/getTeacInfo";

    /**
     * The name reads TSACONLINE while the value is teacOnline; trace requests by the value.
     */
    public static final String GET_USER_TSACONLINE_SUBURL = "user/teacOnline";

    /**
     * 申请体验课程
     **/
    public static final String GET_SAVE_APPLY_SUBURL = "user/applying/save";

    /**
     * 获取题目列表
     */
    public static final String GET_PRACTICE_LIST_SUBURL = "practice/list";

    /**
     * Adds a complete segment between practice and list, unlike the plain practice/list above.
     */
    public static final String GET_PRACTICE_COMPLETE_LIST_SUBURL = "practice/complete/list";

    /**
     * 获取首页信息
     */
    public static final String GET_PRODUCT_RECOMMEND_LIST_SUBURL = "product/recommend/list";
    /**
     * 获取购物车信息
     */
    public static final String GET_PRODUCT_SHOPPING_LIST_SUBURL = "product/shopping/list";

    /**
     * 对购物车进行操作
     */
    public static final String GET_PRODUCT_SHOPPING_CART_CHANGE_SUBURL = "product/shopping/cart/change";

    /**
     * 获取报告统计信息
     */
    public static final String GET_REPORT_STUDY_RESULT_SUBURL = "report/study/result";

    public static final String GET_COMMON_LOOPS_SUBURL = "common/loops";

    public static final String GET_QUESTION_TOPIC_LIST_SUBURL = "question/topic/list";

    /**
     * 创建投诉信息
     */
    public static final String GET_COMMON_COMPLAINT_CREATE_SUBURL = "common/complaint/create";

    /**
     * Order paths (create, createPay, detail, list, getDelivery) are declared in separate places,
     * so search by the order/ prefix to find them all.
     */
    public static final String GET_ORDER_CHANGE_SUBURL = "order/change";

    /**
     * 获取季友列表
     */
    public static final String GET_COMMUNITY_LIST_SUBURL = "community/list";
    /**
     * 保存季友回复信息
     */
    public static final String GET_COMMUNITY_SAVE_REPLY_SUBURL = "community/save/reply";
    /**
     * 发表帖子接口
     */
    public static final String GET_COMMUNITY_SAVE_SUBURL = "community/save";

    /**
     * 获取帖子详情信息
     */
    public static final String GET_COMMUNITY_DETAIL_SUBURL = "community/detail";

    /**
     * The like and excellent changes share community/change, with the changed field as the last
     * segment.
     */
    public static final String GET_COMMUNITY_CHANGE_LIKE_SUBURL = "community/change/like";

    public static final String GET_COMMUNITY_CHANGE_EXCELLENT_SUBURL = "community/change/excellent";

    /**
     * 获取词库列表
     */
    public static final String GET_WORD_PRACTICE_LIST_SUBURL = "word/practice/list";

    /**
     * 获取单词总数
     */
    public static final String GET_WORD_WORDTOTAL_SUBURL = "word/wordTotal";
    /**
     * 获取单词
     */
    public static final String GET_WORD_LIST_SUBURL = "word/list";

    /**
     * 单词收藏
     */
    public static final String GET_WORD_FAVORITES_LIST_SUBURL = "word/favorites/list";

    /**
     * 获取token
     */
    public static final String GET_TOKEN_SUBURL = "user/token";

    /**
     * The doubled course segment is part of the value and must stay as written.
     */
    public static final String GET_COURSE_JOIN_COURSE_SUBURL = "course/join/course";

    /**
     * 添加评论信息
     */
    public static final String GET_COURSE_COMMET_INSERT_SUBURL = "course/comment/insert";

    /**
     * 添加评论信息
     */
    public static final String GET_COURSE_COMMENT_INSERT_SUBURL = "course/comment/insert";

    /**
     * 同意或者拒绝申请
     */
    public static final String GET_CLASS_SAVE_MESS_SUBURL= "/class/save/mess";

    /**
     * 查询消息列表
     */
    public static final String GET_CLASS_MESS_LIST_SUBURL= "/class/mess/list";

    /**
     * Starts with a slash like the other class save, mess and task constants, while
     * GET_CLASS_STU_JOB_RESULT_V1 next to it does not.
     */
    public static final String GET_CLASS_TASK_SAVE_SUBURL= "/class/task/save";

    /**
     * Cannot be built by suffixing GET_CLASS_STU_JOB_RESULT_SUBURL: /class/stu/job/result plus /v1
     * gives /class/stu/job/result/v1, which differs from this value by the leading slash.
     */
    public static final String GET_CLASS_STU_JOB_RESULT_V1= "class/stu/job/result/v1";

    /**
     * 任务完成情况
     */
    public static final String GET_CLASS_TASK_COMPLETION_SUBURL= "/class/task/completion";

    /**
     * Distinct from GET_USER_SIGNLOG_SUBURL (user/signLog): this one sits under common and uses a
     * separate log segment.
     */
    public static final String GET_COMMON_SIGN_LOG_SUBURL= "common/sign/log";

    /**
     * This is GET_CLASS_TASK_COMPLETION_SUBURL with /report appended; both keep the leading slash.
     */
    public static final String GET_CLASS_TASK_COMPLETION_REPORT_SUBURL= "/class/task/completion/report";

    /**
     *  查询学员作业结果
     */
    public static final String GET_CLASS_STU_JOB_RESULT_SUBURL= "/class/stu/job/result";

    /**
     *  修改所有作业状态为删除状态
     */
    public static final String GET_CLASS_DELETE_ISSUE= "/class/mess/change";

    /**
     * 讨论组的信息
     */
    public static final String COMMUNITY_HOTS_SUBURL= "community/hots";

    /**
     * 兑换积分
     */
    public static final String GET_ORDER_EXCHANGE_ORDER_SUBURL= "/order/exchange/order";

    /**
     * 创建订单
     */
    public static final String GET_ORDER_CREATE_SUBURL = "order/create";
    /**
     * 创建订单
     */
    public static final String GET_ORDER_CREATEPAY_SUBURL = "order/createPay";

    /**
     * 学习档案v1版本
     */
    public static final String  USER_ARCH_LIST_V1 = "user/arch/list/v1";

    /**
     * 学习档案
     */
    public static final String USER_ARCH_LIST = "user/arch/list";

    /**
     * 查询积分列表接口
     */
    public static final String GET_POINT_LIST_SUBURL = "/point/list";

    /**
     * 查询积分记录接口
     */
    public static final String GET_POINT_GETLOGS_SUBURL = "/point/getLogs";

    /**
     * Name and value carry the same excis segment as written.
     */
    public static final String COMMON_EXCIS = "common/excis";

    public static final String GET_COMMON_DICTS_SUBURL = "common/dicts";

    public static final String GET_ORDER_DETAIL_SUBURL = "order/detail";

    /**
     * 获取 IM 用户签名
     */
    public static final String GET_IM_IM_GETUSERSIG_SUBURL = "im/im/getUserSig";

    /**
     * 设置 IM 发送消息
     */
    public static final String GET_IM_SENDMSG_SUBURL = "im/im/sendMsg";

    /**
     * 退出登录
     */
    public static final String USER_LOGOUT_SUBURL = "/user/logout";

    /**
     * Class announcements sit under common, not under the class segment used by the class list and
     * task paths.
     */
    public static final String GET_COMMON_CLASS_ANNOUNCEMENT_SUBURL = "common/class/announcement";

    /**
     * 获取视频列表
     */
    public static final String GET_COURSE_GETCOURSELIST_SUBURL = "course/getCourseList";

    /**
     * 获取视频详情
     */
    public static final String GET_COURSE_COURSE_INFO_SUBURL = "course/course/info";

    /**
     * 获取视频详情
     */
    public static final String GET_COURSE_COURSE_LESSON_INFO_SUBURL = "course/course/lesson/info";

    /**
     * 课程题目信息
     */
    public static final String GET_COURSE_QUESTION_INFO_SUBURL = "course/question/info";

    /**
     * 获取更多列表
     */
    public static final String GET_COURSE_COMMENT_LIST_SUBURL = "course/comment/list";

    /**
     * Both this and GET_COURSE_COMMENT_LIST_SUBURL are relative, so the v1 form is exactly
     * course/comment/list plus /v1.
     */
    public static final String  GET_COURSE_COMMENT_LIST_SUBURL_V1 = "course/comment/list/v1";

    /**
     * 点赞视频笔记
     */
    public static final String GET_COURSE_LIKE_COMMENT_SUBURL = "course/like/comment";

    /**
     * 验证码验证
     */
    public static final String GET_COURSE_BIND_CODE_SUBURL = "course/bind/code";

    /**
     * 获取播放授权凭证
     */
    public static final String GET_COURSE_PLAY_AUTH_SUBURL = "course/play/auth";

    /**
     * Puts list last, while GET_COURSE_SAVE_PLAY_LOG_SUBURL puts save first, so the two share only
     * the course prefix.
     */
    public static final String GET_COURSE_PLAY_LOG_LIST_SUBURL = "course/play/log/list";

    /**
     * The camelCase applyRedemptionApply segment is kept in mixed case in the value.
     */
    public static final String GET_COURSE_APPLYREDEMPTIONAPPLY_SUBURL = "course/applyRedemptionApply";

    /**
     * 兑换验证码查询
     */
    public static final String GET_COURSE_ALREADY_REDEMPTION_SUBURL = "course/already/redemption";

    public static final String GET_COURSE_SAVE_PLAY_LOG_SUBURL = "course/save/play/log";

    /**
     * 感兴趣课程和热门课程
     */
    public static final String GET_COURSE_GETPERFERLIST_SUBURL = "course/getPerferList";

    /**
     * Shares the getPerfer stem with GET_COURSE_GETPERFERLIST_SUBURL and differs only in the Id or
     * List ending.
     */
    public static final String GET_COURSE_GETPERFERID_SUBURL = "course/getPerferId";


    /**
     * 获取专业接口
     */
    public static final String GET_COMMON_STUDY_MAJORS_SUBURL = "common/study/majors";

    /**
     * The name reads SHOOLS but the value is schools, matching the segment in the common/apply
     * schools path.
     */
    public static final String GET_COMMON_STUDY_SHOOLS_SUBURL = "common/study/schools";

    /**
     * Lacks the GET_ prefix of its neighbours yet is declared the same way, so the prefix says
     * nothing about how a constant is used.
     */
    public static final String COMMON_STUDY_TEACS_SUBURL = "common/study/teacs";

    /**
     * 获取年级科目数据
     */
    public static final String GET_COMMON_SUBJECTS_SUBURL = "common/subjects";

    /**
     * 邀请信息
     */
    public static final String INVITE_INFO_SUBURL = "/invite/invite/info";

    /**
     * 学生绑定家长
     */
    public static final String INVITE_BIND_PARENT_SUBURL = "invite/bind/parent";

    /**
     * 获取绑定学生信息
     */
    public static final String INVITE_CHILD_INFO_SUBURL = "invite/child/info";

    /**
     * 用户留痕
     */
    public static final String GET_USER_CLASS_INFO_SUBURL = "user/class/info";

    /**
     * 学校列表
     */
    public static final String GET_USER_ZS_SCHOOLS_SUBURL = "user/zs/schools";

    /**
     * This is GET_USER_ZS_SCHOOLS_SUBURL with /users appended; both keep zs as written.
     */
    public static final String GET_USER_ZS_SCHOOLS_USERS_SUBURL = "user/zs/schools/users";

    /**
     * 巡查和推荐老师
     */
    public static final String COMMUNITY_HOT_INFO = "community/hot/info";

    /**
     * 查询学校直播讨论组列表
     */
    public static final String COMMUNITY_JOIN_LIST = "community/join/list";

    /**
     * 创建直播讨论组
     */
    public static final String COMMUNITY_COMM_INTRO = "community/comm/intro";

    /**
     * 签到
     */
    public static final String COMMUNITY_AUTO_SIGN = "community/auto/sign";

    /**
     * 查询用户是否签到接口
     */
    public static final String COMMUNITY_SIGN_FLAG_SUBURL = "community/sign/flag";


    /**
     * 更新计划
     */
    public static final String WORD_PLAN_CHANGE = "word/plan/change";

    /**
     * From here to WORD_REFRESH_WORD, the word constants drop the GET_ prefix and SUBURL suffix
     * but stay relative.
     */
    public static final String WORD_EXER_RESULT = "word/exer/result";

    /**
     * Shares word/punch with WORD_PUNCH_CAL below; only the last segment tells them apart.
     */
    public static final String WORD_PUNCH_LOG = "word/punch/log";

    public static final String WORD_PUNCH_CAL = "word/punch/cal";

    /**
     * 获取计算结果
     */
    public static final String WORD_REFRESH_RESULT = "word/refresh/result";

    /**
     * Same word/refresh prefix as WORD_REFRESH_RESULT above, ending in word instead of result.
     */
    public static final String WORD_REFRESH_WORD = "word/refresh/word";

    /**
     * 获取词库配置
     */
    public static final String GET_WORD_CONFIG = "common/word/config";

    /**
     * 获取复习结果
     */
    public static final String GET_WORD_REVIEW_LIST = "word/list/reply";

    /**
     * Starts with a slash, unlike every other community constant in this class.
     */
    public static final String SAVE_PLAY_DETAIL = "/community/save/play/detail";

    /**
     * 年度报告
     */
    public static final String YEAR_REPORT_ENCRY = "year/report/encry";

    /**
     * 邀请
     */
    public static final String USER_SHARE = "user/share";

    public static final String COURSE_LAST_PLAY = "course/last/play";

    /**
     * 保存信鸽推送返回的token组合
     */
    public static final String SAVE_XG_TOKEN = "common/save/token";


    //积分兑换
    public static final String POINT_PRODUCT_LIST = "point/product/list";
    /**
     * The point product and point/order paths here are relative, while GET_POINT_LIST_SUBURL and
     * GET_POINT_GETLOGS_SUBURL above start with a slash.
     */
    public static final String POINT_PRODUCT_INFO = "point/product/info";
    /**
     * Pay and scan sit under point/order, apart from the plain order segment.
     */
    public static final String POINT_ORDER_PAY = "point/order/pay";
    public static final String POINT_ORDER_SCAN = "point/order/scan";

    /**
     * GET_PRODUCT_DETAIL_BATCH_SUBURL on the next line is this value with /batch appended.
     */
    public static final String GET_PRODUCT_DETAIL_SUBURL = "product/detail";
    public static final String GET_PRODUCT_DETAIL_BATCH_SUBURL = "product/detail/batch";
    public static final String GET_ORDER_LIST_SUBURL = "order/list";
    /**
     * The camelCase getDelivery segment is kept in mixed case.
     */
    public static final String GET_ORDER_GETDELIVERY_SUBURL = "order/getDelivery";
    /**
     * Ends in one camelCase productList segment, unlike the slash-separated product/recommend/list
     * and product/shopping/list.
     */
    public static final String GET_PRODUCT_PRODUCTLIST_SUBURL = "product/productList";

    /**
     * Starts with a slash like LIVE_LIST_SUBURL and LIVE_USER_CHANGE_SUBURL, while most course
     * paths above are relative.
     */
    public static final String CHECK_BYVIDEO_SUBURL = "/course/check/byvideo";

    /**
     * 获取题目列表
     */
    public static final String GET_PRACTICE_REFRESH_QUESTION_SUBURL = "practice/refresh/question";

    /**
     * 用户任务
     */
    public static final String USER_TASK_SAVE = "user/task/save";

    /**
     * 用户任务列表
     */
    public static final String USER_TASK_LIST = "user/task/list";

    //联播接口

    /**
     * 直播回放列表
     */
    public static final String  LIVE_LIST_SUBURL = "/course/live/list";

    /**
     * LIVE_LIST_SUBURL starts with a slash and this form does not, so /course/live/list plus /v1
     * gives /course/live/list/v1, not this value.
     */
    public static final String  LIVE_LIST_SUBURL_V1 = "course/live/list/v1";

    /**
     * 直播加入续播
     */
    public static final String LIVE_USER_CHANGE_SUBURL = "/course/live/user/change";

    //错题本接口

    /**
     * 推荐系统获取题目
     */
    public static final String REFRESH_QUESTION = "practice/refresh/question";

    /**
     * 随堂笔记列表
     */
    public static final String USER_TASK_NOTE_LIST = "user/task/note/list";

    /**
     * 申请讲题 --新版本讲题
     */
    public static final String USER_TASK_NOTE_APPLY = "user/task/note/apply";

    /**
     * 直播间随堂笔记列表
     */
    public static final String USER_TASK_NOTE_Class_LIST = "user/task/note/class/list";

    /***
     * 老版本放大按钮申请讲题
     */
    public static final String USER_TASK_NOTE_APPLY_REPLY = "user/task/note/apply/reply";

    /**
     * 社团改别名
     */
    public static final String USER_CHANGE_ALIAS = "user/change/alias";

    /**
     * 新社团 头像列表
     */
    public static final String USER_COMMUNITY_TEACS = "user/community/teacs";

    public static final String USER_LEVELS = "user/levels";

    /**
     * 提交定位信息
     */
    public static final String USER_LOCATION_SAVE = "user/location/save";

    /**
     * 点赞保存最佳状态
     */
    public static final String USER_TASK_BOUTIQUE_SET = "user/task/boutique/set";

    //考试

    public static final String EXAM_LIST = "exam/examList";
    /**
     * The name says DETAIL while the value ends in infoById; EXAM_INFOBYID_RESULT on the next line
     * adds /result to this value.
     */
    public static final String EXAM_DETAIL = "exam/infoById";
    public static final String EXAM_INFOBYID_RESULT = "exam/infoById/result";
    public static final String EXAM_CHAPS = "exam/chaps";
    public static final String EXAM_CJ_LIST = "exam/cj/list";
    public static final String EXAM_ASSES_FENSHU = "exam/asses/fenshu";
    /**
     * Puts detail last under exam/result/log, while EXAM_SAVE_RESULT_LOG puts save first, so the
     * two share only the exam prefix.
     */
    public static final String EXAM_RESULT_LOG_DETAIL = "exam/result/log/detail";
    public static final String EXAM_SAVE_RESULT_LOG = "exam/save/result/log";

    //盲盒

    /**
     * 获取盲盒信息
     */
    public static final String BLIND_INFO = "blind/info";
    /**
     * 兑换点券
     */
    public static final String BLIND_EXCHANGE_POINT = "blind/exchange/point";

    /**
     * 盲盒次数
     */
    public static final String BLIND_LOTTERY_CHANCE = "blind/lottery/chance";

    /**
     * 盲盒分享
     */
    public static final String BLIND_SHARE = "blind/share";

    /**
     * 盲盒订单生成
     */
    public static final String BLIND_CREATE_ORDER = "blind/create/order";

    /**
     * 砍价列表
     */
    public static final String SELF_LOGS = "blind/self/logs";

    /**
     * 砍价列表
     */
    public static final String BLIND_LOGS = "blind/logs";

    /**
     * 中奖列表
     */
    public static final String BLIND_WIN = "blind/win";

}
