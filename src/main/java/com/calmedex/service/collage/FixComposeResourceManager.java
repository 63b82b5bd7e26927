/*
 * Supplies the fixed photo-collage templates. Each TPhotoComposeInfo pairs an icon path and a name
 * with a corner radius and a list of Rect frames, one frame per photo. Nine nested builder classes
 * each build the templates for one photo count, from 1 to 9, out of literal coordinates that
 * iphoneToRect turns into Rects. The manager fills its two cached lists lazily the first time they
 * are asked for: the square list runs the builders from nine frames down to one, and the 4:3 list
 * runs them from one up to nine. The query methods then return those lists or filter them by frame
 * count.
 */
package com.calmedex.service.collage;

import android.graphics.Rect;

import com.instabeauty.application.InstaBeautyApplication;
import com.calmedex.model.res.EResType;
import com.calmedex.model.res.collage.TPhotoComposeInfo;
import com.brinedor.comlib.TCommUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance owns its own pair of caches, so templates are built once per manager and per list,
 * not once per process. Separate managers, and the two lists of one manager, hold distinct
 * TPhotoComposeInfo objects even where the geometry is equal.
 */
public class FixComposeResourceManager {
	
	/**
	 * Square-canvas templates. An empty list means "not loaded yet"; this class only ever
	 * appends to it.
	 */
	private List<TPhotoComposeInfo> mFixSquareComposeList = new ArrayList<TPhotoComposeInfo>(); //正方形
	/**
	 * Templates handed out for COMPOSE_43. Like the square list, empty means unfilled, and
	 * preInstallRect43 is the only code that adds to it.
	 */
	private List<TPhotoComposeInfo> mFixRect43ComposeList = new ArrayList<TPhotoComposeInfo>(); //长方形
	
	/**
	 * Picks which cache allItems and itemsOfPhotoNumber work on: COMPOSE_11 uses the square list
	 * and COMPOSE_43 the 4:3 list. Every fixRect43_n builder just returns its fixSuqare_n result,
	 * so both choices yield templates with identical frames and differ only in list order.
	 */
	public enum FixComposeType {
		COMPOSE_11,
		COMPOSE_43,
	}

	public FixComposeResourceManager(){
	}
	
	public void save(){
	}

	public void relaod(){		
	}
	
	/*** 返回指定类型的所有换图模板列表，首次调用时加载
	 * 
	 * @return 模板列表，未知类型返回空列表
	 */
	public List<TPhotoComposeInfo> allItems(FixComposeType ctype) {
		
		List<TPhotoComposeInfo> arrayItems ;
		// The enum is compared by reference, so a null ctype matches neither branch and falls
		// through to a fresh empty list instead of throwing. With only two constants, null is the
		// only value that reaches the else branch. The two filled branches return the cached field
		// itself. A caller that adds, removes or clears entries therefore changes what every later
		// call sees, and clearing the list makes the next call rebuild it.
		if (ctype == FixComposeType.COMPOSE_11) {
			// A size of zero triggers the fill. Once the list is filled, it is returned without
			// rebuilding, so the templates are built at most once while the list stays non-empty.
			if(mFixSquareComposeList.size() == 0){
				preInstallSquare();
			}
			arrayItems = mFixSquareComposeList;
		
		} else if (ctype == FixComposeType.COMPOSE_43) {
			if(mFixRect43ComposeList.size() == 0){
				preInstallRect43();
			}
			arrayItems = mFixRect43ComposeList;
		} else {
			// A new list on each call, so nothing a caller does to it reaches either cache.
			arrayItems = new ArrayList<TPhotoComposeInfo>();
		}
		return arrayItems;
	}
	
	/*** 根据照片数量，过滤指定类型的所有换图模板
	 * 
	 * @param photoNumber 照片数量
	 * @return 照片框数量等于photoNumber的模板列表
	 */
	public List<TPhotoComposeInfo> itemsOfPhotoNumber(FixComposeType ctype, int photoNumber) {
		// Going through allItems means this call also does the lazy fill on first use. The result
		// is a new list holding the matching cached objects in cache order, and those objects are
		// shared with the cache. For example, photoNumber 4 with COMPOSE_11 returns exactly the
		// four-frame builder's templates, because each builder's templates all carry that
		// builder's photo count. A photoNumber of 0, a negative number or anything above 9 matches
		// nothing and returns an empty list, and so does a null ctype.
		List<TPhotoComposeInfo> arrayItems = allItems(ctype);
		List<TPhotoComposeInfo> resultArray = new ArrayList<TPhotoComposeInfo>();
		
		for (int i = 0; i < arrayItems.size(); i++) {
			TPhotoComposeInfo item = arrayItems.get(i);
			// Matching is on frame count alone, and nothing is sorted, so results keep the order
			// in which the builders appended them.
			if( item.getPhotoFrameArray().size() ==  photoNumber){
				resultArray.add(item);
			}
		}
		return resultArray;
	}
	
	/**
	 * Behaves exactly like allItems(COMPOSE_11): it fills the square cache on first use and
	 * returns that same live list.
	 */
	public List<TPhotoComposeInfo> allItems() {
		if(mFixSquareComposeList.size() == 0){
			preInstallSquare();
		}
		return mFixSquareComposeList;
	}
	
	public List<TPhotoComposeInfo> itemsOfPhotoNumber(int photoNumber) {
		
		// Called only to fill the square cache. The return value is dropped, and the loop below
		// reads mFixSquareComposeList directly, which is the same list object.
		allItems();
		List<TPhotoComposeInfo> resultArray = new ArrayList<TPhotoComposeInfo>();
		
		// With the square list filled, photoNumber 9 collects the four nine-frame templates. They
		// come first because preInstallSquare appends the nine-frame builder before the others.
		for (int i = 0; i < mFixSquareComposeList.size(); i++) {
			TPhotoComposeInfo item = mFixSquareComposeList.get(i);
			if( item.getPhotoFrameArray().size() ==  photoNumber){
				resultArray.add(item);
			}
		}
		
		return resultArray;
	}
	
	/**
	 * Appends the builders in ascending photo count, so this list starts with the one-frame
	 * templates and ends with the nine-frame ones, the reverse of the square list. Each
	 * fixRect43_n call builds new objects, so nothing in this list is shared with the square
	 * cache. The caller invokes it only when the list is empty; running it on a filled list would
	 * append a second copy of every template.
	 */
	private void preInstallRect43() {
		mFixRect43ComposeList.addAll(FixCompseResource_Install_1.fixRect43_1());
		mFixRect43ComposeList.addAll(FixCompseResource_Install_2.fixRect43_2());
		mFixRect43ComposeList.addAll(FixCompseResource_Install_3.fixRect43_3());
		mFixRect43ComposeList.addAll(FixCompseResource_Install_4.fixRect43_4());
		mFixRect43ComposeList.addAll(FixCompseResource_Install_5.fixRect43_5());
		mFixRect43ComposeList.addAll(FixCompseResource_Install_6.fixRect43_6());
		mFixRect43ComposeList.addAll(FixCompseResource_Install_7.fixRect43_7());
		mFixRect43ComposeList.addAll(FixCompseResource_Install_8.fixRect43_8());
		mFixRect43ComposeList.addAll(FixCompseResource_Install_9.fixRect43_9());
	}
	/**
	 * Appends the builders from nine frames down to one, so the square list, and every result
	 * filtered from it, runs from the densest layouts to the single-photo ones. The one-frame
	 * group is built last, and one of its radii reads the application instance (see fixSuqare1).
	 * If that throws, the groups already appended stay in the list. Since the list is then
	 * non-empty, the next allItems call returns those groups without finishing the fill.
	 */
	private void preInstallSquare() {
		mFixSquareComposeList.addAll(FixCompseResource_Install_9.fixSuqare9());
		mFixSquareComposeList.addAll(FixCompseResource_Install_8.fixSuqare8());
		mFixSquareComposeList.addAll(FixCompseResource_Install_7.fixSuqare7());
		mFixSquareComposeList.addAll(FixCompseResource_Install_6.fixSuqare6());
		mFixSquareComposeList.addAll(FixCompseResource_Install_5.fixSuqare5());
		mFixSquareComposeList.addAll(FixCompseResource_Install_4.fixSuqare4());
		mFixSquareComposeList.addAll(FixCompseResource_Install_3.fixSuqare3());
		mFixSquareComposeList.addAll(FixCompseResource_Install_2.fixSuqare2());
		mFixSquareComposeList.addAll(FixCompseResource_Install_1.fixSuqare1());
	}
	/**
	 * Builds the four nine-frame templates. Like every builder here, it keeps no state and returns
	 * a new list of new objects on each call, all with radius 10.
	 */
	static class FixCompseResource_Install_9 {
	/**
	 * Gives the 4:3 cache the same nine-frame layouts as the square cache by delegating. The
	 * coordinates are not rescaled for the other shape.
	 */
	static List<TPhotoComposeInfo> fixRect43_9() {
		return fixSuqare9();
	}
	/**
	 * This local list has the same name as the outer field but is a separate list; it is returned
	 * so the caller can append its contents.
	 */
	static List<TPhotoComposeInfo> fixSuqare9() {
		List<TPhotoComposeInfo> mFixSquareComposeList = new ArrayList<TPhotoComposeInfo>();
		// 9-1
		TPhotoComposeInfo f_info1 = new TPhotoComposeInfo();
		f_info1.setRoundRadius(10.0f);
		f_info1.setResType(EResType.ASSET);
		f_info1.icon = "fixComposeStyle/nineframe_1.jpg";
		f_info1.name = "nineframe_1";
		List<Rect> arrayFrame1 = new ArrayList<Rect>();
		// A 3 by 3 grid. Columns start at x 5, 105 and 205 and rows at y 5, 105 and 205, each cell
		// 95 across, so iphoneToRect makes the first cell Rect(5, 5, 100, 100) and leaves a 5-unit
		// gutter before the next. The last column and row are 96 across, so their far edges land
		// on 301, the edge many other templates here also stop at.
		arrayFrame1.add(iphoneToRect(5, 5, 95, 95));
		arrayFrame1.add(iphoneToRect(105, 5, 95, 95));
		arrayFrame1.add(iphoneToRect(205, 5, 96, 95));
		arrayFrame1.add(iphoneToRect(5, 105, 95, 95));
		arrayFrame1.add(iphoneToRect(105, 105, 95, 95));
		arrayFrame1.add(iphoneToRect(205, 105, 96, 95));
		arrayFrame1.add(iphoneToRect(5, 205, 95, 96));
		arrayFrame1.add(iphoneToRect(105, 205, 95, 96));
		arrayFrame1.add(iphoneToRect(205, 205, 96, 96));
		f_info1.setPhotoFrameArray(arrayFrame1);
		mFixSquareComposeList.add(f_info1);

		// 9-2
		TPhotoComposeInfo f_info2 = new TPhotoComposeInfo();
		f_info2.setRoundRadius(10.0f);
		f_info2.setResType(EResType.ASSET);
		f_info2.icon = "fixComposeStyle/nineframe_2.jpg";
		f_info2.name = "nineframe_2";
		List<Rect> arrayFrame2 = new ArrayList<Rect>();
		// Three columns split differently. The left has two 145-high frames (y 5 to 150 and 155 to
		// 300), the middle has three 95-high frames, and the right has four 70-high frames. The
		// last right frame is 71 high, so it ends at 230 + 71 = 301.
		arrayFrame2.add(iphoneToRect(5, 5, 95, 145));
		arrayFrame2.add(iphoneToRect(5, 155, 95, 145));
		arrayFrame2.add(iphoneToRect(105, 5, 95, 95));
		arrayFrame2.add(iphoneToRect(105, 105, 95, 95));
		arrayFrame2.add(iphoneToRect(105, 205, 95, 96));
		arrayFrame2.add(iphoneToRect(205, 5, 96, 70));
		arrayFrame2.add(iphoneToRect(205, 80, 96, 70));
		arrayFrame2.add(iphoneToRect(205, 155, 96, 70));
		arrayFrame2.add(iphoneToRect(205, 230, 96, 71));
		// 9张照片
		f_info2.setPhotoFrameArray(arrayFrame2);
		mFixSquareComposeList.add(f_info2);
		
		// 9-w
		TPhotoComposeInfo f_infoW = new TPhotoComposeInfo();
		f_infoW.setRoundRadius(10.0f);
		f_infoW.setResType(EResType.ASSET);
		f_infoW.icon = "fixComposeStyle/W.jpg";
		f_infoW.name = "W";
		List<Rect> arrayFrameW = new ArrayList<Rect>();
		// 72-unit squares in columns at x 5, 117 and 229 and rows at y 40, 117 and 194. The
		// exception is the bottom-middle frame, widened to 142 (x 82 to 224), which fills the span
		// between the left column's edge at 77 and the right column at 229, with a 5-unit gap on
		// each side.
		arrayFrameW.add(iphoneToRect(5, 40, 72, 72));
		arrayFrameW.add(iphoneToRect(5, 117, 72, 72));
		arrayFrameW.add(iphoneToRect(5, 194, 72, 72));
		arrayFrameW.add(iphoneToRect(117, 40, 72, 72));
		arrayFrameW.add(iphoneToRect(117, 117, 72, 72));
		arrayFrameW.add(iphoneToRect(82, 194, 142, 72));
		arrayFrameW.add(iphoneToRect(229, 40, 72, 72));
		arrayFrameW.add(iphoneToRect(229, 117, 72, 72));
		arrayFrameW.add(iphoneToRect(229, 194, 72, 72));
		// 9张照片
		f_infoW.setPhotoFrameArray(arrayFrameW);
		mFixSquareComposeList.add(f_infoW);
		
		// 9-x
		TPhotoComposeInfo f_infoX = new TPhotoComposeInfo();
		f_infoX.setRoundRadius(10.0f);
		f_infoX.setResType(EResType.ASSET);
		f_infoX.icon = "fixComposeStyle/X.jpg";
		f_infoX.name = "X";
		List<Rect> arrayFrameX = new ArrayList<Rect>();
		// 55-unit squares on two diagonals. The first five step by 60 from (5,5) to the centre at
		// (125,125) and back out to (5,245). The other four mirror them from the right at x 246
		// and 186. The centre square is listed once, which gives nine frames.
		arrayFrameX.add(iphoneToRect(5, 5, 55, 55));
		arrayFrameX.add(iphoneToRect(65, 65, 55, 55));
		arrayFrameX.add(iphoneToRect(125, 125, 55, 55));
		arrayFrameX.add(iphoneToRect(65, 185, 55, 55));
		arrayFrameX.add(iphoneToRect(5, 245, 55, 55));
		arrayFrameX.add(iphoneToRect(246, 5, 55, 55));
		arrayFrameX.add(iphoneToRect(186, 65, 55, 55));
		arrayFrameX.add(iphoneToRect(186, 185, 55, 55));
		arrayFrameX.add(iphoneToRect(246, 245, 55, 55));
		// 9张照片
		f_infoX.setPhotoFrameArray(arrayFrameX);
		mFixSquareComposeList.add(f_infoX);
		return mFixSquareComposeList;
	}
	}
	
