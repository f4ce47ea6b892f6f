/*
 * Compound view made of a text label and an arrow icon. The constructor inflates
 * custom_select_textview into this frame and binds both child views with ButterKnife; callers then
 * change the text color with setTextSelectStatus and the arrow icon with setArrowIsUp.
 */
package com.braviro.study.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.R;

public class CustomSelectTextView extends FrameLayout {

    /**
     * These fields are package-private so CustomSelectTextView_ViewBinding, in the same package,
     * can assign them.
     */
    @BindView(R.id.custom_select_tv)
    TextView customSelectTv;
    @BindView(R.id.select_arrow_iv)
    ImageView selectArrowIv;

    private int normalColor;  // 默认状态文字
    private int selectedColor;  // 选择状态文字

    public CustomSelectTextView(Context context) {
        this(context, null);
    }

    public CustomSelectTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSelectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.custom_select_textview, this,true);
        // Must come after the inflate, because binding looks up the child ids inside this view.
        ButterKnife.bind(this);
        normalColor = context.getResources().getColor(R.color.the_theme_color);
        selectedColor = context.getResources().getColor(R.color.common_green_color);
    }


    public void setTextSelectStatus(boolean status) {
        // true applies the_theme_color and false applies common_green_color, each read fresh from
        // resources.
        if (status) {
            customSelectTv.setTextColor(getResources().getColor(R.color.the_theme_color));
        } else {
            customSelectTv.setTextColor(getResources().getColor(R.color.common_green_color));
        }
    }

    public void setArrowIsUp(boolean isUp) {
        if (isUp) {
            selectArrowIv.setImageResource(R.drawable.icon_screen_up);
        } else {
            selectArrowIv.setImageResource(R.drawable.icon_screen_down);
        }
    }

}
