/*
 * Draws a filled pill-shaped badge with centered text: two circles with a radius of half the
 * height sit at the ends, joined by a rectangle. setText triggers a redraw, while the color and
 * size setters only take effect at the next draw.
 */
package com.lorvadex.cybermall.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.menhoo.menhoolibrary.util.UIUtils;

/**
 * iOS风格的圆角红点背景
 */
public class IOSRedPoint extends View {
 

	// 消息数目
	private String text = "";
	private Paint paint = new Paint();

	// 背景颜色、字体颜色
	private int ponitColor = Color.RED;
	private int pointTextColor = Color.WHITE;

	// 消息文字大小
	private float pointTextSize = UIUtils.dip2px(15);


	public IOSRedPoint(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		 
		 
	}

	public IOSRedPoint(Context context) {
		// Both shorter constructors delegate to the three-argument one, and the attributes are not
		// read.
		this(context, null);
	}

	public IOSRedPoint(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
	
		super.onDraw(canvas);
		
		int height=this.getHeight();
		int width=this.getWidth();
		
		// Integer division: with height 40 and width 60, r is 20, the circles sit at x 20 and 40,
		// and the rectangle fills the space between them.
		int r=height/2;
		
		
		// 画圆点的背景
		paint.setColor(ponitColor);
		paint.setStyle(Paint.Style.FILL);

		paint.setStrokeWidth(r);
		paint.setAntiAlias(true);

		canvas.drawCircle(r, r, r, paint);
		canvas.drawCircle(width-r, r, r, paint);

		// 连接两端半圆之间的矩形
		Path path = new Path();
	    path.moveTo(r, 0);
	    path.lineTo(width-r, 0);
	    path.lineTo(width-r, height);
	    path.lineTo(r, height);
		canvas.drawPath(path, paint);

		// 画消息数目，居中
		paint.setColor(pointTextColor);
		paint.setTextSize(pointTextSize);
		paint.setTextAlign(Paint.Align.CENTER);
		// ascent is negative, so subtracting half of descent plus ascent moves the baseline down
		// and centers the text vertically on r.
		canvas.drawText(text, width / 2f, r - (paint.descent() + paint.ascent()) / 2, paint);
	}

	public int getPonitColor() {
		return ponitColor;
	}

	public void setPonitColor(int ponitColor) {
		this.ponitColor = ponitColor;
	}

	public String getText() {
		return text;
	}

	public synchronized void setText(String text) {
		this.text = text;
		// postInvalidate lets this be called from a non-UI thread.
		postInvalidate();
	}

	public float getPointTextSize() {
		return pointTextSize;
	}

	public void setPointTextSize(float pointTextSize) {
		this.pointTextSize = pointTextSize;
	}

	public int getPointTextColor() {
		return pointTextColor;
	}

	public void setPointTextColor(int pointTextColor) {
		this.pointTextColor = pointTextColor;
	}

}