	/**
	 * 8张图片排序
	 */
	static class FixCompseResource_Install_8 {
	/**
	 * Forwards unchanged to the square builder, so the 4:3 list gets the same eight-frame
	 * geometry.
	 */
	static List<TPhotoComposeInfo> fixRect43_8() {
		return fixSuqare8();
	}
	/**
	 * Builds eight templates, each with eight frames and radius 10.
	 */
	static List<TPhotoComposeInfo> fixSuqare8() {
		List<TPhotoComposeInfo> mFixSquareComposeList = new ArrayList<TPhotoComposeInfo>();
		
		// 8-1
		TPhotoComposeInfo f_info1 = new TPhotoComposeInfo();
		f_info1.setRoundRadius(10.0f);
		f_info1.setResType(EResType.ASSET);
		f_info1.icon = "fixComposeStyle/eightframe_1.jpg";
		f_info1.name = "eightframe_1";
		List<Rect> arrayFrame1 = new ArrayList<Rect>();
		// Four 70-wide columns at x 5, 80, 155 and 230, each split into a top frame (y 5 to 150)
		// and a bottom frame (y 155 to 301). The list gives the left pair's tops, then their
		// bottoms, then the same for the right pair, not a row-by-row order.
		arrayFrame1.add(iphoneToRect(5, 5, 70, 145));
		arrayFrame1.add(iphoneToRect(80, 5, 70, 145));
		arrayFrame1.add(iphoneToRect(5, 155, 70, 146));
		arrayFrame1.add(iphoneToRect(80, 155, 70, 146));
		arrayFrame1.add(iphoneToRect(155, 5, 70, 145));
		arrayFrame1.add(iphoneToRect(230, 5, 71, 145));
		arrayFrame1.add(iphoneToRect(155, 155, 70, 146));
		arrayFrame1.add(iphoneToRect(230, 155, 71, 146));
		f_info1.setPhotoFrameArray(arrayFrame1);
		mFixSquareComposeList.add(f_info1);
		
		//8-6
		TPhotoComposeInfo f_info6 = new TPhotoComposeInfo();
		f_info6.setRoundRadius(10.0f);
		f_info6.setResType(EResType.ASSET);
		f_info6.icon = "fixComposeStyle/eightframe_6.jpg";
		f_info6.name = "eightframe_6";
		List<Rect> arrayFrame6 = new ArrayList<Rect>();
		// A 3 by 3 grid of 95-unit cells with the centre column merged. That column has only two
		// frames, 145 and 146 high (y 5 to 150 and 155 to 301), so the side columns' six cells
		// plus these two make eight.
		arrayFrame6.add(iphoneToRect(5, 5, 95, 95));
		arrayFrame6.add(iphoneToRect(105, 5, 95, 145));
		arrayFrame6.add(iphoneToRect(205, 5, 96, 95));
		arrayFrame6.add(iphoneToRect(5, 105, 95, 95));
		arrayFrame6.add(iphoneToRect(205, 105, 96, 95));
		arrayFrame6.add(iphoneToRect(5, 205, 95, 96));
		arrayFrame6.add(iphoneToRect(105, 155, 95, 146));
		arrayFrame6.add(iphoneToRect(205, 205, 96, 96));
		f_info6.setPhotoFrameArray(arrayFrame6);
		mFixSquareComposeList.add(f_info6);
		
		//8-A
		TPhotoComposeInfo f_infoA = new TPhotoComposeInfo();
		f_infoA.setRoundRadius(10.0f);
		f_infoA.setResType(EResType.ASSET);
		f_infoA.icon = "fixComposeStyle/A.jpg";
		f_infoA.name = "A";
		List<Rect> arrayFrameA = new ArrayList<Rect>();
		// Two 70-wide side columns at x 20 and 216, each a stack of 70, 70 and 146 high frames,
		// joined by two 116-wide crossbars at x 95, one at y 5 and one at y 155. A crossbar ends
		// at 211, 5 units before the right column.
		arrayFrameA.add(iphoneToRect(20, 5, 70, 70));
		arrayFrameA.add(iphoneToRect(20, 80, 70, 70));
		arrayFrameA.add(iphoneToRect(20, 155, 70, 146));
		arrayFrameA.add(iphoneToRect(95, 5, 116, 70));
		arrayFrameA.add(iphoneToRect(95, 155, 116, 70));
		arrayFrameA.add(iphoneToRect(216, 5, 70, 70));
		arrayFrameA.add(iphoneToRect(216, 80, 70, 70));
		arrayFrameA.add(iphoneToRect(216, 155, 70, 146));
		f_infoA.setPhotoFrameArray(arrayFrameA);
		mFixSquareComposeList.add(f_infoA);
		
		//8-B
		TPhotoComposeInfo f_infoB = new TPhotoComposeInfo();
		f_infoB.setRoundRadius(10.0f);
		f_infoB.setResType(EResType.ASSET);
		f_infoB.icon = "fixComposeStyle/B.jpg";
		f_infoB.name = "B";
		List<Rect> arrayFrameB = new ArrayList<Rect>();
		// A left column at x 5 of three frames (70, 145 and 71 high). Next to it are three bars
		// starting at x 80: the top and bottom ones 145 wide, and the middle one 120 wide at y
		// 118. Two 70-unit squares sit at x 205, y 80 and 155, and the middle bar ends at 200, 5
		// units short of them.
		arrayFrameB.add(iphoneToRect(5, 5, 70, 70));
		arrayFrameB.add(iphoneToRect(5, 80, 70, 145));
		arrayFrameB.add(iphoneToRect(5, 230, 70, 71));
		arrayFrameB.add(iphoneToRect(80, 5, 145, 70));
		arrayFrameB.add(iphoneToRect(80, 118, 120, 70));
		arrayFrameB.add(iphoneToRect(80, 230, 145, 71));
		arrayFrameB.add(iphoneToRect(205, 80, 70, 70));
		arrayFrameB.add(iphoneToRect(205, 155, 70, 70));
		f_infoB.setPhotoFrameArray(arrayFrameB);
		mFixSquareComposeList.add(f_infoB);
		
		//8-5
		TPhotoComposeInfo f_info5 = new TPhotoComposeInfo();
		f_info5.setRoundRadius(10.0f);
		f_info5.setResType(EResType.ASSET);
		f_info5.icon = "fixComposeStyle/eightframe_5.jpg";
		f_info5.name = "eightframe_5";
		List<Rect> arrayFrame5 = new ArrayList<Rect>();
		// Four 70-wide columns whose tall and short frames alternate. The columns at x 5 and 155
		// go 175 then 116 high, splitting at y 180/185. The columns at x 80 and 230 go 115 then
		// 176 high, splitting at 120/125.
		arrayFrame5.add(iphoneToRect(5, 5, 70, 175));
		arrayFrame5.add(iphoneToRect(80, 5, 70, 115));
		arrayFrame5.add(iphoneToRect(5, 185, 70, 116));
		arrayFrame5.add(iphoneToRect(80, 125, 70, 176));
		arrayFrame5.add(iphoneToRect(155, 5, 70, 175));
		arrayFrame5.add(iphoneToRect(230, 5, 71, 115));
		arrayFrame5.add(iphoneToRect(155, 185, 70, 116));
		arrayFrame5.add(iphoneToRect(230, 125, 71, 176));
		f_info5.setPhotoFrameArray(arrayFrame5);
		mFixSquareComposeList.add(f_info5);
		
		//8-2
		TPhotoComposeInfo f_info2 = new TPhotoComposeInfo();
		f_info2.setRoundRadius(10.0f);
		f_info2.setResType(EResType.ASSET);
		f_info2.icon = "fixComposeStyle/eightframe_2.jpg";
		f_info2.name = "eightframe_2";
		List<Rect> arrayFrame2 = new ArrayList<Rect>();
		// Two 70-wide side columns, each split at y 150/155, frame four 146-wide bars in the
		// middle at y 5, 80, 155 and 230. The last bar is 71 high, so it ends at 301.
		arrayFrame2.add(iphoneToRect(5, 5, 70, 145));
		arrayFrame2.add(iphoneToRect(5, 155, 70, 146));
		arrayFrame2.add(iphoneToRect(80, 5, 146, 70));
		arrayFrame2.add(iphoneToRect(80, 80, 146, 70));
		arrayFrame2.add(iphoneToRect(80, 155, 146, 70));
		arrayFrame2.add(iphoneToRect(80, 230, 146, 71));
		arrayFrame2.add(iphoneToRect(231, 5, 70, 145));
		arrayFrame2.add(iphoneToRect(231, 155, 70, 146));
		f_info2.setPhotoFrameArray(arrayFrame2);
		mFixSquareComposeList.add(f_info2);
		
		//8-3
		TPhotoComposeInfo f_info3 = new TPhotoComposeInfo();
		f_info3.setRoundRadius(10.0f);
		f_info3.setResType(EResType.ASSET);
		f_info3.icon = "fixComposeStyle/eightframe_3.jpg";
		f_info3.name = "eightframe_3";
		List<Rect> arrayFrame3 = new ArrayList<Rect>();
		// Four quarters of about 145. Top-left holds two 70-high bars, bottom-left two 70-wide
		// columns, top-right two 70-wide columns, and bottom-right two 70-high bars.
		arrayFrame3.add(iphoneToRect(5, 5, 145, 70));
		arrayFrame3.add(iphoneToRect(5, 80, 145, 70));
		arrayFrame3.add(iphoneToRect(5, 155, 70, 146));
		arrayFrame3.add(iphoneToRect(80, 155, 70, 146));
		arrayFrame3.add(iphoneToRect(155, 5, 70, 145));
		arrayFrame3.add(iphoneToRect(230, 5, 71, 145));
		arrayFrame3.add(iphoneToRect(155, 155, 146, 70));
		arrayFrame3.add(iphoneToRect(155, 230, 146, 71));
		f_info3.setPhotoFrameArray(arrayFrame3);
		mFixSquareComposeList.add(f_info3);
		
		//8-4
		TPhotoComposeInfo f_info4 = new TPhotoComposeInfo();
		f_info4.setRoundRadius(10.0f);
		f_info4.setResType(EResType.ASSET);
		f_info4.icon = "fixComposeStyle/eightframe_4.jpg";
		f_info4.name = "eightframe_4";
		List<Rect> arrayFrame4 = new ArrayList<Rect>();
		// A band of four 70-wide, 145-high columns from y 80 to 225, with two half-width bars
		// above it at y 5 and two below it at y 230. The right bar of each pair is 146 wide so it
		// reaches x 301.
		arrayFrame4.add(iphoneToRect(5, 5, 145, 70));
		arrayFrame4.add(iphoneToRect(155, 5, 146, 70));
		arrayFrame4.add(iphoneToRect(5, 80, 70, 145));
		arrayFrame4.add(iphoneToRect(80, 80, 70, 145));
		arrayFrame4.add(iphoneToRect(155, 80, 70, 145));
		arrayFrame4.add(iphoneToRect(230, 80, 71, 145));
		arrayFrame4.add(iphoneToRect(5, 230, 145, 71));
		arrayFrame4.add(iphoneToRect(155, 230, 146, 71));
		f_info4.setPhotoFrameArray(arrayFrame4);
		mFixSquareComposeList.add(f_info4);
		return mFixSquareComposeList;
	}
	}
	
