/*
 * Draws the drawable into an offscreen bitmap the size of the view, then paints a circle whose
 * paint samples that bitmap through a shader. The bitmap, its canvas and its shader are kept
 * between draws and rebuilt only when the view size changes. A stroked ring goes over the edge
 * when a border width is set.
 */
package com.lq.luckeys.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lq.luckeys.R;

/**
 * ImageView that shows its drawable, whatever kind, centre-cropped into a circle, with an
 * optional ring (border_width, border_color) around it.
 */
public class CircleImageView extends ImageView {

	private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Rect mOldBounds = new Rect();
	private int mBorderWidth;
	private Bitmap mBitmap;
	private Canvas mBitmapCanvas;

	public CircleImageView(Context context) {
		this(context, null);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
		// border_width defaults to 0, meaning no ring; border_color defaults to black.
		mBorderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
		mBorderPaint.setColor(a.getColor(R.styleable.CircleImageView_border_color, Color.BLACK));
		a.recycle();
		mBorderPaint.setStyle(Paint.Style.STROKE);
		mBorderPaint.setStrokeWidth(mBorderWidth);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		int width = getWidth();
		int height = getHeight();
		if (drawable == null || width == 0 || height == 0) {
			return;
		}
		// The shader is bound to this bitmap, so the two are always replaced together.
		if (mBitmap == null || mBitmap.getWidth() != width || mBitmap.getHeight() != height) {
			mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			mBitmapCanvas = new Canvas(mBitmap);
			mBitmapPaint.setShader(new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		}
		// The drawable is rendered centre-cropped into the bitmap, then painted as a circle.
		mBitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		int dw = drawable.getIntrinsicWidth();
		int dh = drawable.getIntrinsicHeight();
		// Drawables with no intrinsic size, such as plain colours, are treated as the view's size,
		// which gives scale 1.
		if (dw <= 0 || dh <= 0) {
			dw = width;
			dh = height;
		}
		// The larger ratio makes the drawable cover the whole view: a 200x100 image in a 100x100
		// view gives max(0.5, 1) = 1, so it stays 200 wide, left = -50 and both sides are cropped.
		float scale = Math.max((float) width / dw, (float) height / dh);
		int sw = Math.round(dw * scale);
		int sh = Math.round(dh * scale);
		int left = (width - sw) / 2;
		int top = (height - sh) / 2;
		// Bounds are saved and put back, so the drawable's own bounds are unchanged after the
		// draw.
		drawable.copyBounds(mOldBounds);
		drawable.setBounds(left, top, left + sw, top + sh);
		drawable.draw(mBitmapCanvas);
		drawable.setBounds(mOldBounds);

		float radius = Math.min(width, height) / 2f;
		// The image stops at the ring's inner edge, which is the radius less the full border
		// width.
		canvas.drawCircle(width / 2f, height / 2f, radius - mBorderWidth, mBitmapPaint);
		if (mBorderWidth > 0) {
			// A stroke is centred on its path, so drawing half a width in puts the ring's outer
			// edge on the circle: radius 50 and width 4 draw at 48, covering 46 to 50.
			canvas.drawCircle(width / 2f, height / 2f, radius - mBorderWidth / 2f, mBorderPaint);
		}
	}
}
