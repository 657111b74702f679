/*
 * Title bar that inflates R.layout.titlebar into itself and keeps its child views in public
 * fields, so screens can reach them directly. The constructor looks up every child but catInfo, so
 * the fields are ready once the view is created from XML. The setters change the title text, the
 * back icon, the right button and the bar background.
 */
package com.meldevo.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.R;

public class TitleBar extends RelativeLayout {
    public RelativeLayout backRL;
    public RelativeLayout relativeLayout;
    public TextView back;
    public ImageView additon;
    public LinearLayout additonLL;
    public TextView title;
    public Button moreBtn, rightBtn;
    public ImageButton catInfo;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.titlebar, this);
        relativeLayout = (RelativeLayout) findViewById(R.id.tb_rl_title);
        back = (TextView) findViewById(R.id.tb_ibtn_back);
        additon = (ImageView) findViewById(R.id.tb_ibtn_addition);
        additonLL = (LinearLayout) findViewById(R.id.tb_ll_addition);
        title = (TextView) findViewById(R.id.tb_tv_title);
        rightBtn = (Button) findViewById(R.id.tb_btn_right);
        moreBtn = (Button) findViewById(R.id.tb_ibtn_more);
        backRL = (RelativeLayout) findViewById(R.id.tb_rl_back);
    }

    public void setRightBg(int next) {
        // The right button is made visible here, so setting its background is enough to show it.
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setBackgroundResource(next);
    }

    public void setBackBg(int back2) {
        Drawable drawable = getResources().getDrawable(back2);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so its intrinsic size
        // is used; the icon goes to the left of the back text.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        back.setCompoundDrawables(drawable, null, null, null);
    }

    public void setBackBackground(int back2) {
        Drawable drawable = getResources().getDrawable(back2);
        // Same steps as setBackBg: bounds from the intrinsic size, icon left of the back text.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        back.setCompoundDrawables(drawable, null, null, null);
    }

    public void setTitleText(String string) {
        title.setText(string);
    }

    public void setTitleBg(int titlebackgroud2) {
        // The padding is saved first, because setBackgroundResource can replace it with the new
        // background's padding, for example from a nine-patch; it is put back afterwards.
        int paddingBottom = relativeLayout.getPaddingBottom();
        int paddingLeft = relativeLayout.getPaddingLeft();
        int paddingRight = relativeLayout.getPaddingRight();
        int paddingTop = relativeLayout.getPaddingTop();
        relativeLayout.setBackgroundResource(titlebackgroud2);
        relativeLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
}