	/**
	 * 7张图片
	 */
	static class FixCompseResource_Install_7 {
	/**
	 * Delegates to fixSuqare7, so both caches get the same seven-frame layouts.
	 */
	static List<TPhotoComposeInfo> fixRect43_7() {
		return fixSuqare7();
	}
	/**
	 * Builds thirteen templates, each with seven frames and radius 10.
	 */
	static List<TPhotoComposeInfo> fixSuqare7() {
		List<TPhotoComposeInfo> mFixSquareComposeList = new ArrayList<TPhotoComposeInfo>();
		
		//7-1
		TPhotoComposeInfo f_info1 = new TPhotoComposeInfo();
		f_info1.setRoundRadius(10.0f);
		f_info1.setResType(EResType.ASSET);
		f_info1.icon = "fixComposeStyle/sevenframe_1.jpg";
		f_info1.name = "sevenframe_1";
		List<Rect> arrayFrame1 = new ArrayList<Rect>();
		// A 145-unit square at the top-left. The rest is 70-wide columns: two under the square (y
		// 155 to 301) and four in the right half, two on top and two below.
		arrayFrame1.add(iphoneToRect(5, 5, 145, 145));
		arrayFrame1.add(iphoneToRect(5, 155, 70, 146));
		arrayFrame1.add(iphoneToRect(80, 155, 70, 146));
		arrayFrame1.add(iphoneToRect(155, 5, 70, 145));
		arrayFrame1.add(iphoneToRect(230, 5, 71, 145));
		arrayFrame1.add(iphoneToRect(155, 155, 70, 146));
		arrayFrame1.add(iphoneToRect(230, 155, 71, 146));
		f_info1.setPhotoFrameArray(arrayFrame1);
		mFixSquareComposeList.add(f_info1);
		
		//7-9
		TPhotoComposeInfo info9 = new TPhotoComposeInfo();
		info9.setRoundRadius(10.0f);
		info9.setResType(EResType.ASSET);
		info9.icon = "fixComposeStyle/sevenframe_9.jpg";
		info9.name = "sevenframe_9";
		List<Rect> arrayFrame9 = new ArrayList<Rect>();
		// Three columns. The 90-wide sides at x 5 and 211 are each split at y 150/155. The
		// 106-wide middle column at x 100 holds three frames, 95, 96 and 95 high, at y 5, 105 and
		// 206.
		arrayFrame9.add(iphoneToRect(5, 5, 90, 145));
		arrayFrame9.add(iphoneToRect(5, 155, 90, 146));
		arrayFrame9.add(iphoneToRect(100, 5, 106, 95));
		arrayFrame9.add(iphoneToRect(100, 105, 106, 96));
		arrayFrame9.add(iphoneToRect(100, 206, 106, 95));
		arrayFrame9.add(iphoneToRect(211, 5, 90, 145));
		arrayFrame9.add(iphoneToRect(211, 155, 90, 146));
		info9.setPhotoFrameArray(arrayFrame9);
		mFixSquareComposeList.add(info9);
		
		//7-c
		TPhotoComposeInfo infoC = new TPhotoComposeInfo();
		infoC.setRoundRadius(10.0f);
		infoC.setResType(EResType.ASSET);
		infoC.icon = "fixComposeStyle/C.jpg";
		infoC.name = "C";
		List<Rect> arrayFrameC = new ArrayList<Rect>();
		// A 71-wide spine at x 40, split into frames 70, 145 and 71 high. Two 71-unit squares run
		// along the top (x 115 and 191, y 5) and two along the bottom (y 230). The right-hand
		// squares end at 262.
		arrayFrameC.add(iphoneToRect(40, 5, 71, 70));
		arrayFrameC.add(iphoneToRect(40, 80, 71, 145));
		arrayFrameC.add(iphoneToRect(40, 230, 71, 71));
		arrayFrameC.add(iphoneToRect(115, 5, 71, 71));
		arrayFrameC.add(iphoneToRect(191, 5, 71, 71));
		arrayFrameC.add(iphoneToRect(115, 230, 71, 71));
		arrayFrameC.add(iphoneToRect(191, 230, 71, 71));
		infoC.setPhotoFrameArray(arrayFrameC);
		mFixSquareComposeList.add(infoC);
		
		//7-v
		TPhotoComposeInfo infoV = new TPhotoComposeInfo();
		infoV.setRoundRadius(10.0f);
		infoV.setResType(EResType.ASSET);
		infoV.icon = "fixComposeStyle/V.jpg";
		infoV.name = "V";
		List<Rect> arrayFrameV = new ArrayList<Rect>();
		// 65-unit squares on two slanted lines. The left line steps 35 right and 70 down, from
		// (5,15) to (75,155), and a single bottom square sits at (120,225). The right line mirrors
		// it from (236,15) to (166,155).
		arrayFrameV.add(iphoneToRect(5, 15, 65, 65));
		arrayFrameV.add(iphoneToRect(40, 85, 65, 65));
		arrayFrameV.add(iphoneToRect(75, 155, 65, 65));
		arrayFrameV.add(iphoneToRect(120, 225, 65, 65));
		arrayFrameV.add(iphoneToRect(236, 15, 65, 65));
		arrayFrameV.add(iphoneToRect(201, 85, 65, 65));
		arrayFrameV.add(iphoneToRect(166, 155, 65, 65));
		infoV.setPhotoFrameArray(arrayFrameV);
		mFixSquareComposeList.add(infoV);
		
		//7-y
		TPhotoComposeInfo infoY = new TPhotoComposeInfo();
		infoY.setRoundRadius(10.0f);
		infoY.setResType(EResType.ASSET);
		infoY.icon = "fixComposeStyle/Y.jpg";
		infoY.name = "Y";
		List<Rect> arrayFrameY = new ArrayList<Rect>();
		// Six 55-unit squares on two lines that converge downward: from the left at x 15, 40 and
		// 65, and from the right at x 236, 221 and 196, both stepping down by 60 from y 5. Below
		// them a 66 by 121 frame at (125,180) runs to y 301.
		arrayFrameY.add(iphoneToRect(15, 5, 55, 55));
		arrayFrameY.add(iphoneToRect(40, 65, 55, 55));
		arrayFrameY.add(iphoneToRect(65, 125, 55, 55));
		arrayFrameY.add(iphoneToRect(236, 5, 55, 55));
		arrayFrameY.add(iphoneToRect(221, 65, 55, 55));
		arrayFrameY.add(iphoneToRect(196, 125, 55, 55));
		arrayFrameY.add(iphoneToRect(125, 180, 66, 121));
		infoY.setPhotoFrameArray(arrayFrameY);
		mFixSquareComposeList.add(infoY);
		
		//7-10
		TPhotoComposeInfo info10 = new TPhotoComposeInfo();
		info10.setRoundRadius(10.0f);
		info10.setResType(EResType.ASSET);
		info10.icon = "fixComposeStyle/sevenframe_10.jpg";
		info10.name = "sevenframe_10";
		List<Rect> arrayFrame10 = new ArrayList<Rect>();
		// A 145 by 171 frame at the top-left over a 145 by 120 frame (y 181 to 301). On the right
		// is a 2 by 2 block of 70/71-wide frames (100 and 91 high), with a 146 by 95 bar along the
		// bottom from y 206.
		arrayFrame10.add(iphoneToRect(5, 5, 145, 171));
		arrayFrame10.add(iphoneToRect(155, 5, 70, 100));
		arrayFrame10.add(iphoneToRect(230, 5, 71, 100));
		arrayFrame10.add(iphoneToRect(155, 110, 70, 91));
		arrayFrame10.add(iphoneToRect(230, 110, 71, 91));
		arrayFrame10.add(iphoneToRect(5, 181, 145, 120));
		arrayFrame10.add(iphoneToRect(155, 206, 146, 95));
		info10.setPhotoFrameArray(arrayFrame10);
		mFixSquareComposeList.add(info10);
		
		//7-2
		TPhotoComposeInfo info2 = new TPhotoComposeInfo();
		info2.setRoundRadius(10.0f);
		info2.setResType(EResType.ASSET);
		info2.icon = "fixComposeStyle/sevenframe_2.jpg";
		info2.name = "sevenframe_2";
		List<Rect> arrayFrame2 = new ArrayList<Rect>();
		// A full-height 145 by 296 frame on the left. The right half has two 145-high columns on
		// top and, from y 155, a 2 by 2 block of roughly 70-unit squares.
		arrayFrame2.add(iphoneToRect(5, 5, 145, 296));
		arrayFrame2.add(iphoneToRect(155, 5, 70, 145));
		arrayFrame2.add(iphoneToRect(230, 5, 71, 145));
		arrayFrame2.add(iphoneToRect(155, 155, 70, 71));
		arrayFrame2.add(iphoneToRect(155, 230, 70, 71));
		arrayFrame2.add(iphoneToRect(230, 155, 71, 71));
		arrayFrame2.add(iphoneToRect(230, 230, 71, 71));
		info2.setPhotoFrameArray(arrayFrame2);
		mFixSquareComposeList.add(info2);
		
		//7-8
		TPhotoComposeInfo f_info8 = new TPhotoComposeInfo();
		f_info8.setRoundRadius(10.0f);
		f_info8.setResType(EResType.ASSET);
		f_info8.icon = "fixComposeStyle/sevenframe_8.jpg";
		f_info8.name = "sevenframe_8";
		List<Rect> arrayFrame8 = new ArrayList<Rect>();
		// A 95-unit grid with two cells doubled. The first frame runs 195 high down the left
		// column (y 5 to 200), and the fifth runs 195 high down the right column from y 105 to
		// 300. Only the bottom-left and top-right corners stay single cells.
		arrayFrame8.add(iphoneToRect(5, 5, 95, 195));
		arrayFrame8.add(iphoneToRect(105, 5, 95, 95));
		arrayFrame8.add(iphoneToRect(205, 5, 96, 95));
		arrayFrame8.add(iphoneToRect(105, 105, 95, 95));
		arrayFrame8.add(iphoneToRect(205, 105, 96, 195));
		arrayFrame8.add(iphoneToRect(5, 205, 95, 96));
		arrayFrame8.add(iphoneToRect(105, 205, 95, 96));
		f_info8.setPhotoFrameArray(arrayFrame8);
		mFixSquareComposeList.add(f_info8);
		
		//7-3
		TPhotoComposeInfo f_info3 = new TPhotoComposeInfo();
		f_info3.setRoundRadius(10.0f);
		f_info3.setResType(EResType.ASSET);
		f_info3.icon = "fixComposeStyle/sevenframe_3.jpg";
		f_info3.name = "sevenframe_3";
		List<Rect> arrayFrame3 = new ArrayList<Rect>();
		// Its first five frames equal sevenframe_1's. The lower-right quarter differs: two
		// 146-wide bars at y 155 and 230 instead of two columns.
		arrayFrame3.add(iphoneToRect(5, 5, 145, 145));
		arrayFrame3.add(iphoneToRect(5, 155, 70, 146));
		arrayFrame3.add(iphoneToRect(80, 155, 70, 146));
		arrayFrame3.add(iphoneToRect(155, 5, 70, 145));
		arrayFrame3.add(iphoneToRect(230, 5, 71, 145));
		arrayFrame3.add(iphoneToRect(155, 155, 146, 70));
		arrayFrame3.add(iphoneToRect(155, 230, 146, 71));
		f_info3.setPhotoFrameArray(arrayFrame3);
		mFixSquareComposeList.add(f_info3);
		
		//7-4
		TPhotoComposeInfo f_info4 = new TPhotoComposeInfo();
		f_info4.setRoundRadius(10.0f);
		f_info4.setResType(EResType.ASSET);
		f_info4.icon = "fixComposeStyle/sevenframe_4.jpg";
		f_info4.name = "sevenframe_4";
		List<Rect> arrayFrame4 = new ArrayList<Rect>();
		// Four 80 by 145 frames in a 2 by 2 block on the left, listed bottom row first. Three 126
		// by 97 frames are stacked on the right at y 5, 107 and 209.
		arrayFrame4.add(iphoneToRect(5, 155, 80, 145));
		arrayFrame4.add(iphoneToRect(90, 155, 80, 145));
		arrayFrame4.add(iphoneToRect(5, 5, 80, 145));
		arrayFrame4.add(iphoneToRect(90, 5, 80, 145));
		arrayFrame4.add(iphoneToRect(175, 5, 126, 97));
		arrayFrame4.add(iphoneToRect(175, 107, 126, 97));
		arrayFrame4.add(iphoneToRect(175, 209, 126, 97));
		f_info4.setPhotoFrameArray(arrayFrame4);
		mFixSquareComposeList.add(f_info4);
		
		//7-5
		TPhotoComposeInfo f_info5 = new TPhotoComposeInfo();
		f_info5.setRoundRadius(10.0f);
		f_info5.setResType(EResType.ASSET);
		f_info5.icon = "fixComposeStyle/sevenframe_5.jpg";
		f_info5.name = "sevenframe_5";
		List<Rect> arrayFrame5 = new ArrayList<Rect>();
		// A full-height 145 by 296 frame on the left, and a 2 by 3 grid of 95/96-high cells on the
		// right with columns at x 155 and 230.
		arrayFrame5.add(iphoneToRect(5, 5, 145, 296));
		arrayFrame5.add(iphoneToRect(155, 5, 70, 95));
		arrayFrame5.add(iphoneToRect(230, 5, 71, 95));
		arrayFrame5.add(iphoneToRect(155, 105, 70, 95));
		arrayFrame5.add(iphoneToRect(230, 105, 71, 95));
		arrayFrame5.add(iphoneToRect(155, 205, 70, 96));
		arrayFrame5.add(iphoneToRect(230, 205, 71, 96));
		f_info5.setPhotoFrameArray(arrayFrame5);
		mFixSquareComposeList.add(f_info5);
		
		//7-6
		TPhotoComposeInfo f_info6 = new TPhotoComposeInfo();
		f_info6.setRoundRadius(10.0f);
		f_info6.setResType(EResType.ASSET);
		f_info6.icon = "fixComposeStyle/sevenframe_6.jpg";
		f_info6.name = "sevenframe_6";
		List<Rect> arrayFrame6 = new ArrayList<Rect>();
		// Two stacked 145-unit squares on the left. The right half has two small frames on top,
		// one 146-wide bar in the middle (y 105 to 200) and two small frames at the bottom.
		arrayFrame6.add(iphoneToRect(5, 5, 145, 145));
		arrayFrame6.add(iphoneToRect(5, 155, 145, 146));
		arrayFrame6.add(iphoneToRect(155, 5, 70, 95));
		arrayFrame6.add(iphoneToRect(230, 5, 71, 95));
		arrayFrame6.add(iphoneToRect(155, 105, 146, 95));
		arrayFrame6.add(iphoneToRect(155, 205, 70, 96));
		arrayFrame6.add(iphoneToRect(230, 205, 71, 96));
		f_info6.setPhotoFrameArray(arrayFrame6);
		mFixSquareComposeList.add(f_info6);
		
		//7-7
		TPhotoComposeInfo f_info7 = new TPhotoComposeInfo();
		f_info7.setRoundRadius(10.0f);
		f_info7.setResType(EResType.ASSET);
		f_info7.icon = "fixComposeStyle/sevenframe_7.jpg";
		f_info7.name = "sevenframe_7";
		List<Rect> arrayFrame7 = new ArrayList<Rect>();
		// Two half-width, 70-high bars across the top and two across the bottom. Between them, all
		// 145 high from y 80, is a 145-unit centre square flanked by 70-wide columns at x 5 and
		// 230.
		arrayFrame7.add(iphoneToRect(5, 5, 145, 70));
		arrayFrame7.add(iphoneToRect(155, 5, 146, 70));
		arrayFrame7.add(iphoneToRect(5, 80, 70, 145));
		arrayFrame7.add(iphoneToRect(80, 80, 145, 145));
		arrayFrame7.add(iphoneToRect(230, 80, 71, 145));
		arrayFrame7.add(iphoneToRect(5, 230, 145, 71));
		arrayFrame7.add(iphoneToRect(155, 230, 146, 71));
		f_info7.setPhotoFrameArray(arrayFrame7);
		mFixSquareComposeList.add(f_info7);
		return mFixSquareComposeList;
	}
	}
	/**
	 * 6张图片
	 */
	static class FixCompseResource_Install_6 {
	/**
	 * Forwards to fixSuqare6, so the six-frame layouts are shared in shape, though not in object,
	 * with the square cache.
	 */
	static List<TPhotoComposeInfo> fixRect43_6() {
		return fixSuqare6();
	}
	/**
	 * Builds seventeen templates. The letter-named ones (G, K, M, R and Z) use radius 15, and the
	 * rest use radius 10.
	 */
	static List<TPhotoComposeInfo> fixSuqare6() {
		List<TPhotoComposeInfo> mFixSquareComposeList = new ArrayList<TPhotoComposeInfo>();
		
		// 6-1
		TPhotoComposeInfo f_info1 = new TPhotoComposeInfo();
		f_info1.setRoundRadius(10.0f);
		f_info1.setResType(EResType.ASSET);
		f_info1.icon = "fixComposeStyle/sixframe_1.jpg";
		f_info1.name = "sixframe_1";
		List<Rect> arrayFrame1 = new ArrayList<Rect>();
		// A 3 by 2 grid: columns at x 5, 105 and 205 (the last 96 wide), and rows at y 5 to 150
		// and y 155 to 301.
		arrayFrame1.add(iphoneToRect(5, 5, 95, 145));
		arrayFrame1.add(iphoneToRect(105, 5, 95, 145));
		arrayFrame1.add(iphoneToRect(205, 5, 96, 145));
		arrayFrame1.add(iphoneToRect(5, 155, 95, 146));
		arrayFrame1.add(iphoneToRect(105, 155, 95, 146));
		arrayFrame1.add(iphoneToRect(205, 155, 96, 146));
		f_info1.setPhotoFrameArray(arrayFrame1);
		mFixSquareComposeList.add(f_info1);
		
		//6-9
		TPhotoComposeInfo info9 = new TPhotoComposeInfo();
		info9.setRoundRadius(10.0f);
		info9.setResType(EResType.ASSET);
		info9.icon = "fixComposeStyle/sixframe_9.jpg";
		info9.name = "sixframe_9";
		List<Rect> arrayFrame9 = new ArrayList<Rect>();
		// The same three columns, but in two 95-high rows at y 55 and 155, so the frames cover
		// only y 55 to 250.
		arrayFrame9.add(iphoneToRect(5, 55, 95, 95));
		arrayFrame9.add(iphoneToRect(105, 55, 95, 95));
		arrayFrame9.add(iphoneToRect(205, 55, 96, 95));
		arrayFrame9.add(iphoneToRect(5, 155, 95, 95));
		arrayFrame9.add(iphoneToRect(105, 155, 95, 95));
		arrayFrame9.add(iphoneToRect(205, 155, 96, 95));
		info9.setPhotoFrameArray(arrayFrame9);
		mFixSquareComposeList.add(info9);
		
		//6-g
		TPhotoComposeInfo infoG = new TPhotoComposeInfo();
		infoG.setRoundRadius(15.0f);
		infoG.setResType(EResType.ASSET);
		infoG.icon = "fixComposeStyle/G.jpg";
		infoG.name = "G";
		List<Rect> arrayFrameG = new ArrayList<Rect>();
		// A 70-wide left column split at y 150/155, a 195-wide top bar at x 85, and a 121-wide
		// bottom bar at y 231. A 161 by 70 bar sits at (145,136), and a 70 by 95 frame at
		// (211,211) runs to y 306.
		arrayFrameG.add(iphoneToRect(10, 5, 70, 145));
		arrayFrameG.add(iphoneToRect(10, 155, 70, 146));
		arrayFrameG.add(iphoneToRect(85, 5, 195, 70));
		arrayFrameG.add(iphoneToRect(85, 231, 121, 70));
		arrayFrameG.add(iphoneToRect(211, 211, 70, 95));
		arrayFrameG.add(iphoneToRect(145, 136, 161, 70));
		infoG.setPhotoFrameArray(arrayFrameG);
		mFixSquareComposeList.add(infoG);
		
		//6-k
		TPhotoComposeInfo infoK = new TPhotoComposeInfo();
		infoK.setRoundRadius(15.0f);
		infoK.setResType(EResType.ASSET);
		infoK.icon = "fixComposeStyle/K.jpg";
		infoK.name = "K";
		List<Rect> arrayFrameK = new ArrayList<Rect>();
		// A 70-wide left column split at y 150/155, then four frames stepping down the right: a
		// 100 by 70 bar at (165,5) and 70-unit squares at (95,80), (140,155) and (195,230).
		arrayFrameK.add(iphoneToRect(20, 5, 70, 145));
		arrayFrameK.add(iphoneToRect(20, 155, 70, 146));
		arrayFrameK.add(iphoneToRect(165, 5, 100, 70));
		arrayFrameK.add(iphoneToRect(95, 80, 70, 70));
		arrayFrameK.add(iphoneToRect(140, 155, 70, 70));
		arrayFrameK.add(iphoneToRect(195, 230, 70, 70));
		infoK.setPhotoFrameArray(arrayFrameK);
		mFixSquareComposeList.add(infoK);
		
		//6-M
		TPhotoComposeInfo infoM = new TPhotoComposeInfo();
		infoM.setRoundRadius(15.0f);
		infoM.setResType(EResType.ASSET);
		infoM.icon = "fixComposeStyle/M.jpg";
		infoM.name = "M";
		List<Rect> arrayFrameM = new ArrayList<Rect>();
		// A top row at y 30 of a 70 square, a 146-wide bar and another 70 square. Below it, three
		// 171-high frames at x 5, 118 and 231 run from y 105 to 276.
		arrayFrameM.add(iphoneToRect(5, 30, 70, 70));
		arrayFrameM.add(iphoneToRect(80, 30, 146, 70));
		arrayFrameM.add(iphoneToRect(231, 30, 70, 70));
		arrayFrameM.add(iphoneToRect(5, 105, 70, 171));
		arrayFrameM.add(iphoneToRect(118, 105, 70, 171));
		arrayFrameM.add(iphoneToRect(231, 105, 70, 171));
		infoM.setPhotoFrameArray(arrayFrameM);
		mFixSquareComposeList.add(infoM);
		
		//6-R
		TPhotoComposeInfo infoR = new TPhotoComposeInfo();
		infoR.setRoundRadius(15.0f);
		infoR.setResType(EResType.ASSET);
		infoR.icon = "fixComposeStyle/R.jpg";
		infoR.name = "R";
		List<Rect> arrayFrameR = new ArrayList<Rect>();
		// A 145 by 70 top bar, a 70 by 145 left column, and a 70 by 145 column at x 160. A 145 by
		// 70 bar sits at (85,155), and two 70 by 71 frames sit at y 230, at x 10 and x 190.
		arrayFrameR.add(iphoneToRect(10, 5, 145, 70));
		arrayFrameR.add(iphoneToRect(10, 80, 70, 145));
		arrayFrameR.add(iphoneToRect(160, 5, 70, 145));
		arrayFrameR.add(iphoneToRect(85, 155, 145, 70));
		arrayFrameR.add(iphoneToRect(10, 230, 70, 71));
		arrayFrameR.add(iphoneToRect(190, 230, 70, 71));
		infoR.setPhotoFrameArray(arrayFrameR);
		mFixSquareComposeList.add(infoR);
		
		//6-z
		TPhotoComposeInfo infoZ = new TPhotoComposeInfo();
		infoZ.setRoundRadius(15.0f);
		infoZ.setResType(EResType.ASSET);
		infoZ.icon = "fixComposeStyle/Z.jpg";
		infoZ.name = "Z";
		List<Rect> arrayFrameZ = new ArrayList<Rect>();
		// Two bars across the top at y 5 (100 and 140 wide), two 70-unit squares stepping
		// down-left at (155,80) and (85,155), and two bars across the bottom at y 230 (140 and 100
		// wide).
		arrayFrameZ.add(iphoneToRect(30, 5, 100, 70));
		arrayFrameZ.add(iphoneToRect(135, 5, 140, 70));
		arrayFrameZ.add(iphoneToRect(155, 80, 70, 70));
		arrayFrameZ.add(iphoneToRect(85, 155, 70, 70));
		arrayFrameZ.add(iphoneToRect(30, 230, 140, 71));
		arrayFrameZ.add(iphoneToRect(175, 230, 100, 71));
		infoZ.setPhotoFrameArray(arrayFrameZ);
		mFixSquareComposeList.add(infoZ);
		
		//6-6
		TPhotoComposeInfo f_info6 = new TPhotoComposeInfo();
		f_info6.setRoundRadius(10.0f);
		f_info6.setResType(EResType.ASSET);
		f_info6.icon = "fixComposeStyle/sixframe_6.jpg";
		f_info6.name = "sixframe_6";
		List<Rect> arrayFrame6 = new ArrayList<Rect>();
		// Three 95-wide columns, each holding one 195-high frame and one square about 96 high. The
		// middle column is flipped: its square is on top and its tall frame runs from y 106, while
		// the side columns put the tall frame on top. The list gives the three tall frames first,
		// then the three squares.
		arrayFrame6.add(iphoneToRect(5, 5, 95, 195));
		arrayFrame6.add(iphoneToRect(105, 106, 95, 195));
		arrayFrame6.add(iphoneToRect(205, 5, 96, 195));
		arrayFrame6.add(iphoneToRect(5, 205, 95, 96));
		arrayFrame6.add(iphoneToRect(105, 5, 95, 96));
		arrayFrame6.add(iphoneToRect(205, 205, 96, 96));
		f_info6.setPhotoFrameArray(arrayFrame6);
		mFixSquareComposeList.add(f_info6);
		
		//6-11
		TPhotoComposeInfo info11 = new TPhotoComposeInfo();
		info11.setRoundRadius(10.0f);
		info11.setResType(EResType.ASSET);
		info11.icon = "fixComposeStyle/sixframe_11.jpg";
		info11.name = "sixframe_11";
		List<Rect> arrayFrame11 = new ArrayList<Rect>();
		// Three rows about 95 high. The top and bottom rows put a 195-wide frame on the left and a
		// 95 square on the right. The middle row reverses this, so the wide frames alternate
		// sides.
		arrayFrame11.add(iphoneToRect(5, 5, 195, 95));
		arrayFrame11.add(iphoneToRect(205, 5, 95, 96));
		arrayFrame11.add(iphoneToRect(5, 105, 95, 96));
		arrayFrame11.add(iphoneToRect(105, 105, 196, 96));
		arrayFrame11.add(iphoneToRect(5, 206, 195, 95));
		arrayFrame11.add(iphoneToRect(205, 206, 95, 96));
		info11.setPhotoFrameArray(arrayFrame11);
		mFixSquareComposeList.add(info11);
		
		//6-12
		TPhotoComposeInfo info12 = new TPhotoComposeInfo();
		info12.setRoundRadius(10.0f);
		info12.setResType(EResType.ASSET);
		info12.icon = "fixComposeStyle/sixframe_12.jpg";
		info12.name = "sixframe_12";
		List<Rect> arrayFrame12 = new ArrayList<Rect>();
		// Three 95-wide columns, each split once at a different height: the left at y 185/190, the
		// middle at 150/155 and the right at 115/120. The seams step up from left to right.
		arrayFrame12.add(iphoneToRect(5, 5, 95, 180));
		arrayFrame12.add(iphoneToRect(105, 5, 95, 145));
		arrayFrame12.add(iphoneToRect(205, 5, 96, 110));
		arrayFrame12.add(iphoneToRect(5, 190, 95, 111));
		arrayFrame12.add(iphoneToRect(105, 155, 95, 146));
		arrayFrame12.add(iphoneToRect(205, 120, 96, 181));
		info12.setPhotoFrameArray(arrayFrame12);
		mFixSquareComposeList.add(info12);
		
		//6-13
		TPhotoComposeInfo info13 = new TPhotoComposeInfo();
		info13.setRoundRadius(10.0f);
		info13.setResType(EResType.ASSET);
		info13.icon = "fixComposeStyle/sixframe_13.jpg";
		info13.name = "sixframe_13";
		List<Rect> arrayFrame13 = new ArrayList<Rect>();
		// A 95-wide full-height frame on the left, a 96-wide middle column split at y 150/155, and
		// a right column of three squares at x 206. The last square is 96 by 96, so it ends at
		// (302, 301).
		arrayFrame13.add(iphoneToRect(5, 5, 95, 296));
		arrayFrame13.add(iphoneToRect(105, 5, 96, 145));
		arrayFrame13.add(iphoneToRect(105, 155, 96, 146));
		arrayFrame13.add(iphoneToRect(206, 5, 95, 95));
		arrayFrame13.add(iphoneToRect(206, 105, 95, 95));
		arrayFrame13.add(iphoneToRect(206, 205, 96, 96));
		info13.setPhotoFrameArray(arrayFrame13);
		mFixSquareComposeList.add(info13);
		
		//6-2
		TPhotoComposeInfo f_info2 = new TPhotoComposeInfo();
		f_info2.setRoundRadius(10.0f);
		f_info2.setResType(EResType.ASSET);
		f_info2.icon = "fixComposeStyle/sixframe_2.jpg";
		f_info2.name = "sixframe_2";
		List<Rect> arrayFrame2 = new ArrayList<Rect>();
		// Three rows of two frames each, with the vertical seam moving: x 185/190 in the top row,
		// 150/155 in the middle and 116/121 at the bottom. Each row spans x 5 to 301.
		arrayFrame2.add(iphoneToRect(5, 5, 180, 95));
		arrayFrame2.add(iphoneToRect(190, 5, 111, 95));
		arrayFrame2.add(iphoneToRect(5, 105, 145, 96));
		arrayFrame2.add(iphoneToRect(155, 105, 146, 96));
		arrayFrame2.add(iphoneToRect(5, 206, 111, 95));
		arrayFrame2.add(iphoneToRect(121, 206, 180, 95));
		f_info2.setPhotoFrameArray(arrayFrame2);
		mFixSquareComposeList.add(f_info2);
		
		//6-3
		TPhotoComposeInfo f_info3 = new TPhotoComposeInfo();
		f_info3.setRoundRadius(10.0f);
		f_info3.setResType(EResType.ASSET);
		f_info3.icon = "fixComposeStyle/sixframe_3.jpg";
		f_info3.name = "sixframe_3";
		List<Rect> arrayFrame3 = new ArrayList<Rect>();
		// Two 145-high frames across the top half, and four 70-wide columns across the bottom half
		// from y 155 to 301.
		arrayFrame3.add(iphoneToRect(5, 5, 145, 145));
		arrayFrame3.add(iphoneToRect(155, 5, 146, 145));
		arrayFrame3.add(iphoneToRect(5, 155, 70, 146));
		arrayFrame3.add(iphoneToRect(80, 155, 70, 146));
		arrayFrame3.add(iphoneToRect(155, 155, 70, 146));
		arrayFrame3.add(iphoneToRect(230, 155, 71, 146));
		f_info3.setPhotoFrameArray(arrayFrame3);
		mFixSquareComposeList.add(f_info3);
		
		//6-7
		TPhotoComposeInfo f_info7 = new TPhotoComposeInfo();
		f_info7.setRoundRadius(10.0f);
		f_info7.setResType(EResType.ASSET);
		f_info7.icon = "fixComposeStyle/sixframe_7.jpg";
		f_info7.name = "sixframe_7";
		List<Rect> arrayFrame7 = new ArrayList<Rect>();
		// A 145 by 180 frame at the top-left and a 146 by 181 frame at the bottom-right (y 120 to
		// 301). Two small frames fill the gap under the first (from y 190), and two 110-high
		// frames sit above the second.
		arrayFrame7.add(iphoneToRect(5, 5, 145, 180));
		arrayFrame7.add(iphoneToRect(155, 120, 146, 181));
		arrayFrame7.add(iphoneToRect(5, 190, 70, 111));
		arrayFrame7.add(iphoneToRect(80, 190, 70, 111));
		arrayFrame7.add(iphoneToRect(155, 5, 70, 110));
		arrayFrame7.add(iphoneToRect(230, 5, 71, 110));
		f_info7.setPhotoFrameArray(arrayFrame7);
		mFixSquareComposeList.add(f_info7);
		
		//6-4
		TPhotoComposeInfo f_info4 = new TPhotoComposeInfo();
		f_info4.setRoundRadius(10.0f);
		f_info4.setResType(EResType.ASSET);
		f_info4.icon = "fixComposeStyle/sixframe_4.jpg";
		f_info4.name = "sixframe_4";
		List<Rect> arrayFrame4 = new ArrayList<Rect>();
		// A 145 square at the top-left and a 146 square at the bottom-right, with two 70-wide
		// columns in each of the other two quarters. The two big squares are listed first.
		arrayFrame4.add(iphoneToRect(5, 5, 145, 145));
		arrayFrame4.add(iphoneToRect(155, 155, 146, 146));
		arrayFrame4.add(iphoneToRect(5, 155, 70, 146));
		arrayFrame4.add(iphoneToRect(80, 155, 70, 146));
		arrayFrame4.add(iphoneToRect(155, 5, 70, 145));
		arrayFrame4.add(iphoneToRect(230, 5, 71, 145));
		f_info4.setPhotoFrameArray(arrayFrame4);
		mFixSquareComposeList.add(f_info4);
		
		//6-5
		TPhotoComposeInfo f_info5 = new TPhotoComposeInfo();
		f_info5.setRoundRadius(10.0f);
		f_info5.setResType(EResType.ASSET);
		f_info5.icon = "fixComposeStyle/sixframe_5.jpg";
		f_info5.name = "sixframe_5";
		List<Rect> arrayFrame5 = new ArrayList<Rect>();
		// The same two big squares and bottom-left columns as sixframe_4. The top-right quarter
		// holds two 146-wide, 70-high bars instead of columns.
		arrayFrame5.add(iphoneToRect(5, 5, 145, 145));
		arrayFrame5.add(iphoneToRect(155, 155, 146, 146));
		arrayFrame5.add(iphoneToRect(5, 155, 70, 146));
		arrayFrame5.add(iphoneToRect(80, 155, 70, 146));
		arrayFrame5.add(iphoneToRect(155, 5, 146, 70));
		arrayFrame5.add(iphoneToRect(155, 80, 146, 70));
		f_info5.setPhotoFrameArray(arrayFrame5);
		mFixSquareComposeList.add(f_info5);
		
		//6-8
		TPhotoComposeInfo f_info8 = new TPhotoComposeInfo();
		f_info8.setRoundRadius(10.0f);
		f_info8.setResType(EResType.ASSET);
		f_info8.icon = "fixComposeStyle/sixframe_8.jpg";
		f_info8.name = "sixframe_8";
		List<Rect> arrayFrame8 = new ArrayList<Rect>();
		// A 120 square and a 171 by 120 bar across the top. On the left below them are two 90
		// squares and a 185 by 76 bar. On the right, a 105 by 171 column runs from y 130 and ends
		// at x 300, and the bottom bar ends at y 301.
		arrayFrame8.add(iphoneToRect(5, 5, 120, 120));
		arrayFrame8.add(iphoneToRect(130, 5, 171, 120));
		arrayFrame8.add(iphoneToRect(5, 130, 90, 90));
		arrayFrame8.add(iphoneToRect(100, 130, 90, 90));
		arrayFrame8.add(iphoneToRect(5, 225, 185, 76));
		arrayFrame8.add(iphoneToRect(195, 130, 105, 171));
		f_info8.setPhotoFrameArray(arrayFrame8);
		mFixSquareComposeList.add(f_info8);
		return mFixSquareComposeList;
	}
	}
	
