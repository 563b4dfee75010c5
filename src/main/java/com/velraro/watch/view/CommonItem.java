/*
 * Builds a settings-style row from a fixed layout: a left icon, a title, a right arrow image, a
 * right text and a content text. Its XML attributes fill these views with fallbacks for missing
 * values. The setters and getter let callers change the texts afterward.
 */
package com.velraro.watch.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velraro.app.hwear.R;

public class CommonItem extends RelativeLayout {

    public TextView tvTitle;
    public ImageView imageView;
    public ImageView rightImageView;
    public TextView rightTextView;
    public TextView contentTextView;

    public CommonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout, so later lookups on either view or
        // this find the same children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_common_item, this);
        tvTitle = view.findViewById(R.id.tv_title);
        imageView = view.findViewById(R.id.image);
        rightImageView = view.findViewById(R.id.iv_right_img);
        RelativeLayout relativeLayout = view.findViewById(R.id.relative);
        rightTextView = view.findViewById(R.id.tv_right_text);
        contentTextView = findViewById(R.id.tv_content_text);
        // Attributes are read by their index in R.styleable.CommonItem, so reordering that
        // declaration changes which value each call reads.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonItem);
        Drawable leftImage = ta.getDrawable(3);
        // With no icon attribute the launcher icon is shown instead.
        if (leftImage == null) leftImage = this.getResources().getDrawable(R.mipmap.ic_launcher);
        imageView.setImageDrawable(leftImage);

        String tvTitleString = ta.getString(7);
        // A missing or empty title falls back to a fixed placeholder string.
        if (TextUtils.isEmpty(tvTitleString))  tvTitleString="标题";
        tvTitle.setText(tvTitleString);

        // Both show flags default to true. Hiding the right image uses INVISIBLE, which keeps its
        // space, while hiding the left image uses GONE, which collapses it.
        boolean isShowRight = ta.getBoolean(1, true);
        if (isShowRight) {
            rightImageView.setVisibility(View.VISIBLE);
        } else {
            rightImageView.setVisibility(View.INVISIBLE);
        }

        boolean isShowLeft = ta.getBoolean(2, true);
        if (isShowLeft) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        String rightText = ta.getString(5);
        if (TextUtils.isEmpty(rightText)) rightText="";
        rightTextView.setText(rightText);

        // Both text colors default to the color_303030 resource when the attribute is absent.
        int rightColor = ta.getColor(6, this.getResources().getColor(R.color.color_303030));
        rightTextView.setTextColor(rightColor);

        String contentText = ta.getString(0);
        if (TextUtils.isEmpty(contentText)) contentText="";
        contentTextView.setText(contentText);

        int titleColor = ta.getColor(4, this.getResources().getColor(R.color.color_303030));
        tvTitle.setTextColor(titleColor);
        // Recycled only after the last attribute read; reading from ta after this is not allowed.
        ta.recycle();
    }

    public String getRightContent() {
        // Trims the text, so a right text of " 12 " is returned as "12".
        return rightTextView.getText().toString().trim();
    }

    public void setContent(String string) {
        contentTextView.setText(string);
    }

    public void setRightContent(String string) {
        rightTextView.setText(string);
    }

    public void setTvTitle(String string) {
        tvTitle.setText(string);
    }
}
