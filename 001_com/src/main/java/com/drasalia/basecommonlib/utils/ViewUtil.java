/*
 * Static helpers that build styled TextViews for keyword and tag labels, and that convert between
 * Drawable, Bitmap and PNG byte arrays. Drawable2Bytes chains drawable2Bitmap,
 * BitmapSetPictureSize and Bitmap2Bytes, while Bytes2Drawable goes back through Bytes2Bitmap and
 * bitmap2Drawable.
 */
package com.drasalia.basecommonlib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.core.content.ContextCompat;

import com.drasalia.basecommonlib.R;
import com.drasalia.basecommonlib.bean.AppKeywordsEntity;
import com.drasalia.basecommonlib.entity.TagsEntity;

import java.io.ByteArrayOutputStream;

public class ViewUtil {

	/**
	 * Creates a new TextView whose text is the trimmed keyword, or empty when the word is null.
	 * Margins and padding are set in raw pixels, while the text size is 10sp.
	 */
	public static TextView generateKeyWord(Context context, AppKeywordsEntity tags) {
		String text = "";
		if (tags.getWord() != null) {
			text = tags.getWord().trim();
		}
		ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		marginLayoutParams.leftMargin = 0;
		marginLayoutParams.bottomMargin = 0;
		marginLayoutParams.topMargin = 8;
		marginLayoutParams.rightMargin = 16;
		TextView textView = new TextView(context);
		textView.setLayoutParams(marginLayoutParams);
		textView.setGravity(Gravity.CENTER);
		textView.setPadding(4, 2, 4, 2);
		textView.setSingleLine();
		textView.setEllipsize(TruncateAt.END);
		textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bm_home_keywords_bg));
		textView.setTextColor(Color.parseColor("#ff3b30"));
		textView.setTextSize(Dimension.SP, 10f);
		textView.setText(text);
		return textView;
	}

	/**
	 * Restyles the passed TextView rather than creating one. The tag color falls back to #F67B29
	 * when it is null or empty, and the name falls back to empty text when null.
	 */
	public static TextView tagItem(int bgid, TagsEntity tags, TextView textView) {

		String backgroundColor = "#F67B29";
		if(!TextUtils.isEmpty(tags.getColor())){
			backgroundColor = tags.getColor();
		}
		String text = "";
		if (tags.getName() != null) {
			text = tags.getName().trim();
		}
		textView.setSingleLine();
		textView.setEllipsize(TruncateAt.END);
		textView.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		textView.setTextSize(Dimension.SP, 10);
		textView.setText(text);
		// The background resource must inflate to a GradientDrawable, because the cast below
		// depends on it.
		textView.setBackgroundResource(bgid);
		//编辑TextView,改变背景边框颜色
		GradientDrawable myGrad = (GradientDrawable) textView.getBackground();
		// An unparsable color string makes the first parseColor throw, so stroke, fill, white text
		// and centering are all skipped; the error is only logged.
		try {
			myGrad.setStroke(2,Color.parseColor(backgroundColor));
			myGrad.setColor(Color.parseColor(backgroundColor));
			textView.setTextColor(Color.parseColor("#FFFFFF"));
			textView.setGravity(Gravity.CENTER );

		}catch (Exception e){
			BmLog.i("颜色配置错误"+e.getMessage());
		}
		return textView;
	}

	public static byte[] Drawable2Bytes(final Drawable d) {
		Bitmap bitmap = drawable2Bitmap(d);
		// 根据bitmap设置 图片的大小
		bitmap = BitmapSetPictureSize(bitmap);
		return Bitmap2Bytes(bitmap);
	}

	/**
	 * Uses ARGB_8888 to keep alpha for non-opaque drawables and RGB_565 for opaque ones. Sizes are
	 * clamped to at least 1 because drawables without an intrinsic size report -1, and
	 * createBitmap rejects sizes below 1.
	 */
	public static Bitmap drawable2Bitmap(final Drawable drawable) {
		Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
		int width = Math.max(drawable.getIntrinsicWidth(), 1);
		int height = Math.max(drawable.getIntrinsicHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(width, height, config);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	public static Drawable Bytes2Drawable(byte[] pic) {
		Bitmap bitmap = Bytes2Bitmap(pic);
		return bitmap2Drawable(bitmap);
	}

	public static Drawable bitmap2Drawable(Bitmap bitmap) {
		return new BitmapDrawable(bitmap);
	}

	/**
	 * An empty array returns null, and decodeByteArray also yields null for data it cannot decode.
	 */
	public static Bitmap Bytes2Bitmap(byte[] pic) {
		if (pic.length != 0) {
			return BitmapFactory.decodeByteArray(pic, 0, pic.length);
		}
		return null;
	}

	/**
	 * Stretches any bitmap to 146x146 without keeping its aspect ratio. For example, a 292x73
	 * input gives sizeX 0.5 and sizeY 2.0.
	 */
	public static Bitmap BitmapSetPictureSize(Bitmap bitmap) {
		float sizeX;
		float sizeY;
		// 获取这个图片的宽和高
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// 定义预转换成的图片的宽度和高度
		int newWidth = 146;
		int newHeight = 146;

		sizeX = newWidth / (float)width;
		sizeY = newHeight / (float)height;

		// 缩放图片动作
		Matrix matrix = new Matrix();
		matrix.postScale(sizeX, sizeY);
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		// Re-encodes the scaled bitmap as PNG and decodes it with inSampleSize. For a 146-pixel
		// result both ratios stay 1, so the decode keeps the full size.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		int widthRatio = 1;
		int heightRatio = 1;

		if (bitmap.getWidth() > newWidth) {
			widthRatio = bitmap.getWidth() / newWidth;
		}
		if (bitmap.getHeight() > newHeight) {
			heightRatio = bitmap.getHeight() / newHeight;
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = Math.max(widthRatio, heightRatio);
		bitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length, opts);
		return bitmap;

	}

	/**
	 * PNG is lossless, so the quality value of 100 has no effect on the output.
	 */
	public static byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}
}