	/**
	 * 5张图片
	 */
	static class FixCompseResource_Install_5 {
	/**
	 * Delegates to fixSuqare5 without change, so the same five-frame layouts go into the 4:3 list.
	 */
	static List<TPhotoComposeInfo> fixRect43_5() {
		return fixSuqare5();
	}
	/**
	 * Builds twenty-three templates. D, E, H and N use radius 10, and the rest use radius 15.
	 */
	static List<TPhotoComposeInfo> fixSuqare5() {
		List<TPhotoComposeInfo> mFixSquareComposeList = new ArrayList<TPhotoComposeInfo>();
		
		// 5-1
		TPhotoComposeInfo f_info1 = new TPhotoComposeInfo();
		f_info1.setRoundRadius(15.0f);
		f_info1.setResType(EResType.ASSET);
		f_info1.icon = "fixComposeStyle/fiveframe_1.jpg";
		f_info1.name = "fiveframe_1";
		List<Rect> arrayFrame1 = new ArrayList<Rect>();
		// Two small frames at the top-left (95 and 94 wide, 97 high) over a 194-unit square (y 107
		// to 301). A 97-wide right column is split at y 150/155.
		arrayFrame1.add(iphoneToRect(5, 5, 95, 97));
		arrayFrame1.add(iphoneToRect(105, 5, 94, 97));
		arrayFrame1.add(iphoneToRect(204, 5, 97, 145));
		arrayFrame1.add(iphoneToRect(5, 107, 194, 194));
		arrayFrame1.add(iphoneToRect(204, 155, 97, 146));
		f_info1.setPhotoFrameArray(arrayFrame1);
		mFixSquareComposeList.add(f_info1);
		
		//5-15
		TPhotoComposeInfo info15 = new TPhotoComposeInfo();
		info15.setRoundRadius(15.0f);
		info15.setResType(EResType.ASSET);
		info15.icon = "fixComposeStyle/fiveframe_15.jpg";
		info15.name = "fiveframe_15";
		List<Rect> arrayFrame15 = new ArrayList<Rect>();
		// Four 110 by 70 bars zig-zag down the left, alternating between x 5 and x 40. Beside them
		// is a 146 by 296 full-height frame. The bars at x 40 end at 150, 5 units before that
		// frame.
		arrayFrame15.add(iphoneToRect(5, 5, 110, 70));
		arrayFrame15.add(iphoneToRect(40, 80, 110, 70));
		arrayFrame15.add(iphoneToRect(5, 155, 110, 70));
		arrayFrame15.add(iphoneToRect(40, 230, 110, 71));
		arrayFrame15.add(iphoneToRect(155, 5, 146, 296));
		info15.setPhotoFrameArray(arrayFrame15);
		mFixSquareComposeList.add(info15);
		
		//5-d
		TPhotoComposeInfo infoD = new TPhotoComposeInfo();
		infoD.setRoundRadius(10.0f);
		infoD.setResType(EResType.ASSET);
		infoD.icon = "fixComposeStyle/D.jpg";
		infoD.name = "D";
		List<Rect> arrayFrameD = new ArrayList<Rect>();
		// Two 206 by 80 bars at the top and bottom, with an 80 by 126 frame at (60,90) between
		// them. To their right (x 221) is an 80-wide column of two frames, y 50 to 150 and 155 to
		// 256.
		arrayFrameD.add(iphoneToRect(10, 5, 206, 80));
		arrayFrameD.add(iphoneToRect(60, 90, 80, 126));
		arrayFrameD.add(iphoneToRect(10, 221, 206, 80));
		arrayFrameD.add(iphoneToRect(221, 50, 80, 100));
		arrayFrameD.add(iphoneToRect(221, 155, 80, 101));
		infoD.setPhotoFrameArray(arrayFrameD);
		mFixSquareComposeList.add(infoD);
		
		//5-e
		TPhotoComposeInfo infoE = new TPhotoComposeInfo();
		infoE.setRoundRadius(10.0f);
		infoE.setResType(EResType.ASSET);
		infoE.icon = "fixComposeStyle/E.jpg";
		infoE.name = "E";
		List<Rect> arrayFrameE = new ArrayList<Rect>();
		// An 80-wide left column split at y 150/155, beside three 151 by 70 bars at y 5, 115 and
		// 231.
		arrayFrameE.add(iphoneToRect(35, 5, 80, 145));
		arrayFrameE.add(iphoneToRect(35, 155, 80, 146));
		arrayFrameE.add(iphoneToRect(120, 5, 151, 70));
		arrayFrameE.add(iphoneToRect(120, 115, 151, 70));
		arrayFrameE.add(iphoneToRect(120, 231, 151, 70));
		infoE.setPhotoFrameArray(arrayFrameE);
		mFixSquareComposeList.add(infoE);
		
		//5-h
		TPhotoComposeInfo infoH = new TPhotoComposeInfo();
		infoH.setRoundRadius(10.0f);
		infoH.setResType(EResType.ASSET);
		infoH.icon = "fixComposeStyle/H.jpg";
		infoH.name = "H";
		List<Rect> arrayFrameH = new ArrayList<Rect>();
		// Two 80-wide columns at x 20 and 206, each split at y 150/155, joined by a 96 by 71 bar
		// at (105,115). The left column ends at 100 and the bar at 201, leaving a 5-unit gap on
		// each side.
		arrayFrameH.add(iphoneToRect(20, 5, 80, 145));
		arrayFrameH.add(iphoneToRect(20, 155, 80, 146));
		arrayFrameH.add(iphoneToRect(105, 115, 96, 71));
		arrayFrameH.add(iphoneToRect(206, 5, 80, 145));
		arrayFrameH.add(iphoneToRect(206, 155, 80, 146));
		infoH.setPhotoFrameArray(arrayFrameH);
		mFixSquareComposeList.add(infoH);
		
		//5-n
		TPhotoComposeInfo infoN = new TPhotoComposeInfo();
		infoN.setRoundRadius(10.0f);
		infoN.setResType(EResType.ASSET);
		infoN.icon = "fixComposeStyle/N.jpg";
		infoN.name = "N";
		List<Rect> arrayFrameN = new ArrayList<Rect>();
		// Two 70-wide columns at x 30 and 206, each split at y 150/155, with a 96 by 70 bar at
		// (105,5) joining them along the top.
		arrayFrameN.add(iphoneToRect(30, 5, 70, 145));
		arrayFrameN.add(iphoneToRect(30, 155, 70, 146));
		arrayFrameN.add(iphoneToRect(105, 5, 96, 70));
		arrayFrameN.add(iphoneToRect(206, 5, 70, 145));
		arrayFrameN.add(iphoneToRect(206, 155, 70, 146));
		infoN.setPhotoFrameArray(arrayFrameN);
		mFixSquareComposeList.add(infoN);
		
		//5-q
		TPhotoComposeInfo infoQ = new TPhotoComposeInfo();
		infoQ.setRoundRadius(15.0f);
		infoQ.setResType(EResType.ASSET);
		infoQ.icon = "fixComposeStyle/Q.jpg";
		infoQ.name = "Q";
		List<Rect> arrayFrameQ = new ArrayList<Rect>();
		// Four 150-long, 80-thick frames form a ring: a top bar at (10,5), a left column, a right
		// column at x 165 and a lower bar at (95,160). A 110 by 56 frame at (170,245) sits below
		// the ring and runs to y 301.
		arrayFrameQ.add(iphoneToRect(10, 5, 150, 80));
		arrayFrameQ.add(iphoneToRect(10, 90, 80, 150));
		arrayFrameQ.add(iphoneToRect(165, 5, 80, 150));
		arrayFrameQ.add(iphoneToRect(95, 160, 150, 80));
		arrayFrameQ.add(iphoneToRect(170, 245, 110, 56));
		infoQ.setPhotoFrameArray(arrayFrameQ);
		mFixSquareComposeList.add(infoQ);
		
		//5-s
		TPhotoComposeInfo infoS = new TPhotoComposeInfo();
		infoS.setRoundRadius(15.0f);
		infoS.setResType(EResType.ASSET);
		infoS.icon = "fixComposeStyle/S.jpg";
		infoS.name = "S";
		List<Rect> arrayFrameS = new ArrayList<Rect>();
		// In list order: a 70 by 110 column at (50,5), a 130-wide bar at (50,120), a 130-wide bar
		// at (125,5), a 70 by 181 column at (185,120), and a 130-wide bar at (50,231).
		arrayFrameS.add(iphoneToRect(50, 5, 70, 110));
		arrayFrameS.add(iphoneToRect(50, 120, 130, 70));
		arrayFrameS.add(iphoneToRect(125, 5, 130, 70));
		arrayFrameS.add(iphoneToRect(185, 120, 70, 181));
		arrayFrameS.add(iphoneToRect(50, 231, 130, 70));
		infoS.setPhotoFrameArray(arrayFrameS);
		mFixSquareComposeList.add(infoS);
		
		//5-u
		TPhotoComposeInfo infoU = new TPhotoComposeInfo();
		infoU.setRoundRadius(15.0f);
		infoU.setResType(EResType.ASSET);
		infoU.icon = "fixComposeStyle/U.jpg";
		infoU.name = "U";
		List<Rect> arrayFrameU = new ArrayList<Rect>();
		// Two 70-wide columns at x 30 and 206, running from y 20 to 286 and each split at 150/155.
		// A 96 by 70 bar at (105,216) joins them along the bottom.
		arrayFrameU.add(iphoneToRect(30, 20, 70, 130));
		arrayFrameU.add(iphoneToRect(30, 155, 70, 131));
		arrayFrameU.add(iphoneToRect(105, 216, 96, 70));
		arrayFrameU.add(iphoneToRect(206, 20, 70, 130));
		arrayFrameU.add(iphoneToRect(206, 155, 70, 131));
		infoU.setPhotoFrameArray(arrayFrameU);
		mFixSquareComposeList.add(infoU);
		
		// 5-2
		TPhotoComposeInfo f_info2 = new TPhotoComposeInfo();
		f_info2.setRoundRadius(15.0f);
		f_info2.setResType(EResType.ASSET);
		f_info2.icon = "fixComposeStyle/fiveframe_2.jpg";
		f_info2.name = "fiveframe_2";
		List<Rect> arrayFrame2 = new ArrayList<Rect>();
		// Three 145-high columns on top at x 5, 105 and 205, and two 145/146-wide frames across
		// the bottom half.
		arrayFrame2.add(iphoneToRect(5, 5, 95, 145));
		arrayFrame2.add(iphoneToRect(105, 5, 95, 145));
		arrayFrame2.add(iphoneToRect(205, 5, 96, 145));
		arrayFrame2.add(iphoneToRect(5, 155, 145, 146));
		arrayFrame2.add(iphoneToRect(155, 155, 146, 146));
		f_info2.setPhotoFrameArray(arrayFrame2);
		mFixSquareComposeList.add(f_info2);
		
		//5-9
		TPhotoComposeInfo info9 = new TPhotoComposeInfo();
		info9.setRoundRadius(15.0f);
		info9.setResType(EResType.ASSET);
		info9.icon = "fixComposeStyle/fiveframe_9.jpg";
		info9.name = "fiveframe_9";
		List<Rect> arrayFrame9 = new ArrayList<Rect>();
		// Three 150-high frames on top. The middle one, 94 wide at x 106, is dropped 15 units to y
		// 20 and ends at 170. Two 126-high frames run across the bottom from y 175.
		arrayFrame9.add(iphoneToRect(5, 5, 96, 150));
		arrayFrame9.add(iphoneToRect(106, 20, 94, 150));
		arrayFrame9.add(iphoneToRect(205, 5, 96, 150));
		arrayFrame9.add(iphoneToRect(5, 175, 145, 126));
		arrayFrame9.add(iphoneToRect(155, 175, 146, 126));
		info9.setPhotoFrameArray(arrayFrame9);
		mFixSquareComposeList.add(info9);
		
		//5-14
		TPhotoComposeInfo info14 = new TPhotoComposeInfo();
		info14.setRoundRadius(15.0f);
		info14.setResType(EResType.ASSET);
		info14.icon = "fixComposeStyle/fiveframe_14.jpg";
		info14.name = "fiveframe_14";
		List<Rect> arrayFrame14 = new ArrayList<Rect>();
		// A column of three 95 squares on the left, a 196 square at the top-right, and a 196 by 95
		// bar under it from y 206.
		arrayFrame14.add(iphoneToRect(5, 5, 95, 95));
		arrayFrame14.add(iphoneToRect(5, 105, 95, 95));
		arrayFrame14.add(iphoneToRect(5, 205, 95, 96));
		arrayFrame14.add(iphoneToRect(105, 5, 196, 196));
		arrayFrame14.add(iphoneToRect(105, 206, 196, 95));
		info14.setPhotoFrameArray(arrayFrame14);
		mFixSquareComposeList.add(info14);
		
		// 5-3
		TPhotoComposeInfo f_info3 = new TPhotoComposeInfo();
		f_info3.setRoundRadius(15.0f);
		f_info3.setResType(EResType.ASSET);
		f_info3.icon = "fixComposeStyle/fiveframe_3.jpg";
		f_info3.name = "fiveframe_3";
		List<Rect> arrayFrame3 = new ArrayList<Rect>();
		// Two 97-wide side columns, each split at y 150/155, around a 92-wide full-height middle
		// frame at x 107.
		arrayFrame3.add(iphoneToRect(5, 5, 97, 145));
		arrayFrame3.add(iphoneToRect(5, 155, 97, 146));
		arrayFrame3.add(iphoneToRect(107, 5, 92, 296));
		arrayFrame3.add(iphoneToRect(204, 5, 97, 145));
		arrayFrame3.add(iphoneToRect(204, 155, 97, 146));
		f_info3.setPhotoFrameArray(arrayFrame3);
		mFixSquareComposeList.add(f_info3);
		
		//5-10
		TPhotoComposeInfo info10 = new TPhotoComposeInfo();
		info10.setRoundRadius(15.0f);
		info10.setResType(EResType.ASSET);
		info10.icon = "fixComposeStyle/fiveframe_10.jpg";
		info10.name = "fiveframe_10";
		List<Rect> arrayFrame10 = new ArrayList<Rect>();
		// The same middle frame as fiveframe_3, but with different side splits: the left column
		// breaks at y 125/130 and the right at 175/180.
		arrayFrame10.add(iphoneToRect(5, 5, 97, 120));
		arrayFrame10.add(iphoneToRect(5, 130, 97, 171));
		arrayFrame10.add(iphoneToRect(107, 5, 92, 296));
		arrayFrame10.add(iphoneToRect(204, 5, 97, 170));
		arrayFrame10.add(iphoneToRect(204, 180, 97, 121));
		info10.setPhotoFrameArray(arrayFrame10);
		mFixSquareComposeList.add(info10);
		
		//5-8
		TPhotoComposeInfo info8 = new TPhotoComposeInfo();
		info8.setRoundRadius(15.0f);
		info8.setResType(EResType.ASSET);
		info8.icon = "fixComposeStyle/fiveframe_8.jpg";
		info8.name = "fiveframe_8";
		List<Rect> arrayFrame8 = new ArrayList<Rect>();
		// Four 95 squares in the corners and a 96 square at (105,105) in the centre. The corner
		// squares at 206 end at 301.
		arrayFrame8.add(iphoneToRect(5, 5, 95, 95));
		arrayFrame8.add(iphoneToRect(5, 206, 95, 95));
		arrayFrame8.add(iphoneToRect(105, 105, 96, 96));
		arrayFrame8.add(iphoneToRect(206, 5, 95, 95));
		arrayFrame8.add(iphoneToRect(206, 206, 95, 95));
		info8.setPhotoFrameArray(arrayFrame8);
		mFixSquareComposeList.add(info8);
		
		//5-11
		TPhotoComposeInfo info11 = new TPhotoComposeInfo();
		info11.setRoundRadius(15.0f);
		info11.setResType(EResType.ASSET);
		info11.icon = "fixComposeStyle/fiveframe_11.jpg";
		info11.name = "fiveframe_11";
		List<Rect> arrayFrame11 = new ArrayList<Rect>();
		// Four 70-wide columns across the top half, and one 296 by 146 frame across the bottom.
		arrayFrame11.add(iphoneToRect(5, 5, 70, 145));
		arrayFrame11.add(iphoneToRect(80, 5, 70, 145));
		arrayFrame11.add(iphoneToRect(155, 5, 70, 145));
		arrayFrame11.add(iphoneToRect(230, 5, 71, 145));
		arrayFrame11.add(iphoneToRect(5, 155, 296, 146));
		info11.setPhotoFrameArray(arrayFrame11);
		mFixSquareComposeList.add(info11);
		
		//5-16
		TPhotoComposeInfo info16 = new TPhotoComposeInfo();
		info16.setRoundRadius(15.0f);
		info16.setResType(EResType.ASSET);
		info16.icon = "fixComposeStyle/fiveframe_16.jpg";
		info16.name = "fiveframe_16";
		List<Rect> arrayFrame16 = new ArrayList<Rect>();
		// The same bottom frame as fiveframe_11, but the four 110-high top columns alternate
		// between y 5 and y 40. The second and fourth therefore end at 150, 5 units above the
		// bottom frame.
		arrayFrame16.add(iphoneToRect(5, 5, 70, 110));
		arrayFrame16.add(iphoneToRect(80, 40, 70, 110));
		arrayFrame16.add(iphoneToRect(155, 5, 70, 110));
		arrayFrame16.add(iphoneToRect(230, 40, 71, 110));
		arrayFrame16.add(iphoneToRect(5, 155, 296, 146));
		info16.setPhotoFrameArray(arrayFrame16);
		mFixSquareComposeList.add(info16);
		
		// 5-4
		TPhotoComposeInfo f_info4 = new TPhotoComposeInfo();
		f_info4.setRoundRadius(15.0f);
		f_info4.setResType(EResType.ASSET);
		f_info4.icon = "fixComposeStyle/fiveframe_4.jpg";
		f_info4.name = "fiveframe_4";
		List<Rect> arrayFrame4 = new ArrayList<Rect>();
		// Two full-height columns at x 5 and 205, with a stack of three 95 squares between them.
		arrayFrame4.add(iphoneToRect(5, 5, 95, 296));
		arrayFrame4.add(iphoneToRect(105, 5, 95, 95));
		arrayFrame4.add(iphoneToRect(105, 105, 95, 95));
		arrayFrame4.add(iphoneToRect(105, 205, 95, 96));
		arrayFrame4.add(iphoneToRect(205, 5, 96, 296));
		f_info4.setPhotoFrameArray(arrayFrame4);
		mFixSquareComposeList.add(f_info4);
		
		//5-12
		TPhotoComposeInfo info12 = new TPhotoComposeInfo();
		info12.setRoundRadius(15.0f);
		info12.setResType(EResType.ASSET);
		info12.icon = "fixComposeStyle/fiveframe_12.jpg";
		info12.name = "fiveframe_12";
		List<Rect> arrayFrame12 = new ArrayList<Rect>();
		// Four 145-wide bars stacked on the left (70, 70, 70 and 71 high), and a 146 by 296 frame
		// on the right.
		arrayFrame12.add(iphoneToRect(5, 5, 145, 70));
		arrayFrame12.add(iphoneToRect(5, 80, 145, 70));
		arrayFrame12.add(iphoneToRect(5, 155, 145, 70));
		arrayFrame12.add(iphoneToRect(5, 230, 145, 71));
		arrayFrame12.add(iphoneToRect(155, 5, 146, 296));
		info12.setPhotoFrameArray(arrayFrame12);
		mFixSquareComposeList.add(info12);
		
		//5-13
		TPhotoComposeInfo info13 = new TPhotoComposeInfo();
		info13.setRoundRadius(15.0f);
		info13.setResType(EResType.ASSET);
		info13.icon = "fixComposeStyle/fiveframe_13.jpg";
		info13.name = "fiveframe_13";
		List<Rect> arrayFrame13 = new ArrayList<Rect>();
		// The left half has a 70-high bar on top, two 70-wide columns in the middle (y 80 to 225)
		// and a 71-high bar at the bottom. The right half is one 146 by 296 frame.
		arrayFrame13.add(iphoneToRect(5, 5, 145, 70));
		arrayFrame13.add(iphoneToRect(5, 80, 70, 145));
		arrayFrame13.add(iphoneToRect(80, 80, 70, 145));
		arrayFrame13.add(iphoneToRect(5, 230, 145, 71));
		arrayFrame13.add(iphoneToRect(155, 5, 146, 296));
		info13.setPhotoFrameArray(arrayFrame13);
		mFixSquareComposeList.add(info13);
		
		//5-5
		TPhotoComposeInfo f_info5 = new TPhotoComposeInfo();
		f_info5.setRoundRadius(15.0f);
		f_info5.setResType(EResType.ASSET);
		f_info5.icon = "fixComposeStyle/fiveframe_5.jpg";
		f_info5.name = "fiveframe_5";
		List<Rect> arrayFrame5 = new ArrayList<Rect>();
		// Four 105 by 186 frames, each turned a quarter turn from the last, surround a 76-unit
		// centre square at (115,115): left at (5,5), top at (115,5), bottom at (5,196) and right
		// at (196,115). The centre square ends at 191, 5 units before the right and bottom frames.
		arrayFrame5.add(iphoneToRect(5, 5, 105, 186));
		arrayFrame5.add(iphoneToRect(115, 5, 186, 105));
		arrayFrame5.add(iphoneToRect(5, 196, 186, 105));
		arrayFrame5.add(iphoneToRect(196, 115, 105, 186));
		arrayFrame5.add(iphoneToRect(115, 115, 76, 76));
		f_info5.setPhotoFrameArray(arrayFrame5);
		mFixSquareComposeList.add(f_info5);
		
		//5-7
		TPhotoComposeInfo f_info7 = new TPhotoComposeInfo();
		f_info7.setRoundRadius(15.0f);
		f_info7.setResType(EResType.ASSET);
		f_info7.icon = "fixComposeStyle/fiveframe_7.jpg";
		f_info7.name = "fiveframe_7";
		List<Rect> arrayFrame7 = new ArrayList<Rect>();
		// Two stacked 145-unit squares on the left and three 131 by 95 frames on the right. The
		// middle right frame is shifted left to x 155, while the outer two start at 170.
		arrayFrame7.add(iphoneToRect(5, 5, 145, 145));
		arrayFrame7.add(iphoneToRect(5, 155, 145, 146));
		arrayFrame7.add(iphoneToRect(170, 5, 131, 95));
		arrayFrame7.add(iphoneToRect(155, 105, 131, 95));
		arrayFrame7.add(iphoneToRect(170, 205, 131, 96));
		f_info7.setPhotoFrameArray(arrayFrame7);
		mFixSquareComposeList.add(f_info7);
		
		//5-6
		TPhotoComposeInfo info6 = new TPhotoComposeInfo();
		info6.setRoundRadius(15.0f);
		info6.setResType(EResType.ASSET);
		info6.icon = "fixComposeStyle/fiveframe_6.jpg";
		info6.name = "fiveframe_6";
		List<Rect> arrayFrame6 = new ArrayList<Rect>();
		// Two stacked 145-unit squares on the left and three 146-wide bars on the right at y 5,
		// 105 and 205. Unlike in fiveframe_7, the bars line up at x 155.
		arrayFrame6.add(iphoneToRect(5, 5, 145, 145));
		arrayFrame6.add(iphoneToRect(5, 155, 145, 146));
		arrayFrame6.add(iphoneToRect(155, 5, 146, 95));
		arrayFrame6.add(iphoneToRect(155, 105, 146, 95));
		arrayFrame6.add(iphoneToRect(155, 205, 146, 96));
		info6.setPhotoFrameArray(arrayFrame6);
		mFixSquareComposeList.add(info6);
		
		return mFixSquareComposeList;
	}
	}
	
