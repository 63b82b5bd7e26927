/*
 * Keeps an in-memory, ordered list of free-style photo layouts and hands it out whole or filtered
 * by slot count. The list fills lazily: allItems runs preInstall only while the list is empty, and
 * itemsOfPhotoNumber calls allItems first, so a filter on a fresh manager sees the built-in set.
 * preInstall appends twenty asset-backed layouts grouped by slot count from one to nine. Each
 * layout carries one compose entry per slot, holding a position, a rotation, a scale and a
 * centre-align flag. add and addFront put caller layouts at the end or the front of the same list.
 * Because emptiness is the only trigger for loading, adding anything before the first allItems
 * call means the built-ins never load.
 */
package com.calmedex.service.material;

import android.graphics.Point;

import com.calmedex.model.res.EResType;
import com.calmedex.model.res.TPhotoFreeComposeLayoutInfo;
import com.calmedex.model.res.TPhotoFreeFrameLayoutInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor logic runs and the list starts empty, so whatever touches the list first decides
 * whether the built-ins are ever loaded.
 */
public class TComposeFreeStyleManager{

	/**
	 * Single backing store shared by every method. allItems returns this same list object, so a
	 * caller's changes to the returned list change what later calls see. Emptying it makes the
	 * next allItems or itemsOfPhotoNumber call reinstall the built-ins.
	 */
	private List<TPhotoFreeFrameLayoutInfo> mFreeComposeList = new ArrayList<TPhotoFreeFrameLayoutInfo>();

	/**
	 * Appends after any existing entries, including the built-ins if they are already loaded. On a
	 * fresh manager this makes the list non-empty, so allItems then skips preInstall and returns
	 * only the added layouts. There is no null or duplicate check: the same object can appear
	 * twice and is then returned twice by a matching filter. A null entry makes itemsOfPhotoNumber
	 * throw a NullPointerException when it reads layoutInfoes.
	 */
	public void add(TPhotoFreeFrameLayoutInfo scene) {
		mFreeComposeList.add(scene);
	}

	/**
	 * Inserts at index 0 and shifts every existing entry back one place, so the most recent
	 * front-added layout leads both allItems and the filtered results, which keep list order. For
	 * example, with the twenty built-ins loaded, a front-added layout becomes index 0 and
	 * freeoneframe_1 moves to index 1. The same empty-list rule as add applies.
	 */
	public void addFront(TPhotoFreeFrameLayoutInfo scene) {
		mFreeComposeList.add(0, scene);
	}

    /**
     * Selects layouts by exact slot count. frameCount is not range-checked, so zero, a negative
     * value or a count that no entry has yields an empty list rather than an error.
     */
    public List<TPhotoFreeFrameLayoutInfo> itemsOfPhotoNumber(int frameCount) {
        // Called only for its side effect of loading the built-ins when the list is empty. Its
        // return value is ignored because the loop below reads the field directly.
        allItems();

        // A new list on every call, so the caller may reorder or trim it without affecting the
        // manager. Its elements are still the shared layout objects, though.
        List<TPhotoFreeFrameLayoutInfo> resultArray=new ArrayList<TPhotoFreeFrameLayoutInfo>();
        // Scans the whole list on every call, since there is no index by slot count. Cost grows
        // linearly with the number of layouts, twenty on a fresh manager.
        for(int i=0;i<mFreeComposeList.size();i++) {
            TPhotoFreeFrameLayoutInfo item = mFreeComposeList.get(i);
            // Exact match, not at-least, so a four-slot layout is never offered for three photos.
            // If each layout's layoutInfoes holds the entries passed to addLayoutInfo, then on the
            // built-ins frameCount 2 returns the four two-slot layouts in twoframe_1 to twoframe_4
            // order, and frameCount 9 returns one.
            if(item.layoutInfoes.size() == frameCount) {
                resultArray.add(item);
            }
        }

        return resultArray;
    }

	/**
	 * Lazy loader and accessor in one. The empty check is the only guard, so preInstall runs on
	 * the first call and again after any caller empties the list. It never runs while the list
	 * holds anything, including caller-added layouts only.
	 */
	public List<TPhotoFreeFrameLayoutInfo> allItems() {
		if (mFreeComposeList.size() == 0) {
			preInstall();
		}

		// Returns the backing list itself, not a copy, so callers share it with add, addFront and
		// itemsOfPhotoNumber.
		return mFreeComposeList;
	}

