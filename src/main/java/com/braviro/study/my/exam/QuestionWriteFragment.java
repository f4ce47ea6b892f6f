/*
 * Shows a chapter's written-answer questions one per page in a ViewPager2. It keeps a list of
 * image entries for each question and passes typed answers and image deletions to the host
 * ExamContentActivity. setData must be called before the view is created, because onViewCreated
 * builds the adapter from the stored bean and hooks the adapter's bind callback to grid(). grid()
 * fills the current page's image grid from localList. Tapping the grid asks for camera and storage
 * permission, then either opens the image picker or opens the full-size image viewer. Page views
 * are found with findViewWithTag, using the current page index as the tag.
 */
package com.braviro.study.my.exam;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.braviro.study.R;
import com.braviro.study.adapter.GridViewAdapter;
import com.braviro.study.adapter.QuestionWriteAdapter;
import com.braviro.study.community.TaskBigImgActivity;
import com.braviro.study.javaBean.ExamChapsBean;
import com.braviro.study.util.PermissionUtils;
import com.braviro.study.view.GlideEngine;
import com.braviro.study.view.GridViewInScrollView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Every cast of mContext to ExamContentActivity throws ClassCastException if the fragment is
 * attached to any other host.
 */
public class QuestionWriteFragment extends Fragment {
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    private Unbinder unbinder;
    /**
     * prepare turns true once views are bound and gates initData; isVisibleToUser mirrors the
     * legacy visibility hint.
     */
    private boolean prepare, loaded, isVisibleToUser;
    private QuestionWriteAdapter adapter;
    private Context mContext;

    private ExamChapsBean.DataBeanX.DataBean dataBean;

    /**
     * mList and localList hold one list per question, indexed by page position; initData adds to
     * both together and the delete handler removes from both at the same index, so their positions
     * stay aligned.
     */
    public List<ArrayList<String>> mList = new ArrayList<>();
    public List<ArrayList<String>> localList = new ArrayList<>();
    private ArrayList<String> imgs = new ArrayList<>();
    /**
     * Receives whatever the picker returns in onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList();

    int chapType;

    public QuestionWriteFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the host cast, the grid adapter and the viewer intent.
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_write, container, false);
        unbinder = ButterKnife.bind(this, view);
        prepare = true;
        initView();
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // If the current page view exists at resume time, a watcher is attached to its answer
        // field; if the page is not laid out yet, the view is null and no watcher is added here.
        View view = viewPager.findViewWithTag(viewPager.getCurrentItem());
        if (view != null) {
            EditText etAnswer = view.findViewById(R.id.et_answer);
            // The question is captured once, so this watcher always reports for that question,
            // e.g. the question at index 2 if page 2 was showing at resume.
            ExamChapsBean.DataBeanX.DataBean.QuestionListBean item = dataBean.getQuestionList().get(viewPager.getCurrentItem());
            etAnswer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    ((ExamContentActivity)mContext).setAnswerContent(item.getQuestionId(), s.toString(), item.getQuesType());
                }
            });
        }
        // On each page change, rebuilds the image grid for the newly selected page and moves focus
        // to its answer field.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                View view = viewPager.findViewWithTag(viewPager.getCurrentItem());
                if (view != null) {

                    GridViewInScrollView gridView = view.findViewById(R.id.gridView);

                    grid(gridView);

                    EditText etAnswer = view.findViewById(R.id.et_answer);
                    etAnswer.requestFocus();

                }
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();

    }

    private void initData() {
        // Without a prior setData call, dataBean is null and no adapter is created, so the pager
        // stays empty.
        if (dataBean != null && prepare) {
            if (dataBean.getQuestionList() != null && dataBean.getQuestionList().size() > 0) {
                adapter = new QuestionWriteAdapter(getContext());
                viewPager.setAdapter(adapter);
                // An offscreen limit equal to the question count keeps every page created and
                // attached. This call sits behind the size > 0 check because ViewPager2 rejects a
                // limit of 0.
                viewPager.setOffscreenPageLimit(dataBean.getQuestionList().size());
                tvSubtitle.setText(dataBean.getChapDirections());
                adapter.setDatas(dataBean.getQuestionList());
                // For example, 3 questions give mList and localList 3 empty lists each, at indexes
                // 0 to 2, matching the page positions.
                for (int i = 0; i < dataBean.getQuestionList().size(); i++) {

                    mList.add(new ArrayList<String>());
                    localList.add(new ArrayList<String>());

                }
            }
        }

        if (null != adapter) {
            adapter.setOnBindCallListener(new QuestionWriteAdapter.OnBindCallListener() {
                @Override
                public void onBindCall(GridViewInScrollView gridView, int position, Object o) {
                    // grid() reads the pager's current item, not the position passed to this
                    // callback.
                    grid(gridView);
                }
            });
        }

    }

    /**
     * Only stores the bean; it is read later in initData, so it must be called before
     * onViewCreated.
     */
    public void setData(ExamChapsBean.DataBeanX.DataBean chapsBean) {
        dataBean = chapsBean;
    }