	/**
	 * 4张图片
	 */
	static class FixCompseResource_Install_4 {
	/**
	 * Returns the square builder's four-frame list for the 4:3 cache.
	 */
	static List<TPhotoComposeInfo> fixRect43_4() {
		return fixSuqare4();
	}
	/**
	 * Builds thirty templates, with radii of 10, 12 or 15 varying by template.
	 */
	static List<TPhotoComposeInfo> fixSuqare4() {
		List<TPhotoComposeInfo> mFixSquareComposeList = new ArrayList<TPhotoComposeInfo>();
		
		// 4-8
		TPhotoComposeInfo info8 = new TPhotoComposeInfo();
		info8.setRoundRadius(12.0f);
		info8.setResType(EResType.ASSET);
		info8.icon = "fixComposeStyle/fourframe_8.jpg";
		info8.name = "fourframe_8";
		List<Rect> arrayFrame8 = new ArrayList<Rect>();
		// A 150 by 296 frame on the left and three 126 by 92 frames stacked on the right. The
		// middle right frame is shifted left to x 160, 5 units from the big frame's edge at 155,
		// while the others start at 175.
		arrayFrame8.add(iphoneToRect(5, 5, 150, 296));
		arrayFrame8.add(iphoneToRect(175, 5, 126, 92));
		arrayFrame8.add(iphoneToRect(160, 107, 126, 92));
		arrayFrame8.add(iphoneToRect(175, 209, 126, 92));
		
		info8.setPhotoFrameArray(arrayFrame8);
		mFixSquareComposeList.add(info8);
		
		// 4-1
		TPhotoComposeInfo f_info1 = new TPhotoComposeInfo();
		f_info1.setRoundRadius(15.0f);
		f_info1.setResType(EResType.ASSET);
		f_info1.icon = "fixComposeStyle/fourframe_1.jpg";
		f_info1.name = "fourframe_1";
		List<Rect> arrayFrame = new ArrayList<Rect>();
		// A 2 by 2 grid split at 150/155 on both axes. The right and bottom cells are 146 so they
		// reach 301.
		arrayFrame.add(iphoneToRect(5, 5, 145, 145));
		arrayFrame.add(iphoneToRect(155, 5, 146, 145));
		arrayFrame.add(iphoneToRect(5, 155, 145, 146));
		arrayFrame.add(iphoneToRect(155, 155, 146, 146));
		f_info1.setPhotoFrameArray(arrayFrame);
		mFixSquareComposeList.add(f_info1);
		
		TPhotoComposeInfo info_i = new TPhotoComposeInfo();
		info_i.setRoundRadius(15.0f);
		info_i.setResType(EResType.ASSET);
		info_i.icon = "fixComposeStyle/I.jpg";
		info_i.name = "I";
		List<Rect> frames_i = new ArrayList<Rect>();
		// A 110 by 70 top bar at x 98, two 70 squares at x 118 and a 130 by 70 bottom bar at x 88,
		// all centred on x 153 (98 + 55, 118 + 35, 88 + 65).
		frames_i.add(iphoneToRect(98, 5, 110, 70));
		frames_i.add(iphoneToRect(118, 80, 70, 70));
		frames_i.add(iphoneToRect(118, 155, 70, 70));
		frames_i.add(iphoneToRect(88, 231, 130, 70));
		info_i.setPhotoFrameArray(frames_i);
		mFixSquareComposeList.add(info_i);

		TPhotoComposeInfo info_j = new TPhotoComposeInfo();
		info_j.setRoundRadius(15.0f);
		info_j.setResType(EResType.ASSET);
		info_j.icon = "fixComposeStyle/J.jpg";
		info_j.name = "J";
		List<Rect> frames_j = new ArrayList<Rect>();
		// A 90 by 70 bar at (128,5), two 70 squares at x 148, and a 140-wide bottom bar from x 78.
		// All four frames end at x 218.
		frames_j.add(iphoneToRect(128, 5, 90, 70));
		frames_j.add(iphoneToRect(148, 80, 70, 70));
		frames_j.add(iphoneToRect(148, 155, 70, 70));
		frames_j.add(iphoneToRect(78, 231, 140, 70));
		info_j.setPhotoFrameArray(frames_j);
		mFixSquareComposeList.add(info_j);

		TPhotoComposeInfo info_f = new TPhotoComposeInfo();
		info_f.setRoundRadius(15.0f);
		info_f.setResType(EResType.ASSET);
		info_f.icon = "fixComposeStyle/F.jpg";
		info_f.name = "F";
		List<Rect> frames_f = new ArrayList<Rect>();
		// The same as the E template in the five-frame builder without its bottom bar: an 80-wide
		// left column split at y 150/155, with 151 by 70 bars at y 5 and 115.
		frames_f.add(iphoneToRect(35, 5, 80, 145));
		frames_f.add(iphoneToRect(35, 155, 80, 146));
		frames_f.add(iphoneToRect(120, 5, 151, 70));
		frames_f.add(iphoneToRect(120, 115, 151, 70));
		info_f.setPhotoFrameArray(frames_f);
		mFixSquareComposeList.add(info_f);

		TPhotoComposeInfo infoO = new TPhotoComposeInfo();
		infoO.setRoundRadius(10.0f);
		infoO.setResType(EResType.ASSET);
		infoO.icon = "fixComposeStyle/O.jpg";
		infoO.name = "O";
		List<Rect> frames_O = new ArrayList<Rect>();
		// Two 70 by 146 side frames at x 25 and 211, and two 146 by 70 bars at the top and bottom,
		// all starting at 80 on their long axis. No frame covers the middle from x 95 to 211 and y
		// 75 to 231.
		frames_O.add(iphoneToRect(25, 80, 70, 146));
		frames_O.add(iphoneToRect(211, 80, 70, 146));
		frames_O.add(iphoneToRect(80, 5, 146, 70));
		frames_O.add(iphoneToRect(80, 231, 146, 70));
		infoO.setPhotoFrameArray(frames_O);
		mFixSquareComposeList.add(infoO);

		TPhotoComposeInfo infoP = new TPhotoComposeInfo();
		infoP.setRoundRadius(10.0f);
		infoP.setResType(EResType.ASSET);
		infoP.icon = "fixComposeStyle/P.jpg";
		infoP.name = "P";
		List<Rect> frames_P = new ArrayList<Rect>();
		// A 145 by 70 top bar, a 70 by 221 left column down to 301, a 70 by 145 column at x 190,
		// and a 145 by 70 bar at (115,155) that meets that column's bottom.
		frames_P.add(iphoneToRect(40, 5, 145, 70));
		frames_P.add(iphoneToRect(40, 80, 70, 221));
		frames_P.add(iphoneToRect(190, 5, 70, 145));
		frames_P.add(iphoneToRect(115, 155, 145, 70));
		infoP.setPhotoFrameArray(frames_P);
		mFixSquareComposeList.add(infoP);

		TPhotoComposeInfo infoT = new TPhotoComposeInfo();
		infoT.setRoundRadius(10.0f);
		infoT.setResType(EResType.ASSET);
		infoT.icon = "fixComposeStyle/T.jpg";
		infoT.name = "T";
		List<Rect> frames_T = new ArrayList<Rect>();
		// Two top bars, 120 and 121 wide at y 5, and a 70-wide stem at x 118 split into frames 110
		// and 106 high that end at 301.
		frames_T.add(iphoneToRect(30, 5, 120, 70));
		frames_T.add(iphoneToRect(155, 5, 121, 70));
		frames_T.add(iphoneToRect(118, 80, 70, 110));
		frames_T.add(iphoneToRect(118, 195, 70, 106));
		infoT.setPhotoFrameArray(frames_T);
		mFixSquareComposeList.add(infoT);
		
		// 4-17
		TPhotoComposeInfo four_info17 = new TPhotoComposeInfo();
		four_info17.setRoundRadius(12.0f);
		four_info17.setResType(EResType.ASSET);
		four_info17.icon = "fixComposeStyle/fourframe_17.jpg";
		four_info17.name = "fourframe_17";
		List<Rect> four_frames_17 = new ArrayList<Rect>();
		// A 170 by 296 frame on the left, ending at 175, and three 101-wide frames on the right.
		// The middle right frame is shifted to x 200, while the other two start at 180.
		four_frames_17.add(iphoneToRect(5, 5, 170, 296));
		four_frames_17.add(iphoneToRect(180, 5, 101, 95));
		four_frames_17.add(iphoneToRect(200, 105, 101, 96));
		four_frames_17.add(iphoneToRect(180, 206, 101, 95));

		four_info17.setPhotoFrameArray(four_frames_17);
		mFixSquareComposeList.add(four_info17);
		
		TPhotoComposeInfo four_info21 = new TPhotoComposeInfo();
		four_info21.setRoundRadius(12.0f);
		four_info21.setResType(EResType.ASSET);
		four_info21.icon = "fixComposeStyle/fourframe_21.jpg";
		four_info21.name = "fourframe_21";
		List<Rect> four_frames_21 = new ArrayList<Rect>();
		// Four 70-wide columns, all starting at y 5 but with heights 276, 256, 286 and 246, so
		// their bottom edges differ.
		four_frames_21.add(iphoneToRect(5, 5, 70, 276));
		four_frames_21.add(iphoneToRect(80, 5, 70, 256));
		four_frames_21.add(iphoneToRect(155, 5, 70, 286));
		four_frames_21.add(iphoneToRect(230, 5, 71, 246));

		four_info21.setPhotoFrameArray(four_frames_21);
		mFixSquareComposeList.add(four_info21);
		
		// 4-2
		TPhotoComposeInfo info2 = new TPhotoComposeInfo();
		info2.setRoundRadius(12.0f);
		info2.setResType(EResType.ASSET);
		info2.icon = "fixComposeStyle/fourframe_2.jpg";
		info2.name = "fourframe_2";
		List<Rect> frames_2 = new ArrayList<Rect>();
		// Three 145-high frames across the top (97, 92 and 97 wide), and one 296 by 146 frame
		// across the bottom.
		frames_2.add(iphoneToRect(5, 5, 97, 145));
		frames_2.add(iphoneToRect(107, 5, 92, 145));
		frames_2.add(iphoneToRect(204, 5, 97, 145));
		frames_2.add(iphoneToRect(5, 155, 296, 146));
		info2.setPhotoFrameArray(frames_2);
		mFixSquareComposeList.add(info2);
		
		// 4-18
		TPhotoComposeInfo four_info18 = new TPhotoComposeInfo();
		four_info18.setRoundRadius(12.0f);
		four_info18.setResType(EResType.ASSET);
		four_info18.icon = "fixComposeStyle/fourframe_18.jpg";
		four_info18.name = "fourframe_18";
		List<Rect> four_frames_18 = new ArrayList<Rect>();
		// Like fourframe_17 but with a 150-wide left frame. The top and bottom right frames are
		// widened to 141 from x 160, so only the middle one is inset at x 200.
		four_frames_18.add(iphoneToRect(5, 5, 150, 296));
		four_frames_18.add(iphoneToRect(160, 5, 141, 95));
		four_frames_18.add(iphoneToRect(200, 105, 101, 96));
		four_frames_18.add(iphoneToRect(160, 206, 141, 95));

		four_info18.setPhotoFrameArray(four_frames_18);
		mFixSquareComposeList.add(four_info18);
		
		// 4-19
		TPhotoComposeInfo four_info19 = new TPhotoComposeInfo();
		four_info19.setRoundRadius(12.0f);
		four_info19.setResType(EResType.ASSET);
		four_info19.icon = "fixComposeStyle/fourframe_19.jpg";
		four_info19.name = "fourframe_19";
		List<Rect> four_frames_19 = new ArrayList<Rect>();
		// A 2 by 2 grid with 15-unit margins. Cells start at 15 and 160 on both axes, are 130 or
		// 131 across, and end at 291.
		four_frames_19.add(iphoneToRect(15, 15, 130, 130));
		four_frames_19.add(iphoneToRect(160, 15, 131, 130));
		four_frames_19.add(iphoneToRect(15, 160, 130, 131));
		four_frames_19.add(iphoneToRect(160, 160, 131, 131));

		four_info19.setPhotoFrameArray(four_frames_19);
		mFixSquareComposeList.add(four_info19);
		
		TPhotoComposeInfo four_info12 = new TPhotoComposeInfo();
		four_info12.setRoundRadius(15.0f);
		four_info12.setResType(EResType.ASSET);
		four_info12.icon = "fixComposeStyle/fourframe_12.jpg";
		four_info12.name = "fourframe_12";
		List<Rect> four_frames_12 = new ArrayList<Rect>();
		// Four full-height 70-wide columns at x 5, 80, 155 and 230.
		four_frames_12.add(iphoneToRect(5, 5, 70, 296));
		four_frames_12.add(iphoneToRect(80, 5, 70, 296));
		four_frames_12.add(iphoneToRect(155, 5, 70, 296));
		four_frames_12.add(iphoneToRect(230, 5, 71, 296));
		four_info12.setPhotoFrameArray(four_frames_12);
		mFixSquareComposeList.add(four_info12);

		TPhotoComposeInfo info13 = new TPhotoComposeInfo();
		info13.setRoundRadius(15.0f);
		info13.setResType(EResType.ASSET);
		info13.icon = "fixComposeStyle/fourframe_13.jpg";
		info13.name = "fourframe_13";
		List<Rect> four_frames_13 = new ArrayList<Rect>();
		// A 90-wide column on the left, a 91-wide column at x 210, and a 105-wide middle column
		// split at y 150/155.
		four_frames_13.add(iphoneToRect(5, 5, 90, 296));
		four_frames_13.add(iphoneToRect(100, 5, 105, 145));
		four_frames_13.add(iphoneToRect(100, 155, 105, 146));
		four_frames_13.add(iphoneToRect(210, 5, 91, 296));
		info13.setPhotoFrameArray(four_frames_13);
		mFixSquareComposeList.add(info13);

		// 4-20
		TPhotoComposeInfo info20 = new TPhotoComposeInfo();
		info20.setRoundRadius(15.0f);
		info20.setResType(EResType.ASSET);
		info20.icon = "fixComposeStyle/fourframe_20.jpg";
		info20.name = "fourframe_20";
		List<Rect> four_frames_20 = new ArrayList<Rect>();
		// A 97 by 296 frame on the left. The right side holds two frames on top (92 and 97 wide)
		// and a 194 by 146 frame below them.
		four_frames_20.add(iphoneToRect(5, 5, 97, 296));
		four_frames_20.add(iphoneToRect(107, 5, 92, 145));
		four_frames_20.add(iphoneToRect(204, 5, 97, 145));
		four_frames_20.add(iphoneToRect(107, 155, 194, 146));
		info20.setPhotoFrameArray(four_frames_20);
		mFixSquareComposeList.add(info20);

		// 4-16
		TPhotoComposeInfo four_info16 = new TPhotoComposeInfo();
		four_info16.setRoundRadius(12.0f);
		four_info16.setResType(EResType.ASSET);
		four_info16.icon = "fixComposeStyle/fourframe_16.jpg";
		four_info16.name = "fourframe_16";
		List<Rect> four_frames_16 = new ArrayList<Rect>();
		four_frames_16.add(iphoneToRect(5, 20, 90, 281));
		// In list order: a left column running from y 20 to 301, a right column from y 5 to 286,
		// and a 105-wide middle column split at y 150/155 between y 20 and 286.
		four_frames_16.add(iphoneToRect(210, 5, 91, 281));
		four_frames_16.add(iphoneToRect(100, 20, 105, 130));
		four_frames_16.add(iphoneToRect(100, 155, 105, 131));

		four_info16.setPhotoFrameArray(four_frames_16);
		mFixSquareComposeList.add(four_info16);

		TPhotoComposeInfo four_info3 = new TPhotoComposeInfo();
		four_info3.setRoundRadius(15.0f);
		four_info3.setResType(EResType.ASSET);
		four_info3.icon = "fixComposeStyle/fourframe_3.jpg";
		four_info3.name = "fourframe_3";
		List<Rect> four_frames_3 = new ArrayList<Rect>();
		// A 105 square and a 186 by 105 bar on top, then a 186 square and a 105 by 186 column
		// below. The seams are at 110/115 and 191/196.
		four_frames_3.add(iphoneToRect(5, 5, 105, 105));
		four_frames_3.add(iphoneToRect(115, 5, 186, 105));
		four_frames_3.add(iphoneToRect(5, 115, 186, 186));
		four_frames_3.add(iphoneToRect(196, 115, 105, 186));
		four_info3.setPhotoFrameArray(four_frames_3);
		mFixSquareComposeList.add(four_info3);
		
		TPhotoComposeInfo info14 = new TPhotoComposeInfo();
		info14.setRoundRadius(15.0f);
		info14.setResType(EResType.ASSET);
		info14.icon = "fixComposeStyle/fourframe_14.jpg";
		info14.name = "fourframe_14";
		List<Rect> four_frames_14 = new ArrayList<Rect>();
		// The same four frames as fiveframe_5 without its centre square. The 76-unit area at
		// (115,115) that those frames surround is left uncovered.
		four_frames_14.add(iphoneToRect(5, 5, 105, 186));
		four_frames_14.add(iphoneToRect(115, 5, 186, 105));
		four_frames_14.add(iphoneToRect(5, 196, 186, 105));
		four_frames_14.add(iphoneToRect(196, 115, 105, 186));
		info14.setPhotoFrameArray(four_frames_14);
		mFixSquareComposeList.add(info14);

		TPhotoComposeInfo info4 = new TPhotoComposeInfo();
		info4.setRoundRadius(15.0f);
		info4.setResType(EResType.ASSET);
		info4.icon = "fixComposeStyle/fourframe_4.jpg";
		info4.name = "fourframe_4";
		List<Rect> four_frames_4 = new ArrayList<Rect>();
		// A 2 by 2 grid with uneven splits: columns 105 and 186 wide (seam at 110/115) and rows
		// 125 and 166 high (seam at 130/135).
		four_frames_4.add(iphoneToRect(5, 5, 105, 125));
		four_frames_4.add(iphoneToRect(115, 5, 186, 125));
		four_frames_4.add(iphoneToRect(5, 135, 105, 166));
		four_frames_4.add(iphoneToRect(115, 135, 186, 166));
		info4.setPhotoFrameArray(four_frames_4);
		mFixSquareComposeList.add(info4);
		
		TPhotoComposeInfo four_info22 = new TPhotoComposeInfo();
		four_info22.setRoundRadius(15.0f);
		four_info22.setResType(EResType.ASSET);
		four_info22.icon = "fixComposeStyle/fourframe_22.jpg";
		four_info22.name = "fourframe_22";
		List<Rect> four_frames_22 = new ArrayList<Rect>();
		// Two 95 by 216 side columns at y 45, spanning 45 to 261, and a middle column split at y
		// 150/155.
		four_frames_22.add(iphoneToRect(5, 45, 95, 216));
		four_frames_22.add(iphoneToRect(105, 5, 95, 145));
		four_frames_22.add(iphoneToRect(105, 155, 95, 146));
		four_frames_22.add(iphoneToRect(205, 45, 96, 216));
		four_info22.setPhotoFrameArray(four_frames_22);
		mFixSquareComposeList.add(four_info22);

		TPhotoComposeInfo info15 = new TPhotoComposeInfo();
		info15.setRoundRadius(15.0f);
		info15.setResType(EResType.ASSET);
		info15.icon = "fixComposeStyle/fourframe_15.jpg";
		info15.name = "fourframe_15";
		List<Rect> four_frames_15 = new ArrayList<Rect>();
		// Two columns with offset seams: the left splits at y 110/115 and the right at 181/186.
		four_frames_15.add(iphoneToRect(5, 5, 145, 105));
		four_frames_15.add(iphoneToRect(155, 5, 146, 176));
		four_frames_15.add(iphoneToRect(5, 115, 145, 186));
		four_frames_15.add(iphoneToRect(155, 186, 146, 115));
		info15.setPhotoFrameArray(four_frames_15);
		mFixSquareComposeList.add(info15);

		// 4-24
		TPhotoComposeInfo four_info24 = new TPhotoComposeInfo();
		four_info24.setRoundRadius(12.0f);
		four_info24.setResType(EResType.ASSET);
		four_info24.icon = "fixComposeStyle/fourframe_24.jpg";
		four_info24.name = "fourframe_24";
		List<Rect> four_frames_24 = new ArrayList<Rect>();
		// A 296 by 146 frame across the top and three 125-high frames below. The middle one is
		// raised to y 156 and ends at 281, while the outer two sit at y 176 and end at 301.
		four_frames_24.add(iphoneToRect(5, 5, 296, 146));
		four_frames_24.add(iphoneToRect(5, 176, 95, 125));
		four_frames_24.add(iphoneToRect(105, 156, 95, 125));
		four_frames_24.add(iphoneToRect(205, 176, 96, 125));
		four_info24.setPhotoFrameArray(four_frames_24);
		mFixSquareComposeList.add(four_info24);
		
		TPhotoComposeInfo four_info23 = new TPhotoComposeInfo();
		four_info23.setRoundRadius(12.0f);
		four_info23.setResType(EResType.ASSET);
		four_info23.icon = "fixComposeStyle/fourframe_23.jpg";
		four_info23.name = "fourframe_23";
		List<Rect> four_frames_23 = new ArrayList<Rect>();
		// Like fourframe_15, but the widths differ per row: top-left 155, top-right 136,
		// bottom-left 135 and bottom-right 156. Each row still spans x 5 to 301.
		four_frames_23.add(iphoneToRect(5, 5, 155, 105));
		four_frames_23.add(iphoneToRect(165, 5, 136, 176));
		four_frames_23.add(iphoneToRect(5, 115, 135, 186));
		four_frames_23.add(iphoneToRect(145, 186, 156, 115));
		four_info23.setPhotoFrameArray(four_frames_23);
		mFixSquareComposeList.add(four_info23);

		// 4-5
		TPhotoComposeInfo four_info5 = new TPhotoComposeInfo();
		four_info5.setRoundRadius(15.0f);
		four_info5.setResType(EResType.ASSET);
		four_info5.icon = "fixComposeStyle/fourframe_5.jpg";
		four_info5.name = "fourframe_5";
		List<Rect> four_frames_5 = new ArrayList<Rect>();
		// A stack of three 97-wide frames on the left (96, 95 and 95 high), and a 194 by 296 frame
		// on the right.
		four_frames_5.add(iphoneToRect(5, 5, 97, 96));
		four_frames_5.add(iphoneToRect(5, 106, 97, 95));
		four_frames_5.add(iphoneToRect(5, 206, 97, 95));
		four_frames_5.add(iphoneToRect(107, 5, 194, 296));
		four_info5.setPhotoFrameArray(four_frames_5);
		mFixSquareComposeList.add(four_info5);

		// 4-6
		TPhotoComposeInfo four_info6 = new TPhotoComposeInfo();
		four_info6.setRoundRadius(10.0f);
		four_info6.setResType(EResType.ASSET);
		four_info6.icon = "fixComposeStyle/fourframe_6.jpg";
		four_info6.name = "fourframe_6";
		List<Rect> four_frames_6 = new ArrayList<Rect>();
		// The same 296 by 146 top frame as fourframe_24, but the three bottom frames are 145 high
		// and all start at y 156.
		four_frames_6.add(iphoneToRect(5, 5, 296, 146));
		four_frames_6.add(iphoneToRect(5, 156, 95, 145));
		four_frames_6.add(iphoneToRect(105, 156, 95, 145));
		four_frames_6.add(iphoneToRect(205, 156, 96, 145));
		four_info6.setPhotoFrameArray(four_frames_6);
		mFixSquareComposeList.add(four_info6);

		// 4-7
		TPhotoComposeInfo four_info7 = new TPhotoComposeInfo();
		four_info7.setRoundRadius(12.0f);
		four_info7.setResType(EResType.ASSET);
		four_info7.icon = "fixComposeStyle/fourframe_7.jpg";
		four_info7.name = "fourframe_7";
		List<Rect> four_frames_7 = new ArrayList<Rect>();
		// Three 95 squares across the top, and a 296 by 196 frame filling the rest from y 105.
		four_frames_7.add(iphoneToRect(5, 5, 95, 95));
		four_frames_7.add(iphoneToRect(105, 5, 95, 95));
		four_frames_7.add(iphoneToRect(205, 5, 96, 95));
		four_frames_7.add(iphoneToRect(5, 105, 296, 196));
		four_info7.setPhotoFrameArray(four_frames_7);
		mFixSquareComposeList.add(four_info7);
		
		TPhotoComposeInfo info11 = new TPhotoComposeInfo();
		info11.setRoundRadius(15.0f);
		info11.setResType(EResType.ASSET);
		info11.icon = "fixComposeStyle/fourframe_11.jpg";
		info11.name = "fourframe_11";
		List<Rect> four_frames_11 = new ArrayList<Rect>();
		// Four 70-wide columns with tops at y 35, 5, 55 and 5 and heights 266, 246, 246 and 266.
		// Their bottoms end at 301, 251, 301 and 271.
		four_frames_11.add(iphoneToRect(5, 35, 70, 266));
		four_frames_11.add(iphoneToRect(80, 5, 70, 246));
		four_frames_11.add(iphoneToRect(155, 55, 70, 246));
		four_frames_11.add(iphoneToRect(230, 5, 71, 266));
		info11.setPhotoFrameArray(four_frames_11);
		mFixSquareComposeList.add(info11);
		
		// 4-9
		TPhotoComposeInfo info9 = new TPhotoComposeInfo();
		info9.setRoundRadius(12.0f);
		info9.setResType(EResType.ASSET);
		info9.icon = "fixComposeStyle/fourframe_9.jpg";
		info9.name = "fourframe_9";
		List<Rect> four_frames_9 = new ArrayList<Rect>();
		// A 230 by 296 frame on the left and three 87-wide frames at x 210. The big frame runs to
		// x 235, so its x range overlaps the small frames' from 210 to 235.
		four_frames_9.add(iphoneToRect(5, 5, 230, 296));
		four_frames_9.add(iphoneToRect(210, 10, 87, 89));
		four_frames_9.add(iphoneToRect(210, 109, 87, 89));
		four_frames_9.add(iphoneToRect(210, 208, 87, 88));
		info9.setPhotoFrameArray(four_frames_9);
		mFixSquareComposeList.add(info9);
		
		// 4-10
		TPhotoComposeInfo four_info10 = new TPhotoComposeInfo();
		four_info10.setRoundRadius(12.0f);
		four_info10.setResType(EResType.ASSET);
		four_info10.icon = "fixComposeStyle/fourframe_10.jpg";
		four_info10.name = "fourframe_10";
		List<Rect> four_frames_10 = new ArrayList<Rect>();
		// A 286 square from (10,10), and three 82 squares spaced 92 apart at x 20, 112 and 204, y
		// 20 to 102. All three squares lie entirely inside the large frame.
		four_frames_10.add(iphoneToRect(10, 10, 286, 286));
		four_frames_10.add(iphoneToRect(20, 20, 82, 82));
		four_frames_10.add(iphoneToRect(112, 20, 82, 82));
		four_frames_10.add(iphoneToRect(204, 20, 82, 82));

		four_info10.setPhotoFrameArray(four_frames_10);
		mFixSquareComposeList.add(four_info10);

		
		return mFixSquareComposeList;
	}
	}
	/**
	 * 3张图片
	 */
	static class FixCompseResource_Install_3 {
	/**
	 * Hands the 4:3 list the same three-frame layouts as the square list.
	 */
	static List<TPhotoComposeInfo> fixRect43_3() {
		return fixSuqare3();
	}
	/**
	 * Builds twenty-two templates, with radii of 10, 12 or 15 varying by template.
	 */
	static List<TPhotoComposeInfo> fixSuqare3() {
		List<TPhotoComposeInfo> mFixSquareComposeList = new ArrayList<TPhotoComposeInfo>();
		
		// 3-1
		TPhotoComposeInfo three_info1 = new TPhotoComposeInfo();
		three_info1.setRoundRadius(15.0f);
		three_info1.setResType(EResType.ASSET);
		three_info1.icon = "fixComposeStyle/threeframe_1.jpg";
		three_info1.name = "threeframe_1";
		List<Rect> t1_frames = new ArrayList<Rect>();
		// A 176 by 145 frame and a 115 by 145 frame across the top (seam at 181/186), and a 296 by
		// 146 frame across the bottom. The wide bottom frame is second in the list.
		t1_frames.add(iphoneToRect(5, 5, 176, 145));
		t1_frames.add(iphoneToRect(5, 155, 296, 146));
		t1_frames.add(iphoneToRect(186, 5, 115, 145));
		three_info1.setPhotoFrameArray(t1_frames);
		mFixSquareComposeList.add(three_info1);
		
		TPhotoComposeInfo three_info17 = new TPhotoComposeInfo();
		three_info17.setRoundRadius(15.0f);
		three_info17.setResType(EResType.ASSET);
		three_info17.icon = "fixComposeStyle/threeframe_17.jpg";
		three_info17.name = "threeframe_17";
		List<Rect> frames17 = new ArrayList<Rect>();
		// A 180 by 130 frame at the top-left, a 135 by 161 frame below it inset to x 50, and a 111
		// by 296 column on the right from x 190.
		frames17.add(iphoneToRect(5, 5, 180, 130));
		frames17.add(iphoneToRect(50, 140, 135, 161));
		frames17.add(iphoneToRect(190, 5, 111, 296));
		three_info17.setPhotoFrameArray(frames17);
		mFixSquareComposeList.add(three_info17);
		
		TPhotoComposeInfo three_info_L = new TPhotoComposeInfo();
		three_info_L.setRoundRadius(10.0f);
		three_info_L.setResType(EResType.ASSET);
		three_info_L.icon = "fixComposeStyle/L.jpg";
		three_info_L.name = "L";
		List<Rect> frames_L = new ArrayList<Rect>();
		// An 81-wide column at x 30 split at y 150/155, and a 145 by 71 bar at (116,230) along the
		// bottom to its right.
		frames_L.add(iphoneToRect(30, 5, 81, 145));
		frames_L.add(iphoneToRect(30, 155, 81, 146));
		frames_L.add(iphoneToRect(116, 230, 145, 71));
		three_info_L.setPhotoFrameArray(frames_L);
		mFixSquareComposeList.add(three_info_L);
	
		TPhotoComposeInfo three_info_15 = new TPhotoComposeInfo();
		three_info_15.setRoundRadius(10.0f);
		three_info_15.setResType(EResType.ASSET);
		three_info_15.icon = "fixComposeStyle/threeframe_15.jpg";
		three_info_15.name = "threeframe_15";
		List<Rect> frames_15 = new ArrayList<Rect>();
		// A 145 by 296 frame on the left. On the right are two 106 by 146 frames, the upper at x
		// 155 and the lower shifted to x 195.
		frames_15.add(iphoneToRect(5, 5, 145, 296));
		frames_15.add(iphoneToRect(155, 5, 106, 146));
		frames_15.add(iphoneToRect(195, 155, 106, 146));
		three_info_15.setPhotoFrameArray(frames_15);
		mFixSquareComposeList.add(three_info_15);
		
		TPhotoComposeInfo info7 = new TPhotoComposeInfo();
		info7.setRoundRadius(12.0f);
		info7.setResType(EResType.ASSET);
		info7.icon = "fixComposeStyle/threeframe_7.jpg";
		info7.name = "threeframe_7";
		List<Rect> frames7 = new ArrayList<Rect>();
		// 10-unit margins and gaps: a 286 by 138 frame on top, then two 138 squares at x 10 and
		// 158, all ending at 296.
		frames7.add(iphoneToRect(10, 10, 286, 138));
		frames7.add(iphoneToRect(10, 158, 138, 138));
		frames7.add(iphoneToRect(158, 158, 138, 138));
		info7.setPhotoFrameArray(frames7);
		mFixSquareComposeList.add(info7);

		TPhotoComposeInfo three_info_16 = new TPhotoComposeInfo();
		three_info_16.setRoundRadius(15.0f);
		three_info_16.setResType(EResType.ASSET);
		three_info_16.icon = "fixComposeStyle/threeframe_16.jpg";
		three_info_16.name = "threeframe_16";
		List<Rect> frames_16 = new ArrayList<Rect>();
		// Three columns from y 5 with heights 200, 236 and 272, ending at 205, 241 and 277.
		frames_16.add(iphoneToRect(5, 5, 95, 200));
		frames_16.add(iphoneToRect(105, 5, 96, 236));
		frames_16.add(iphoneToRect(206, 5, 95, 272));
		three_info_16.setPhotoFrameArray(frames_16);
		mFixSquareComposeList.add(three_info_16);
		
		TPhotoComposeInfo three_info_9 = new TPhotoComposeInfo();
		three_info_9.setRoundRadius(15.0f);
		three_info_9.setResType(EResType.ASSET);
		three_info_9.icon = "fixComposeStyle/threeframe_9.jpg";
		three_info_9.name = "threeframe_9";
		List<Rect> frames_9 = new ArrayList<Rect>();
		// Three 236-high columns whose tops step down by 30 (y 5, 35 and 65), so the last ends at
		// 301.
		frames_9.add(iphoneToRect(5, 5, 95, 236));
		frames_9.add(iphoneToRect(105, 35, 96, 236));
		frames_9.add(iphoneToRect(206, 65, 95, 236));
		three_info_9.setPhotoFrameArray(frames_9);
		mFixSquareComposeList.add(three_info_9);

		TPhotoComposeInfo info2 = new TPhotoComposeInfo();
		info2.setRoundRadius(10.0f);
		info2.setResType(EResType.ASSET);
		info2.icon = "fixComposeStyle/threeframe_2.jpg";
		info2.name = "threeframe_2";
		List<Rect> frames2 = new ArrayList<Rect>();
		// A 174 by 296 frame on the left, and a 117-wide right column split at y 124/129.
		frames2.add(iphoneToRect(5, 5, 174, 296));
		frames2.add(iphoneToRect(184, 5, 117, 119));
		frames2.add(iphoneToRect(184, 129, 117, 172));
		info2.setPhotoFrameArray(frames2);
		mFixSquareComposeList.add(info2);
		
		TPhotoComposeInfo info18 = new TPhotoComposeInfo();
		info18.setRoundRadius(15.0f);
		info18.setResType(EResType.ASSET);
		info18.icon = "fixComposeStyle/threeframe_18.jpg";
		info18.name = "threeframe_18";
		List<Rect> frames18 = new ArrayList<Rect>();
		// Three 95-unit frames in a row from y 105 to 200, with nothing above or below them.
		frames18.add(iphoneToRect(5, 105, 95, 95));
		frames18.add(iphoneToRect(105, 105, 96, 95));
		frames18.add(iphoneToRect(206, 105, 95, 95));
		info18.setPhotoFrameArray(frames18);
		mFixSquareComposeList.add(info18);
		
		TPhotoComposeInfo info19 = new TPhotoComposeInfo();
		info19.setRoundRadius(15.0f);
		info19.setResType(EResType.ASSET);
		info19.icon = "fixComposeStyle/threeframe_19.jpg";
		info19.name = "threeframe_19";
		List<Rect> frames19 = new ArrayList<Rect>();
		// The column form of threeframe_18: three 95-unit frames stacked at x 105.
		frames19.add(iphoneToRect(105, 5, 95, 95));
		frames19.add(iphoneToRect(105, 105, 95, 96));
		frames19.add(iphoneToRect(105, 206, 95, 95));
		info19.setPhotoFrameArray(frames19);
		mFixSquareComposeList.add(info19);

		TPhotoComposeInfo info21 = new TPhotoComposeInfo();
		info21.setRoundRadius(15.0f);
		info21.setResType(EResType.ASSET);
		info21.icon = "fixComposeStyle/threeframe_21.jpg";
		info21.name = "threeframe_21";
		List<Rect> frames21 = new ArrayList<Rect>();
		// Three columns: the left is 206 high from the top, the middle is full height, and the
		// right is 206 high from y 95 down to 301.
		frames21.add(iphoneToRect(5, 5, 95, 206));
		frames21.add(iphoneToRect(105, 5, 96, 296));
		frames21.add(iphoneToRect(206, 95, 95, 206));
		info21.setPhotoFrameArray(frames21);
		mFixSquareComposeList.add(info21);
		
		TPhotoComposeInfo info3 = new TPhotoComposeInfo();
		info3.setRoundRadius(15.0f);
		info3.setResType(EResType.ASSET);
		info3.icon = "fixComposeStyle/threeframe_3.jpg";
		info3.name = "threeframe_3";
		List<Rect> frames3 = new ArrayList<Rect>();
		// A 145-wide left column split at y 179/184, beside a 146 by 296 frame on the right.
		frames3.add(iphoneToRect(5, 5, 145, 174));
		frames3.add(iphoneToRect(5, 184, 145, 117));
		frames3.add(iphoneToRect(155, 5, 146, 296));
		info3.setPhotoFrameArray(frames3);
		mFixSquareComposeList.add(info3);
	
		TPhotoComposeInfo info10 = new TPhotoComposeInfo();
		info10.setRoundRadius(12.0f);
		info10.setResType(EResType.ASSET);
		info10.icon = "fixComposeStyle/threeframe_10.jpg";
		info10.name = "threeframe_10";
		List<Rect> frames10 = new ArrayList<Rect>();
		// Three 256-high columns whose tops step up by 20 from left to right (y 45, 25 and 5).
		frames10.add(iphoneToRect(5, 45, 95, 256));
		frames10.add(iphoneToRect(105, 25, 96, 256));
		frames10.add(iphoneToRect(206, 5, 95, 256));
		info10.setPhotoFrameArray(frames10);
		mFixSquareComposeList.add(info10);
		
		TPhotoComposeInfo info4 = new TPhotoComposeInfo();
		info4.setRoundRadius(15.0f);
		info4.setResType(EResType.ASSET);
		info4.icon = "fixComposeStyle/threeframe_4.jpg";
		info4.name = "threeframe_4";
		List<Rect> frames4 = new ArrayList<Rect>();
		// Three full-height columns of widths 89, 108 and 89, so the middle one is widest.
		frames4.add(iphoneToRect(5, 5, 89, 296));
		frames4.add(iphoneToRect(99, 5, 108, 296));
		frames4.add(iphoneToRect(212, 5, 89, 296));
		info4.setPhotoFrameArray(frames4);
		mFixSquareComposeList.add(info4);
		
		TPhotoComposeInfo info5 = new TPhotoComposeInfo();
		info5.setRoundRadius(12.0f);
		info5.setResType(EResType.ASSET);
		info5.icon = "fixComposeStyle/threeframe_5.jpg";
		info5.name = "threeframe_5";
		List<Rect> frames5 = new ArrayList<Rect>();
		// A 146 by 296 frame on the left and two frames stacked at x 156. The lower one is 146 by
		// 146, so it ends at (302, 302).
		frames5.add(iphoneToRect(5, 5, 146, 296));
		frames5.add(iphoneToRect(156, 5, 145, 146));
		frames5.add(iphoneToRect(156, 156, 146, 146));
		info5.setPhotoFrameArray(frames5);
		mFixSquareComposeList.add(info5);
		
		TPhotoComposeInfo info6 = new TPhotoComposeInfo();
		info6.setRoundRadius(12.0f);
		info6.setResType(EResType.ASSET);
		info6.icon = "fixComposeStyle/threeframe_6.jpg";
		info6.name = "threeframe_6";
		List<Rect> frames6 = new ArrayList<Rect>();
		// A 296 by 146 frame on top, and two 145-high frames below from y 156, split at x 151/156.
		frames6.add(iphoneToRect(5, 5, 296, 146));
		frames6.add(iphoneToRect(5, 156, 146, 145));
		frames6.add(iphoneToRect(156, 156, 145, 145));
		info6.setPhotoFrameArray(frames6);
		mFixSquareComposeList.add(info6);
		
		// 3-8
		TPhotoComposeInfo info8 = new TPhotoComposeInfo();
		info8.setRoundRadius(12.0f);
		info8.setResType(EResType.ASSET);
		info8.icon = "fixComposeStyle/threeframe_8.jpg";
		info8.name = "threeframe_8";
		List<Rect> frames8 = new ArrayList<Rect>();
		// 20-unit margins and gap: two 123 squares stacked on the left and a 123 by 266 column on
		// the right, all ending at 286.
		frames8.add(iphoneToRect(20, 20, 123, 123));
		frames8.add(iphoneToRect(20, 163, 123, 123));
		frames8.add(iphoneToRect(163, 20, 123, 266));
		info8.setPhotoFrameArray(frames8);
		mFixSquareComposeList.add(info8);
		
		TPhotoComposeInfo info11 = new TPhotoComposeInfo();
		info11.setRoundRadius(12.0f);
		info11.setResType(EResType.ASSET);
		info11.icon = "fixComposeStyle/threeframe_11.jpg";
		info11.name = "threeframe_11";
		List<Rect> frames11 = new ArrayList<Rect>();
		// Three full-width 296 bars stacked at y 5, 105 and 205.
		frames11.add(iphoneToRect(5, 5, 296, 95));
		frames11.add(iphoneToRect(5, 105, 296, 95));
		frames11.add(iphoneToRect(5, 205, 296, 96));
		info11.setPhotoFrameArray(frames11);
		mFixSquareComposeList.add(info11);
		
		TPhotoComposeInfo info12 = new TPhotoComposeInfo();
		info12.setRoundRadius(12.0f);
		info12.setResType(EResType.ASSET);
		info12.icon = "fixComposeStyle/threeframe_12.jpg";
		info12.name = "threeframe_12";
		List<Rect> frames12 = new ArrayList<Rect>();
		// Three 236-wide bars whose left edges step right by 30 (x 5, 35 and 65), the row form of
		// threeframe_9.
		frames12.add(iphoneToRect(5, 5, 236, 95));
		frames12.add(iphoneToRect(35, 105, 236, 95));
		frames12.add(iphoneToRect(65, 205, 236, 96));
		info12.setPhotoFrameArray(frames12);
		mFixSquareComposeList.add(info12);
		
		// 3-13
		TPhotoComposeInfo info13 = new TPhotoComposeInfo();
		info13.setRoundRadius(12.0f);
		info13.setResType(EResType.ASSET);
		info13.icon = "fixComposeStyle/threeframe_13.jpg";
		info13.name = "threeframe_13";
		List<Rect> frames13 = new ArrayList<Rect>();
		// The same bars as threeframe_12, but only the middle one is shifted, to x 65, so the bars
		// sit left, right, left.
		frames13.add(iphoneToRect(5, 5, 236, 95));
		frames13.add(iphoneToRect(65, 105, 236, 95));
		frames13.add(iphoneToRect(5, 205, 236, 96));
		info13.setPhotoFrameArray(frames13);
		mFixSquareComposeList.add(info13);

		// 3-14
		TPhotoComposeInfo info14 = new TPhotoComposeInfo();
		info14.setRoundRadius(12.0f);
		info14.setResType(EResType.ASSET);
		info14.icon = "fixComposeStyle/threeframe_14.jpg";
		info14.name = "threeframe_14";
		List<Rect> frames14 = new ArrayList<Rect>();
		// Three 236-high columns with the middle one raised: tops at y 65, 5 and 65.
		frames14.add(iphoneToRect(5, 65, 95, 236));
		frames14.add(iphoneToRect(105, 5, 95, 236));
		frames14.add(iphoneToRect(205, 65, 96, 236));
		info14.setPhotoFrameArray(frames14);
		mFixSquareComposeList.add(info14);

		// 3-20
		TPhotoComposeInfo info20 = new TPhotoComposeInfo();
		info20.setRoundRadius(15.0f);
		info20.setResType(EResType.ASSET);
		info20.icon = "fixComposeStyle/threeframe_20.jpg";
		info20.name = "threeframe_20";
		List<Rect> frames20 = new ArrayList<Rect>();
		// Three 95-unit frames on the diagonal from (5,5) to (206,206).
		frames20.add(iphoneToRect(5, 5, 95, 95));
		frames20.add(iphoneToRect(105, 105, 95, 96));
		frames20.add(iphoneToRect(206, 206, 95, 95));
		info20.setPhotoFrameArray(frames20);
		mFixSquareComposeList.add(info20);
		return mFixSquareComposeList;
	}
	}
	
