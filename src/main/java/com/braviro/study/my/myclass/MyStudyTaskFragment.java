package com.braviro.study.my.myclass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.braviro.study.R;
import com.braviro.study.adapter.StudyTaskAdapter;
import com.braviro.study.javaBean.StudyTaskBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A student's study tasks (words, course minutes, questions) with their progress. The host hands
 * the answer's data in with setTask and then calls initData to show it.
 */
public class MyStudyTaskFragment extends Fragment {
    private RecyclerView recyclerView;
    private ImageView noDataIv;
    private StudyTaskAdapter adapter;

    /**
     * The tasks as JSON: a list of tasks, or an object holding them under "data".
     */
    private String task;
    /**
     * The list starts empty rather than null, so a view created before any data shows the no-data
     * image.
     */
    private List<StudyTaskBean.DataBeanX.DataBean> taskList = new ArrayList<>();

    public MyStudyTaskFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_study_task, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        noDataIv = view.findViewById(R.id.no_data_iv);
        adapter = new StudyTaskAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // initData may already have run before the view existed. Its parsed tasks are shown now.
        showTasks();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are nulled so a later initData only stores the parsed list. showTasks then
        // returns early, and the next onCreateView shows the list.
        recyclerView = null;
        noDataIv = null;
    }

    public void setTask(String task) {
        this.task = task;
    }

    /**
     * Parses what setTask handed in and shows it; safe before the view exists, which then shows
     * it when created.
     */
    public void initData() {
        // The list is reset first, so an empty or unparseable task leaves no tasks from an earlier
        // call.
        taskList = new ArrayList<>();
        if (!TextUtils.isEmpty(task)) {
            try {
                JsonElement element = JsonParser.parseString(task);
                // {"data":[...]} is unwrapped, while a bare [...] is used as is. An object without
                // "data", or with a non-array "data", gives an empty list.
                if (element.isJsonObject() && element.getAsJsonObject().has("data")) {
                    element = element.getAsJsonObject().get("data");
                }
                if (element.isJsonArray()) {
                    taskList = new Gson().fromJson(element, new TypeToken<List<StudyTaskBean.DataBeanX.DataBean>>() {
                    }.getType());
                }
            } catch (Exception e) {
                // Malformed JSON is only logged, and the list stays empty.
                e.printStackTrace();
            }
        }
        showTasks();
    }

    private void showTasks() {
        if (recyclerView == null) {
            return;
        }
        // A null list is treated as empty.
        boolean empty = taskList == null || taskList.isEmpty();
        // When empty, the adapter gets a new empty list so it never receives null.
        adapter.setDatas(empty ? new ArrayList<>() : taskList);
        noDataIv.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
