/*
 * Shows one campus's students as an alphabetical list with letter section headers, a side letter
 * index, name search, and call and chat buttons on each row. On creation it reads the campus name
 * from the intent for the title, and builds the rows from the static
 * CampusManageActivity.beanList, sorted by pinyin. dataBeanList holds the full sorted set and
 * mlist holds the rows currently shown. search rebuilds mlist from dataBeanList, and IndexAdapter
 * reads mlist directly. Touching the index briefly shows the letter and scrolls to the first shown
 * row that starts with it.
 */
package com.braviro.study.my.campusmanage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.javaBean.BeanStudent;
import com.braviro.study.javaBean.BeanUserZsSchoolsUsers;
import com.braviro.study.tuiKit.DemoApplication;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.util.DialogFactory;
import com.braviro.study.util.dialog.CallPhoneDialog;
import com.braviro.study.util.dialog.CommonDialog;
import com.braviro.study.view.IndexView;
import com.braviro.study.view.RoundImageView;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 校区管理中的详情
 */
public class CampusManageDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_magnifier)
    ImageView ivMagnifier;
    @BindView(R.id.et_search)
    ClearableEditTextToLogin etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lv_main)
    ListView lvMain;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.iv_words)
    IndexView ivWords;

    private IndexAdapter adapter;

    private CallPhoneDialog dialog;
    /**
     * Used only to hide the overlay letter after a delay; its pending callbacks are cleared on
     * each index change.
     */
    private Handler handler = new Handler();
    /**
     * Rows currently displayed, in pinyin order; the adapter's count and positions come from this
     * list.
     */
    private ArrayList<BeanStudent> mlist = new ArrayList<BeanStudent>();
    /**
     * Full sorted student set, rebuilt in initData; search filters from it and never changes it.
     */
    private ArrayList<BeanStudent> dataBeanList = new ArrayList<>();

    private String schoolName="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campus_manage_detail);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        btnBack.setOnClickListener(this);
        // Read under the same key that CampusManageActivity puts, and shown as the title
        // unchanged.
        schoolName=getIntent().getStringExtra("schoolName");
        tvTitle.setText(schoolName);

        initView();
    }

    private void initView() {
        //对右侧字母区域的触摸事件进行监听
        ivWords.setOnIndexChangeListener(new IndexView.OnIndexChangeListener() {
            @Override
            public void OnIndexChange(String text) {
                //当listView接收到事件后,更新文本显示,同时跟新listView的数据
                updateWord(text);
                updateListView(text);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //重写点击键盘虚拟键盘搜索键的逻辑
                    InputMethodManager manager = ((InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search();
            }
        });
        tvSearch.setOnClickListener(this);
        // initData must run before the adapter is attached, so that the first layout already sees
        // the filled mlist.
        initData();
        adapter = new IndexAdapter();
        //设置给listView
        lvMain.setAdapter(adapter);
    }

    /**
     * 根据当前右侧触摸的文本更新左侧listView
     *
     * @param text 触摸的字母
     */
    private void updateListView(String text) {
        // Scans the shown rows in order and selects the first whose pinyin starts with exactly
        // text, case-sensitive; if none matches, the list does not move. Because mlist is sorted,
        // that row is the start of the letter's section.
        for (int i = 0; i < mlist.size(); i++) {
            if (text.equals(mlist.get(i).getPinyin().substring(0, 1))) {
                lvMain.setSelection(i);
                break;
            }
        }
    }

    /**
     * 更新文本显示
     *
     * @param text 触摸的字母
     */
    private void updateWord(String text) {
        //当listView接收到事件后,更新文本显示
        tvWord.setVisibility(View.VISIBLE);
        tvWord.setText(text);
        // Removing all pending callbacks first makes repeated touches restart the 500 ms timer, so
        // the letter stays visible until half a second after the last change.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvWord.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * 初始化学生数据
     */
    private void initData() {
        dataBeanList = new ArrayList<>();
        // Each student from the static list becomes a BeanStudent built from name, real name,
        // phone, image URL and user id.
        for (BeanUserZsSchoolsUsers.DataBeanX.DataBean bean : CampusManageActivity.beanList) {
            dataBeanList.add(new BeanStudent(bean.getName(), bean.getRealName(), bean.getPhone(), bean.getImageUrl(), bean.getUserId()));
        }
        // Sorts with String.compareTo on the pinyin, that is by char code, so li comes before liu,
        // which comes before wang. This order is what lets the headers and the index jumps group
        // rows by first letter.
        Collections.sort(dataBeanList, new Comparator<BeanStudent>() {
            @Override
            public int compare(BeanStudent beanStudent, BeanStudent t1) {
                return beanStudent.getPinyin().compareTo(t1.getPinyin());
            }
        });
        // mlist starts as a copy of the full sorted set, so every student is shown before any
        // search.
        mlist.addAll(dataBeanList);
    }

    /**
     * 搜索过滤
     */
    private void search() {
        // Filtering walks the sorted master list, so the results keep pinyin order and the headers
        // still group correctly.
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            mlist.clear();
            if (dataBeanList != null && dataBeanList.size() > 0) {
                for (int i = 0; i < dataBeanList.size(); i++) {
                    // Matches against the name followed directly by the real name. For name tom
                    // and real name 张三 the searched text is tom张三, so m张 also matches across the
                    // join.
                    String name = dataBeanList.get(i).getName() + dataBeanList.get(i).getRealName();
                    if (name == null) {
                        name = "";
                    }
                    if (name.contains(etSearch.getText().toString())) {
                        mlist.add(dataBeanList.get(i));
                    }
                }
            }
            // notifyDataSetChanged is enough here because the adapter reads mlist in place.
            adapter.notifyDataSetChanged();
        } else {
            // When the text is empty, every student is restored in sorted order.
            mlist.clear();
            mlist.addAll(dataBeanList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_search://搜索
                search();
                break;
        }
    }

    /**
     * Asks for confirmation showing the phone number and name; OK opens the dialer through
     * PhoneCall, and cancel does nothing.
     */
    private void showDialog(String name, String phone) {
        dialog = new CallPhoneDialog();
        dialog.setTitle("拨打电话");
        dialog.setContent("您确定拨打：" + phone + " " + name);
        dialog.setListener(new CallPhoneDialog.CommonDialogListener() {
            @Override
            public void commonDialogBtnOkListener(int orderId, int position) {
                PhoneCall(phone);
            }

            @Override
            public void commonDialogBtnCancelListener(int orderId, int position) {

            }
        });
        // Shown through DialogFactory, using CommonDialog.TAG as the fragment tag.
        DialogFactory.showDialogFragment(mContext.getSupportFragmentManager(), dialog, CommonDialog.TAG);
    }

    /**
     * 拨打电话（打开拨号界面）
     *
     * @param telPhone 电话
     */
    private void PhoneCall(String telPhone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telPhone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 自定义的listView的适配器
     */
    class IndexAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The row count follows mlist, so any change to mlist must be followed by
            // notifyDataSetChanged.
            return mlist.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // Rows are recycled: a view is inflated, and its children cached in a ViewHolder tag,
            // only when there is no view to reuse.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_student_class, null);
                holder = new ViewHolder();
                holder.tv_word = convertView.findViewById(R.id.tv_word);
                holder.tv_name = convertView.findViewById(R.id.tv_name);
                holder.tv_phone = convertView.findViewById(R.id.tv_phone);
                holder.iv_photo = convertView.findViewById(R.id.iv_photo);
                holder.iv_phone = convertView.findViewById(R.id.iv_phone);
                holder.iv_contact = convertView.findViewById(R.id.iv_contact);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The row label is the real name followed by the login name in parentheses, for
            // example 张三(tom).
            String name = mlist.get(position).getRealName() + "(" + mlist.get(position).getName() + ")";
            String phone = mlist.get(position).getPhone();
            int userId = mlist.get(position).getUserId();
            String imageUrl = mlist.get(position).getImageUrl();
            String word = "";
            // The header letter is the first character of the pinyin, or empty when there is no
            // pinyin.
            if (!TextUtils.isEmpty(mlist.get(position).getPinyin())) {
                word = mlist.get(position).getPinyin().substring(0, 1);
            }

            //赋值
            holder.tv_word.setText(word);
            holder.tv_name.setText(name);
            holder.tv_phone.setText(phone);
            // The avatar is center-cropped and shows the default portrait while loading and on
            // failure; nothing is kept in Glide's disk cache.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_head_portrait)//占位图
                    .error(R.drawable.icon_head_portrait)//加载失败图片
                    .priority(Priority.HIGH)//优先级
                    .diskCacheStrategy(DiskCacheStrategy.NONE);//缓存
            Glide.with(mContext).load(imageUrl)
                    .apply(options).into(holder.iv_photo);

            // Listeners are set on every bind, replacing those of a recycled view, so the call and
            // chat buttons act on this row's values.
            holder.iv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(name, phone);
                }
            });
            holder.iv_contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a one-to-one chat whose id is the student's user id as a string and
                    // whose title is the row label. It is started from the application instance,
                    // which is why the new-task flag is added.
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(V2TIMConversation.V2TIM_C2C);//会话类型（群聊或单聊）
                    if (!TextUtils.isEmpty(name)) {
                        chatInfo.setChatName(name);//会话名称
                    } else {
                        chatInfo.setChatName(phone);//会话名称
                    }
                    chatInfo.setId(String.valueOf(userId));//会话ID
                    Intent intent = new Intent(DemoApplication.instance(), TUIC2CChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);//会话信息
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    DemoApplication.instance().startActivity(intent);
                }
            });

            // A header letter appears on the first row and wherever the letter differs from the
            // previous row's: for pinyins li, liu and wang it shows on rows 0 and 2 and is hidden
            // on row 1.
            if (position == 0) {//说明时第一个
                holder.tv_word.setVisibility(View.VISIBLE);
            } else {
                String lastWord = "";//上一个item的字母
                if (!TextUtils.isEmpty(mlist.get(position - 1).getPinyin())) {
                    lastWord = mlist.get(position - 1).getPinyin().substring(0, 1);
                }
                if (word.equals(lastWord)) {//当前首字母和上一个相等，则隐藏掉，不显示
                    holder.tv_word.setVisibility(View.GONE);
                } else {
                    holder.tv_word.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }
    }

    /**
     * Holds a row's child views, so getView looks them up only once per inflated view.
     */
    static class ViewHolder {
        TextView tv_word, tv_name, tv_phone;
        RoundImageView iv_photo;
        ImageView iv_phone;
        ImageView iv_contact;
    }
}