	/**
	 * 2张图片
	 */
	static class FixCompseResource_Install_2 {
	/**
	 * Delegates to fixSuqare2, so the 4:3 list receives the same two-frame layouts.
	 */
	static List<TPhotoComposeInfo> fixRect43_2() {
		return fixSuqare2();
	}
	/**
	 * Builds eleven two-frame templates, with radii of 10, 12, 15 or 60 varying by template.
	 */
	static List<TPhotoComposeInfo> fixSuqare2() {
		List<TPhotoComposeInfo> mFixSquareComposeList = new ArrayList<TPhotoComposeInfo>();
		
		// 2-2
		TPhotoComposeInfo info2 = new TPhotoComposeInfo();
		info2.setRoundRadius(15.0f);
		info2.setResType(EResType.ASSET);
		info2.icon = "fixComposeStyle/twoframe_2.jpg";
		info2.name = "twoframe_2";
		List<Rect> frames2 = new ArrayList<Rect>();
		// Two full-height frames split at x 150/155.
		frames2.add(iphoneToRect(5, 5, 145, 296));
		frames2.add(iphoneToRect(155, 5, 146, 296));
		info2.setPhotoFrameArray(frames2);
		mFixSquareComposeList.add(info2);

		// 2-8
		TPhotoComposeInfo info8 = new TPhotoComposeInfo();
		info8.setRoundRadius(15.0f);
		info8.setResType(EResType.ASSET);
		info8.icon = "fixComposeStyle/twoframe_8.jpg";
		info8.name = "twoframe_8";
		List<Rect> frames8 = new ArrayList<Rect>();
		// Two 123 by 266 frames with 20-unit margins and a 20-unit gap between them (x 143 to
		// 163).
		frames8.add(iphoneToRect(20, 20, 123, 266));
		frames8.add(iphoneToRect(163, 20, 123, 266));
		info8.setPhotoFrameArray(frames8);
		mFixSquareComposeList.add(info8);
		
		TPhotoComposeInfo info4 = new TPhotoComposeInfo();
		info4.setRoundRadius(15.0f);
		info4.setResType(EResType.ASSET);
		info4.icon = "fixComposeStyle/twoframe_4.jpg";
		info4.name = "twoframe_4";
		List<Rect> frames4 = new ArrayList<Rect>();
		// Two full-width frames split at y 150/155.
		frames4.add(iphoneToRect(5, 5, 296, 145));
		frames4.add(iphoneToRect(5, 155, 296, 146));
		info4.setPhotoFrameArray(frames4);
		mFixSquareComposeList.add(info4);
		
		TPhotoComposeInfo info11 = new TPhotoComposeInfo();
		info11.setRoundRadius(10.0f);
		info11.setResType(EResType.ASSET);
		info11.icon = "fixComposeStyle/twoframe_11.jpg";
		info11.name = "twoframe_11";
		List<Rect> frames11 = new ArrayList<Rect>();
		// Two 138 squares with 10-unit side margins and gap, placed at y 85 so they end at 223.
		frames11.add(iphoneToRect(10, 85, 138, 138));
		frames11.add(iphoneToRect(158, 85, 138, 138));
		info11.setPhotoFrameArray(frames11);
		mFixSquareComposeList.add(info11);
		
		TPhotoComposeInfo info10 = new TPhotoComposeInfo();
		info10.setRoundRadius(10.0f);
		info10.setResType(EResType.ASSET);
		info10.icon = "fixComposeStyle/twoframe_10.jpg";
		info10.name = "twoframe_10";
		List<Rect> frames10 = new ArrayList<Rect>();
		// Two 138 by 207 frames at x 10 and 158, running from y 50 to 257.
		frames10.add(iphoneToRect(10, 50, 138, 207));
		frames10.add(iphoneToRect(158, 50, 138, 207));
		info10.setPhotoFrameArray(frames10);
		mFixSquareComposeList.add(info10);
		
		TPhotoComposeInfo info9 = new TPhotoComposeInfo();
		info9.setRoundRadius(15.0f);
		info9.setResType(EResType.ASSET);
		info9.icon = "fixComposeStyle/twoframe_9.jpg";
		info9.name = "twoframe_9";
		List<Rect> frames9 = new ArrayList<Rect>();
		// Two 266 by 123 bars stacked with 20-unit margins, the row form of twoframe_8.
		frames9.add(iphoneToRect(20, 20, 266, 123));
		frames9.add(iphoneToRect(20, 163, 266, 123));
		info9.setPhotoFrameArray(frames9);
		mFixSquareComposeList.add(info9);
		
		// 2-6
		TPhotoComposeInfo info6 = new TPhotoComposeInfo();
		info6.setRoundRadius(12.0f);
		info6.setResType(EResType.ASSET);
		info6.icon = "fixComposeStyle/twoframe_6.jpg";
		info6.name = "twoframe_6";
		List<Rect> frames6 = new ArrayList<Rect>();
		// Two full-height frames of unequal width, 115 and 176, split at 120/125.
		frames6.add(iphoneToRect(5, 5, 115, 296));
		frames6.add(iphoneToRect(125, 5, 176, 296));
		info6.setPhotoFrameArray(frames6);
		mFixSquareComposeList.add(info6);
		
		// 2-1
		TPhotoComposeInfo two_info1 = new TPhotoComposeInfo();
		two_info1.setRoundRadius(15.0f);
		two_info1.setResType(EResType.ASSET);
		two_info1.icon = "fixComposeStyle/twoframe_1.jpg";
		two_info1.name = "twoframe_1";
		List<Rect> two1_frames = new ArrayList<Rect>();
		// The same 138 by 207 frames as twoframe_10, but placed at y 10 so they end at 217.
		two1_frames.add(iphoneToRect(10, 10, 138, 207));
		two1_frames.add(iphoneToRect(158, 10, 138, 207));
		two_info1.setPhotoFrameArray(two1_frames);
		mFixSquareComposeList.add(two_info1);
		
		// 2-3
		TPhotoComposeInfo info3 = new TPhotoComposeInfo();
		info3.setRoundRadius(12.0f);
		info3.setResType(EResType.ASSET);
		info3.icon = "fixComposeStyle/twoframe_3.jpg";
		info3.name = "twoframe_3";
		List<Rect> frames3 = new ArrayList<Rect>();
		// Two 245-wide bars, the upper from x 5 to 250 and the lower from x 56 to 301.
		frames3.add(iphoneToRect(5, 5, 245, 145));
		frames3.add(iphoneToRect(56, 155, 245, 146));
		info3.setPhotoFrameArray(frames3);
		mFixSquareComposeList.add(info3);
		
		// 2-7
		TPhotoComposeInfo info7 = new TPhotoComposeInfo();
		info7.setRoundRadius(12.0f);
		info7.setResType(EResType.ASSET);
		info7.icon = "fixComposeStyle/twoframe_7.jpg";
		info7.name = "twoframe_7";
		List<Rect> frames7 = new ArrayList<Rect>();
		// Two 138 by 220 frames. The left starts at y 10 and ends at 230; the right is lowered to
		// y 76 and ends at 296.
		frames7.add(iphoneToRect(10, 10, 138, 220));
		frames7.add(iphoneToRect(158, 76, 138, 220));
		info7.setPhotoFrameArray(frames7);
		mFixSquareComposeList.add(info7);
		
		// 2-5
		TPhotoComposeInfo info5 = new TPhotoComposeInfo();
		// Radius 60 is the largest in this builder, applied to two full-height 145-wide frames at
		// x 5 and 156.
		info5.setRoundRadius(60.0f);
		info5.setResType(EResType.ASSET);
		info5.icon = "fixComposeStyle/twoframe_5.jpg";
		info5.name = "twoframe_5";
		List<Rect> frames5 = new ArrayList<Rect>();
		frames5.add(iphoneToRect(5, 5, 145, 296));
		frames5.add(iphoneToRect(156, 5, 145, 296));
		info5.setPhotoFrameArray(frames5);
		mFixSquareComposeList.add(info5);
		return mFixSquareComposeList;
	}
	}
	