    public void grid(GridViewInScrollView gridView) {

        // The grid adapter is backed directly by the current page's localList entry, so removals
        // made below show up after notifyDataSetChanged.
        GridViewAdapter mGridViewAddImgAdapter = new GridViewAdapter(mContext, localList.get(viewPager.getCurrentItem()));
        gridView.setAdapter(mGridViewAddImgAdapter);
        mGridViewAddImgAdapter.setOnItemClickListener(new GridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // position is the grid cell index; the same index is removed from both lists and
                // then reported to the host for this page's question id.
                mList.get(viewPager.getCurrentItem()).remove(position);
                localList.get(viewPager.getCurrentItem()).remove(position);

                int questionId = dataBean.getQuestionList().get(viewPager.getCurrentItem()).getQuestionId();
                ((ExamContentActivity)mContext).delAnswerImgUrl(questionId,position);
                mGridViewAddImgAdapter.notifyDataSetChanged();
            }
        });
        gridView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // Passes the current page's mList entry along, so the picker or viewer works on
                // this question's images.
                requestPhotoPermission(parent, position, mList.get(viewPager.getCurrentItem()));
            }
        });



    }

    private void requestPhotoPermission(android.widget.AdapterView<?> parent, int position, ArrayList<String> ml) {

        //激活相机和SD权限
        String[] permission = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Runs onItemClick only after both permissions are granted; on refusal nothing happens.
        PermissionUtils.getInstance().permission("", "", permission, new PermissionUtils.CallBack() {
            @Override
            public void onSuccess() {
                onItemClick(parent, position, ml);
            }

            @Override
            public void onFail() {

            }
        });


    }

    private void onItemClick(android.widget.AdapterView<?> parent, int position, ArrayList<String> ml) {

        //打开相册或相机
        if (position == parent.getChildCount() - 1) {
            if (ml.size() == 9) {
                viewPluImg(ml, position);
            } else {
                // Single-image picker with compression and no crop; the result arrives in
                // onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .maxSelectNum(1)
                        .compress(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .enableCrop(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        } else {//点击查看大图
            viewPluImg(ml, position);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Reads the picker selection from data whatever the request or result code.
        selectList = PictureSelector.obtainMultipleResult(data);


    }


    private void viewPluImg(ArrayList<String> ml, int position) {
        Intent intent = new Intent(mContext, TaskBigImgActivity.class);
        // The viewer gets the full path list and starts at the tapped index.
        intent.putStringArrayListExtra("paths", ml);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed.
        unbinder.unbind();
    }

    /**
     * Stores the chapter type in chapType.
     */
    public void ChapType(int chaptype) {
        this.chapType = chaptype;
    }

    private void initView() {
    }
}
