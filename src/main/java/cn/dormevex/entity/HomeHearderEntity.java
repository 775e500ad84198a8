/*
 * Holds one home content item parsed from the home answer and shows its picture in an ImageView.
 * setImgBitmap shows the cached img when it is set; otherwise it starts HomeHeaderImageAsnyTask
 * with the view, imgSrc and this item.
 */
package cn.dormevex.entity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.dormevex.logic.HomeHeaderImageAsnyTask;

/**
 * 首页内容项：图片地址、链接、关键字、标题，以及已加载的图片
 */
public class HomeHearderEntity {
	/**
	 * Read only by setImgBitmap, as the address the task loads; no getter exposes it.
	 */
	private String imgSrc;
	private String link;
	private String keyword;
	private String title;
	/**
	 * Kept once HomeHeaderImageAsnyTask has loaded it, so later views reuse it without a request.
	 */
	private Bitmap img;

	public void setImgSrc(String imgSrc) {
		this.imgSrc = imgSrc;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setImg(Bitmap img) {
		this.img = img;
	}

	/**
	 * 显示图片：已加载则直接显示，否则从 imgSrc 异步加载
	 */
	public void setImgBitmap(ImageView view) {
		if (img != null) {
			view.setImageBitmap(img);
		} else {
			// The item itself is passed along, and each call made while img is still null starts a
			// new task.
			new HomeHeaderImageAsnyTask().execute(view, imgSrc, this);
		}
	}
}