	/**
	 * 1张图片
	 */
	static class FixCompseResource_Install_1 {
	/**
	 * Returns the one-frame layouts built by fixSuqare1, so building the 4:3 list also runs the
	 * application lookup made for oneframe_7.
	 */
	static List<TPhotoComposeInfo> fixRect43_1() {
		return fixSuqare1();
	}
	/**
	 * Builds eleven single-frame templates; this builder is the one preInstallSquare calls last.
	 */
	static List<TPhotoComposeInfo> fixSuqare1() {
		List<TPhotoComposeInfo> mFixSquareComposeList = new ArrayList<TPhotoComposeInfo>();
		
		// 1-1
		TPhotoComposeInfo info1 = new TPhotoComposeInfo();
		// This template never calls setRoundRadius, and neither do oneframe_9, oneframe_10 or
		// oneframe_11. They keep whatever radius a new TPhotoComposeInfo starts with. Its single
		// frame covers 0 to 306 on both axes, the largest frame here.
		info1.setResType(EResType.ASSET);
		info1.icon = "fixComposeStyle/oneframe_1.jpg";
		info1.name = "oneframe_1";
		List<Rect> frames1 = new ArrayList<Rect>();
		frames1.add(iphoneToRect(0, 0, 306, 306));
		info1.setPhotoFrameArray(frames1);
		mFixSquareComposeList.add(info1);
		
		// 1-9
		TPhotoComposeInfo info9 = new TPhotoComposeInfo();
		info9.setResType(EResType.ASSET);
		info9.icon = "fixComposeStyle/oneframe_9.jpg";
		info9.name = "oneframe_9";
		List<Rect> frames9 = new ArrayList<Rect>();
		// One 255 square at (10,10), ending at 265 on both axes.
		frames9.add(iphoneToRect(10, 10, 255, 255));
		info9.setPhotoFrameArray(frames9);
		mFixSquareComposeList.add(info9);
		
		// 1-10
		TPhotoComposeInfo info10 = new TPhotoComposeInfo();
		info10.setResType(EResType.ASSET);
		info10.icon = "fixComposeStyle/oneframe_10.jpg";
		info10.name = "oneframe_10";
		List<Rect> frames10 = new ArrayList<Rect>();
		// One 240 by 286 frame at (10,10), ending at (250, 296).
		frames10.add(iphoneToRect(10, 10, 240, 286));
		info10.setPhotoFrameArray(frames10);
		mFixSquareComposeList.add(info10);
		
		// 1-11
		TPhotoComposeInfo info11 = new TPhotoComposeInfo();
		info11.setResType(EResType.ASSET);
		info11.icon = "fixComposeStyle/oneframe_11.jpg";
		info11.name = "oneframe_11";
		List<Rect> frames11 = new ArrayList<Rect>();
		// One 226 square inset 40 units on both axes, ending at 266.
		frames11.add(iphoneToRect(40, 40, 226, 226));
		info11.setPhotoFrameArray(frames11);
		mFixSquareComposeList.add(info11);
		
		// 1-8
		TPhotoComposeInfo info8 = new TPhotoComposeInfo();
		// Radius 70, set as a literal, on a 296 square with 5-unit margins.
		info8.setRoundRadius(70.0f);
		info8.setResType(EResType.ASSET);
		info8.icon = "fixComposeStyle/oneframe_8.jpg";
		info8.name = "oneframe_8";
		List<Rect> frames8 = new ArrayList<Rect>();
		frames8.add(iphoneToRect(5, 5, 296, 296));
		info8.setPhotoFrameArray(frames8);
		mFixSquareComposeList.add(info8);
		
		// 1-2
		TPhotoComposeInfo info2 = new TPhotoComposeInfo();
		info2.setRoundRadius(12.0f);
		info2.setResType(EResType.ASSET);
		info2.icon = "fixComposeStyle/oneframe_2.jpg";
		info2.name = "oneframe_2";
		List<Rect> frames2 = new ArrayList<Rect>();
		// A 225 by 300 frame at (40,3), ending at (265, 303).
		frames2.add(iphoneToRect(40, 3, 225, 300));
		info2.setPhotoFrameArray(frames2);
		mFixSquareComposeList.add(info2);
		
		// 1-3
		TPhotoComposeInfo info3 = new TPhotoComposeInfo();
		info3.setRoundRadius(12.0f);
		info3.setResType(EResType.ASSET);
		info3.icon = "fixComposeStyle/oneframe_3.jpg";
		info3.name = "oneframe_3";
		List<Rect> frames3 = new ArrayList<Rect>();
		// The same sizes turned sideways: 300 by 225 at (3,40), ending at (303, 265).
		frames3.add(iphoneToRect(3, 40, 300, 225));
		info3.setPhotoFrameArray(frames3);
		mFixSquareComposeList.add(info3);
		
		// 1-4
		TPhotoComposeInfo info4 = new TPhotoComposeInfo();
		info4.setRoundRadius(15.0f);
		info4.setResType(EResType.ASSET);
		info4.icon = "fixComposeStyle/oneframe_4.jpg";
		info4.name = "oneframe_4";
		List<Rect> frames4 = new ArrayList<Rect>();
		// A 276 square with 15-unit margins, ending at 291.
		frames4.add(iphoneToRect(15, 15, 276, 276));
		info4.setPhotoFrameArray(frames4);
		mFixSquareComposeList.add(info4);
		
		// 1-5
		TPhotoComposeInfo info5 = new TPhotoComposeInfo();
		info5.setRoundRadius(15.0f);
		info5.setResType(EResType.ASSET);
		info5.icon = "fixComposeStyle/oneframe_5.jpg";
		info5.name = "oneframe_5";
		List<Rect> frames5 = new ArrayList<Rect>();
		// A 146 by 286 frame from x 80 to 226, which leaves 80 units on each side of the 0 to 306
		// extent used by oneframe_1.
		frames5.add(iphoneToRect(80, 10, 146, 286));
		info5.setPhotoFrameArray(frames5);
		mFixSquareComposeList.add(info5);
		
		// 1-6
		TPhotoComposeInfo info6 = new TPhotoComposeInfo();
		info6.setRoundRadius(15.0f);
		info6.setResType(EResType.ASSET);
		info6.icon = "fixComposeStyle/oneframe_6.jpg";
		info6.name = "oneframe_6";
		List<Rect> frames6 = new ArrayList<Rect>();
		// A 286 by 146 frame at (10,40), ending at (296, 186).
		frames6.add(iphoneToRect(10, 40, 286, 146));
		info6.setPhotoFrameArray(frames6);
		mFixSquareComposeList.add(info6);
		
		// 1-7
		TPhotoComposeInfo info7 = new TPhotoComposeInfo();
		// The only template whose radius is computed rather than literal. TCommUtil.dip2px is
		// called with the context from InstaBeautyApplication.getInstance(), so the value depends
		// on that call's result when the list is built. Building this builder's list needs the
		// application instance to be available. The frame equals oneframe_5's.
		info7.setRoundRadius(TCommUtil.dip2px(InstaBeautyApplication.getInstance().getContext(), 70.0f));
		info7.setResType(EResType.ASSET);
		info7.icon = "fixComposeStyle/oneframe_7.jpg";
		info7.name = "oneframe_7";
		List<Rect> frames7 = new ArrayList<Rect>();
		frames7.add(iphoneToRect(80, 10, 146, 286));
		info7.setPhotoFrameArray(frames7);
		mFixSquareComposeList.add(info7);
		return mFixSquareComposeList;
	}
	}
	
	/**
	 * Turns an (x, y, width, height) box into Rect's (left, top, right, bottom) form by adding the
	 * size to the origin. The values are used as given, with no scaling. For example,
	 * iphoneToRect(205, 5, 96, 95) gives Rect(205, 5, 301, 100).
	 */
	private static Rect iphoneToRect(int x, int y, int width, int height) {
		return new Rect(x, y, x + width, y + height);
	}
	
}