	public void save() {
		
	}
	
	public void relaod(){
		
	}

	// Fills the list with the built-in free-style layouts.
	private void preInstall() {

		// Every layout block below assigns fresh objects to pfl and composeInfo before filling
		// them, so no layout or compose entry is shared between slots or list entries. Filling one
		// reused instance instead would leave the list holding the same object several times, all
		// showing the last values written.
		TPhotoFreeFrameLayoutInfo pfl = new TPhotoFreeFrameLayoutInfo();
		TPhotoFreeComposeLayoutInfo composeInfo = new TPhotoFreeComposeLayoutInfo();
		pfl = new TPhotoFreeFrameLayoutInfo();
		// Every built-in layout is marked EResType.ASSET. Its icon path and name follow one
		// pattern of slot word and index, for example freestyle/oneframe_1.jpg paired with
		// freeoneframe_1.
		pfl.setResType(EResType.ASSET);
		pfl.icon = "freestyle/oneframe_1.jpg";
		pfl.name = "freeoneframe_1";
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		// Each compose entry sets a position, the centre-align flag, rotateRadius and scale.
		// Across all built-ins, rotateRadius stays within -0.3 to 0.3, scale within 0.6 to 1.5,
		// and isCenterAlignMode is true for every entry.
		composeInfo.position = new Point(153, 153);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = -0.3f;
		composeInfo.scale = 1.5f;
		// Attaches the finished entry. The next slot always starts from a new composeInfo, so
		// later field writes never reach this one.
		pfl.addLayoutInfo(composeInfo);
		// Layouts are appended in ascending slot-count order, so allItems on a fresh manager lists
		// the one-slot layouts first and the nine-slot layout last.
		mFreeComposeList.add(pfl);

		pfl = new TPhotoFreeFrameLayoutInfo();
		pfl.setResType(EResType.ASSET);
		pfl.icon = "freestyle/oneframe_2.jpg";
		pfl.name = "freeoneframe_2";
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(153, 153);
		composeInfo.isCenterAlignMode = true;
		// Same position and scale as the first one-slot layout; only the sign of the rotation
		// differs, 0.3 against -0.3.
		composeInfo.rotateRadius = 0.3f;
		composeInfo.scale = 1.5f;
		pfl.addLayoutInfo(composeInfo);
		mFreeComposeList.add(pfl);
		
		// TwoPhotoFrame
		pfl = new TPhotoFreeFrameLayoutInfo();
		// Four two-slot layouts follow, each built with two addLayoutInfo calls and every entry at
		// scale 1.1 except in twoframe_4. For example, twoframe_3 sets its pair side by side at
		// equal height, (82,153) and (224,153), with mirrored rotations 0.2 and -0.2.
		pfl.setResType(EResType.ASSET);
		pfl.icon = "freestyle/twoframe_1.jpg";
		pfl.name = "freetwoframe_1";
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(100, 200);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = 0.2f;
		composeInfo.scale = 1.1f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(206, 106);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = -0.2f;
		composeInfo.scale = 1.1f;
		pfl.addLayoutInfo(composeInfo);
		mFreeComposeList.add(pfl);

		pfl = new TPhotoFreeFrameLayoutInfo();
		pfl.setResType(EResType.ASSET);
		pfl.icon = "freestyle/twoframe_2.jpg";
		pfl.name = "freetwoframe_2";
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		// twoframe_2 mirrors twoframe_1 diagonally: its entries sit at (206,206) and (106,106),
		// against (100,200) and (206,106) there.
		composeInfo.position = new Point(206, 206);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = 0.1f;
		composeInfo.scale = 1.1f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(106, 106);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = -0.2f;
		composeInfo.scale = 1.1f;
		pfl.addLayoutInfo(composeInfo);
		mFreeComposeList.add(pfl);

		pfl = new TPhotoFreeFrameLayoutInfo();
		pfl.setResType(EResType.ASSET);
		pfl.icon = "freestyle/twoframe_3.jpg";
		pfl.name = "freetwoframe_3";
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(82, 153);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = 0.2f;
		composeInfo.scale = 1.1f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(224, 153);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = -0.2f;
		composeInfo.scale = 1.1f;
		pfl.addLayoutInfo(composeInfo);
		mFreeComposeList.add(pfl);

		pfl = new TPhotoFreeFrameLayoutInfo();
		pfl.setResType(EResType.ASSET);
		pfl.icon = "freestyle/twoframe_4.jpg";
		pfl.name = "freetwoframe_4";
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(115, 180);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = 0.2f;
		composeInfo.scale = 1.3f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(230, 80);
		// rotateRadius is written before isCenterAlignMode here. These are plain field
		// assignments, so their order has no effect on the stored entry; the same holds wherever
		// the order varies below.
		composeInfo.rotateRadius = -0.3f;
		composeInfo.isCenterAlignMode = true;
		// The second slot of twoframe_4 is smaller than the first, scale 0.8 against 1.3, and
		// rotates the other way.
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		mFreeComposeList.add(pfl);

		// ThreePhotoFrame
		pfl = new TPhotoFreeFrameLayoutInfo();
		// Four three-slot layouts follow, three addLayoutInfo calls each. In threeframe_1, one
		// unrotated 1.2-scale entry sits at (96,153) and two 0.8-scale entries share x 230, one
		// above the other at y 75 and y 231.
		pfl.setResType(EResType.ASSET);
		pfl.icon = "freestyle/threeframe_1.jpg";
		pfl.name = "freethreeframe_1";
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(96, 153);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = 0.0f;
		composeInfo.scale = 1.2f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(230, 75);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = -0.2f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(230, 231);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = 0.2f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		mFreeComposeList.add(pfl);

		pfl = new TPhotoFreeFrameLayoutInfo();
		pfl.setResType(EResType.ASSET);
		pfl.icon = "freestyle/threeframe_2.jpg";
		pfl.name = "freethreeframe_2";
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		// threeframe_2 flips that arrangement horizontally: its large entry sits to the right at
		// (210,130), and the two smaller ones share x 80.
		composeInfo.position = new Point(210, 130);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = 0.0f;
		composeInfo.scale = 1.2f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(80, 70);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = -0.2f;
		composeInfo.scale = 0.7f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(80, 210);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = 0.2f;
		composeInfo.scale = 0.9f;
		pfl.addLayoutInfo(composeInfo);
		mFreeComposeList.add(pfl);

		pfl = new TPhotoFreeFrameLayoutInfo();
		pfl.setResType(EResType.ASSET);
		pfl.icon = "freestyle/threeframe_3.jpg";
		pfl.name = "freethreeframe_3";
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		// threeframe_3 is the only three-slot layout with equal scales, 0.9 for all three entries.
		composeInfo.position = new Point(85, 85);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = 0.2f;
		composeInfo.scale = 0.9f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(140, 221);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = -0.2f;
		composeInfo.scale = 0.9f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(230, 100);
		composeInfo.rotateRadius = -0.1f;
		composeInfo.isCenterAlignMode = true;
		composeInfo.scale = 0.9f;
		pfl.addLayoutInfo(composeInfo);
		mFreeComposeList.add(pfl);

		pfl = new TPhotoFreeFrameLayoutInfo();
		pfl.setResType(EResType.ASSET);
		pfl.icon = "freestyle/threeframe_4.jpg";
		pfl.name = "freethreeframe_4";
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		// threeframe_4 pairs a small 0.6-scale entry at (60,60) with two unrotated 1.2-scale
		// entries at (100,206) and (206,100).
		composeInfo.position = new Point(60, 60);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = 0.3f;
		composeInfo.scale = 0.6f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(100, 206);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = 0.0f;
		composeInfo.scale = 1.2f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(206, 100);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = 0.0f;
		composeInfo.scale = 1.2f;
		pfl.addLayoutInfo(composeInfo);
		mFreeComposeList.add(pfl);

		// FourPhotoFrame
		pfl = new TPhotoFreeFrameLayoutInfo();
		// Five four-slot layouts follow, the largest group in the built-in set, each with four
		// addLayoutInfo calls.
		pfl.setResType(EResType.ASSET);
		pfl.icon = "freestyle/fourframe_1.jpg";
		pfl.name = "freefourframe_1";
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(90, 216);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = 0.1f;
		composeInfo.scale = 1.0f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(210, 95);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = -0.15f;
		composeInfo.scale = 1.0f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(71,71);
		composeInfo.rotateRadius = 0.15f;
		composeInfo.scale = 0.7f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(235,235);
		composeInfo.rotateRadius = -0.1f;
		composeInfo.scale = 0.7f;
		pfl.addLayoutInfo(composeInfo);
		mFreeComposeList.add(pfl);

		pfl = new TPhotoFreeFrameLayoutInfo();
		pfl.setResType(EResType.ASSET);
		pfl.icon = "freestyle/fourframe_2.jpg";
		pfl.name = "freefourframe_2";
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		// fourframe_2 reuses threeframe_1's large entry at (96,153) and stacks three 0.6-scale
		// entries to its right, near x 230, at y 60, 153 and 246.
		composeInfo.position = new Point(96, 153);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = 0.0f;
		composeInfo.scale = 1.2f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(234, 60);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = 0.15f;
		composeInfo.scale = 0.6f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(225,153);
		composeInfo.rotateRadius = -0.2f;
		composeInfo.scale = 0.6f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(234,246);
		composeInfo.rotateRadius = 0.1f;
		composeInfo.scale = 0.6f;
		pfl.addLayoutInfo(composeInfo);
		mFreeComposeList.add(pfl);

		pfl = new TPhotoFreeFrameLayoutInfo();
		pfl.setResType(EResType.ASSET);
		pfl.icon = "freestyle/fourframe_3.jpg";
		pfl.name = "freefourframe_3";
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		// fourframe_3 places its four entries near the corners of a square, with scale 0.9 on the
		// top pair and 0.8 on the bottom pair.
		composeInfo.position = new Point(86,86);
		composeInfo.rotateRadius = -0.1f;
		composeInfo.scale = 0.9f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(220, 96);
		composeInfo.rotateRadius = 0.2f;
		composeInfo.scale = 0.9f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(86,220);
		composeInfo.rotateRadius = 0.15f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(220,230);
		composeInfo.rotateRadius = -0.1f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		mFreeComposeList.add(pfl);

		pfl = new TPhotoFreeFrameLayoutInfo();
		pfl.setResType(EResType.ASSET);
		pfl.icon = "freestyle/fourframe_4.jpg";
		pfl.name = "freefourframe_4";
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		// fourframe_4 puts one unrotated 1.2-scale entry at (153,100) above three 0.6-scale
		// entries that share y 247.
		composeInfo.position = new Point(153, 100);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = 0.0f;
		composeInfo.scale = 1.2f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(70, 247);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = 0.15f;
		composeInfo.scale = 0.6f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(153,247);
		composeInfo.rotateRadius = -0.2f;
		composeInfo.scale = 0.6f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(236,247);
		composeInfo.rotateRadius = 0.1f;
		composeInfo.scale = 0.6f;
		pfl.addLayoutInfo(composeInfo);
		mFreeComposeList.add(pfl);

		pfl = new TPhotoFreeFrameLayoutInfo();
		pfl.setResType(EResType.ASSET);
		pfl.icon = "freestyle/fourframe_5.jpg";
		pfl.name = "freefourframe_5";
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		// fourframe_5 places its entries around the point (153,153): left and right at y 153, top
		// and bottom at x 153, each 83 from that point, all at scale 0.8.
		composeInfo.position = new Point(70, 153);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = 0.1f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(153, 70);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = -0.15f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(236, 153);
		composeInfo.rotateRadius = 0.12f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(153, 236);
		composeInfo.rotateRadius = -0.1f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		mFreeComposeList.add(pfl);

		// FivePhotoFrame
		pfl = new TPhotoFreeFrameLayoutInfo();
		// Each slot count from five to nine has a single built-in layout, and from here on every
		// entry uses scale 0.8.
		pfl.setResType(EResType.ASSET);
		pfl.icon = "freestyle/fiveframe_1.jpg";
		pfl.name = "freefiveframe_1";
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		// These five entries form an uneven ring, with rotations alternating in sign for the first
		// four.
		composeInfo.position = new Point(60, 143);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = 0.1f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(143, 50);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = -0.15f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(246, 123);
		composeInfo.rotateRadius = 0.12f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(103, 246);
		composeInfo.rotateRadius = -0.1f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(230, 240);
		composeInfo.rotateRadius = 0.1f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		mFreeComposeList.add(pfl);

		// SixPhotoFrame
		pfl = new TPhotoFreeFrameLayoutInfo();
		// Six entries in two columns at x 75 and x 225, each column holding rows at y 75, 150 and
		// 225.
		pfl.setResType(EResType.ASSET);
		pfl.icon = "freestyle/sixframe_1.jpg";
		pfl.name = "freesixframe_1";
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(75, 75);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = 0.1f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(75, 150);
		composeInfo.rotateRadius = -0.15f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(75, 225);
		composeInfo.rotateRadius = 0.12f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(225, 75);
		composeInfo.rotateRadius = -0.1f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(225, 150);
		composeInfo.rotateRadius = 0.1f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(225, 225);
		composeInfo.rotateRadius = 0.1f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		mFreeComposeList.add(pfl);

		// SevenPhotoFrame
		pfl = new TPhotoFreeFrameLayoutInfo();
		// The seven-slot layout moves the six-slot grid's columns out to x 60 and x 240 and adds a
		// seventh, unrotated entry at (153,153) between them.
		pfl.setResType(EResType.ASSET);
		pfl.icon = "freestyle/sevenframe_1.jpg";
		pfl.name = "freesevenframe_1";
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(60, 75);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = 0.1f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(60, 150);
		composeInfo.rotateRadius = -0.15f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(60, 225);
		composeInfo.rotateRadius = 0.12f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(240, 75);
		composeInfo.rotateRadius = -0.1f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(240, 150);
		composeInfo.rotateRadius = 0.1f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(240, 225);
		composeInfo.rotateRadius = 0.0f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(153, 153);
		composeInfo.rotateRadius = 0.0f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		mFreeComposeList.add(pfl);

		// EightPhotoFrame
		pfl = new TPhotoFreeFrameLayoutInfo();
		// Same two columns as the seven-slot layout, with the single middle entry replaced by two
		// unrotated ones at (153,100) and (153,200).
		pfl.setResType(EResType.ASSET);
		pfl.icon = "freestyle/eightframe_1.jpg";
		pfl.name = "freeeightframe_1";
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(60, 75);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = 0.1f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(60, 150);
		composeInfo.rotateRadius = -0.15f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(60, 225);
		composeInfo.rotateRadius = 0.12f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(240, 75);
		composeInfo.rotateRadius = -0.1f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(240, 150);
		composeInfo.rotateRadius = 0.1f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(240, 225);
		composeInfo.rotateRadius = 0.1f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(153, 100);
		composeInfo.rotateRadius = 0.0f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(153, 200);
		composeInfo.rotateRadius = 0.0f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		mFreeComposeList.add(pfl);

		// NinePhotoFrame
		pfl = new TPhotoFreeFrameLayoutInfo();
		// Three columns at x 60, 153 and 240, each with rows at y 75, 150 and 225. Only the middle
		// column is unrotated.
		pfl.setResType(EResType.ASSET);
		pfl.icon = "freestyle/nineframe_1.jpg";
		pfl.name = "freenineframe_1";
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.position = new Point(60, 75);
		composeInfo.isCenterAlignMode = true;
		composeInfo.rotateRadius = 0.1f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(60, 150);
		composeInfo.rotateRadius = -0.15f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(60, 225);
		composeInfo.rotateRadius = 0.12f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(240, 75);
		composeInfo.rotateRadius = -0.1f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(240, 150);
		composeInfo.rotateRadius = 0.1f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(240, 225);
		composeInfo.rotateRadius = 0.1f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(153, 75);
		composeInfo.rotateRadius = 0.0f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(153, 150);
		composeInfo.rotateRadius = 0.0f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		composeInfo = new TPhotoFreeComposeLayoutInfo();
		composeInfo.isCenterAlignMode = true;
		composeInfo.position = new Point(153, 225);
		composeInfo.rotateRadius = 0.0f;
		composeInfo.scale = 0.8f;
		pfl.addLayoutInfo(composeInfo);
		// Last append. After it the list holds twenty layouts, so allItems skips preInstall for as
		// long as the list stays non-empty.
		mFreeComposeList.add(pfl);
	}
}
