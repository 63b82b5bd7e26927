/*
 * Shows a horizontally scrolling list of camera filter thumbnails, keeps one filter marked as
 * selected, reports user choices to a FilterListener and saves selection state in preferences.
 * setArrayList builds the items from recommended and regular filter lists, applies any stored
 * visibility, name, icon, type, level and selection, and passes the visible ones to the inner
 * adapter, which draws each as a CameraFilterItemView. Taps, long presses and the public selectors
 * change the isSelected and isShowLevel flags on the adapter's own list and then call
 * notifyDataSetChanged, so that list holds the selection state. Most actions also schedule a
 * scroll after 300 or 500 ms on a Handler created on the calling thread.
 */
package com.brinedor.beautyui.secnewui.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinedor.beautyui.secnewui.filter.library.widget.AbsHListView;
import com.brinedor.beautyui.secnewui.filter.library.widget.AdapterView;
import com.brinedor.beautyui.secnewui.filter.library.widget.HListView;
import com.brinedor.fotobeauty.R;
import com.instabeauty.application.InstaBeautyApplication;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.grafika.filter.export.GPUImageBeautyFilterFactory;

import unnamed.CameraPrefs;
import unnamed.PrefsHelper;
import unnamed.or;
import unnamed.qv;
import unnamed.qw;
import unnamed.ta;

/**
 * 用于展示相机界面的滤镜列表，有横向滚动条
 *
 */
public class CameraFilterListView extends HListView {
    /**
     * Used as the filterName of the inserted ad item. Taps compare against it case-insensitively
     * and handle that item apart from normal filters.
     */
    public static final String ADITEMTAG = "aditem";
    private String TAG          = CameraFilterListView.class.getSimpleName();
    private FilterListAdapter filterAdapter;
    private ArrayList<CameraFilterItem> arrayFilters;
    /**
     * Set after the first long press, which changes how far later long presses scroll.
     * setArrayList resets it when there are no recommended filters.
     */
    private boolean                     recommendShown = false;
    private                 FilterListener mListener;
    private static CameraFilterListView cameraFilterListView;

    public void setListener(FilterListener listener) {
        mListener = listener;
    }

    //滤镜选择回调函数
    public interface FilterListener {

        /**
         * Called from a tap on a filter or the ad item, and from nextOneSelected.
         */
        void onFilterSelected(GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE type, String filterName);

        /**
         * Called after the delayed scroll that follows a long press.
         */
        void onRecommendShown();

        void onFilterManageClicked();

        /**
         * Called only when an already selected item is tapped and that item has needSetLevel set.
         */
        void onShowLevelChanged(String filterName, boolean isShow);
    }

    public CameraFilterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The adapter must be attached before setArrayList, because setArrayList hands its result to
     * filterAdapter.setListData.
     */
    public void init() {
        filterAdapter = new FilterListAdapter();
        setAdapter(filterAdapter);
        setArrayList();
        setChoiceMode(0);
        setOnItemClickListener(mItemClickListener);
        setOnItemLongClickListener(mItemLongListener);
        setOnScrollListener(mScrollListener);
    }

    public  class FilterListAdapter extends BaseAdapter{

        /**
         * Outer-class methods read and change this list and its items directly, then redraw. Its
         * positions are the positions passed to the click listeners.
         */
        public ArrayList<CameraFilterItem> filterlist=new ArrayList<>();

        public  boolean needRefresh=false;

        /**
         * The list is cleared and refilled, but the items are the same objects, so flag changes
         * made through filterlist also show in the caller's list.
         */
        public void setListData(ArrayList<CameraFilterItem> arrayList) {
            filterlist.clear();
            filterlist.addAll(arrayList);
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return filterlist.size();
        }

        @Override
        public Object getItem(int position) {
            // An empty list yields null instead of an index error.
            if (filterlist.size()<=0) {
                return null;
            }
            return filterlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CameraFilterItem mfilter=filterlist.get(position);
            // Recycled rows are reused only after a cast to CameraFilterItemView, since every row
            // this adapter creates is one.
            CameraFilterItemView itemView = (CameraFilterItemView) convertView;
            if (itemView == null){

                itemView = new CameraFilterItemView(getContext(),null);

            }
            itemView.setFilterName(mfilter.filterName);
            itemView.setIsSelected(mfilter.isSelected,mfilter.needSetLevel);
            // The position tag lets the icon callback and the long-press scroll map a child view
            // back to its adapter position.
            itemView.setTag(Integer.valueOf(position));
            itemView.setIsNew(mfilter.isNew);

            // A selColor of -1 leaves the row's background unchanged; setFilterIsCam replaces it
            // on every item.
            if(mfilter.selColor != -1)
                itemView.setBgColor(mfilter.selColor);

            // If the icon is not returned at once, the callback later searches the visible
            // children for the one whose tag equals this position. A recycled row now showing
            // another position is therefore not given this icon.
            Bitmap bitmap = qv.a().a(mfilter.iconPath, position, new qv.b() {
                @Override
                public void a(Bitmap bitmap, String url, int position) {
                    String s="";
                    for (int i = 0; i < getChildCount(); i++) {
                        View item=getChildAt(i);
                        s=s+getChildAt(i).getTag().toString();
                        if (item instanceof CameraFilterItemView) {
                            Object tag=item.getTag();
                            if (((Integer)tag).intValue() == position) {
                                ((CameraFilterItemView)item).setFilterIcon(bitmap);
                                return;
                            }
                        }
                    }
                }
            });
            if (bitmap != null) {
                itemView.setFilterIcon(bitmap);
            }
            // Only the item whose name equals the filter_manage string gets a click handler.
            // Setting a click listener also makes a view clickable, so other rows clear both, and
            // a recycled row cannot keep the manage handler.
            if (itemView.getFilterName().equals(getContext().getResources().getString(R.string.filter_manage))){

                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mListener != null) {
                            mListener.onFilterManageClicked();
                            return;
                        }
                    }
                });

            } else {
                itemView.setOnClickListener(null);
                itemView.setClickable(false);
            }
            return itemView;
        }
    }


    /**
     * 特效选中函数
     *
     * @param filterName
     */
    public void setFilterSelected(final String filterName) {
        // Names are compared exactly. Every match is selected and schedules its own scroll 500 ms
        // later; all other items are cleared.
        boolean selected = false;

        for (int i = 0; i < filterAdapter.filterlist.size(); i++) {

            final CameraFilterItem item = filterAdapter.filterlist.get(i);

            if (item.filterName.equals(filterName)) {
                item.isSelected = true;
                selected = true;
                final int position = i;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smoothScrollToPosition(position);
                    }
                }, 500);
            } else {
                item.isSelected = false;
            }

        }


        //认为没有找到
        if (!selected)
            filterAdapter.filterlist.get(1).isSelected = true;

        // The flag changes above are only drawn once the adapter is notified.
        reloadData();
    }

    /**
     * 移除所有的filter选中状态
     */
    public void clearFilterSelected() {
        for (int i = 0; i < filterAdapter.filterlist.size(); i++) {

            CameraFilterItem item = filterAdapter.filterlist.get(i);

            if (item != null)
                item.isSelected = false;

        }
        reloadData();
    }



    public void reloadData() {
        filterAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the first selected index, or -1 when nothing is selected.
     */
    private int getSelectedPosition() {
        for (int i = 0; i < filterAdapter.filterlist.size(); i++) {
            CameraFilterItem item = filterAdapter.filterlist.get(i);

            if (item != null && item.isSelected)
                return i;

        }
        return -1;
    }

    private AbsHListView.g mScrollListener = new AbsHListView.g() {

        @Override
        public void a(AbsHListView view, int scrollState) {
            if (scrollState == 0) {
                int firstVisiblePosition = getFirstVisiblePosition();

                int lastVisiblePostion = getLastVisiblePosition();

                int selectedIndex = getSelectedPosition();


                // Only returns early when the selected item lies inside the visible range.
                if (selectedIndex <= lastVisiblePostion && selectedIndex >= firstVisiblePosition) {
                    return;
                }


            }
        }

        @Override
        public void a(AbsHListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
        }
    };


    private AdapterView.c mItemClickListener = new AdapterView.c() {

        @Override
        public void a(AdapterView<?> parent, final View view, final int position, long id) {
            Log.e(TAG, "position1:" + position);
            if (mListener == null)
                return;
            // Position indexes filterlist directly, so this relies on the list holding no header
            // rows.
            final CameraFilterItem item = filterAdapter.filterlist.get(position);

            if (item == null)
                return;

            // The ad item is reported to the listener, but its selection flags stay unchanged and
            // nothing is saved.
            if (item.filterName.equalsIgnoreCase(ADITEMTAG)) {
                //广告点击
                mListener.onFilterSelected(item.filterType, item.filterName);
                setOnScrollListener(null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the width of the last visible child as the item width. With a list
                        // 720 wide and items 100 wide, a view whose left edge is at 50 gives 50 -
                        // 100 < 0, so the list scrolls to the previous position. A right edge of
                        // 700 gives 700 + 100 > 720, so it scrolls to the next one.
                        int itemLeftX = view.getLeft();
                        int itemRightX = view.getRight();
                        int scrollRange = getWidth();
                        int itemWidth = getChildAt(getChildCount() - 1).getWidth();
                        if (itemLeftX - itemWidth < 0) {
                            smoothScrollToPosition(position - 1);
                        }

                        if (itemRightX + itemWidth > scrollRange) {
                            smoothScrollToPosition(position + 1);
                        }
                    }
                }, 300);
                return;
            }
            // Tapping the selected item again only toggles whether its level control is shown, and
            // it stays selected.
            if (filterAdapter.filterlist.get(position).isSelected) {
                filterAdapter.filterlist.get(position).isShowLevel = !(filterAdapter.filterlist.get(position).isShowLevel);
                if (filterAdapter.filterlist.get(position).needSetLevel == true)
                    mListener.onShowLevelChanged(item.filterName, filterAdapter.filterlist.get(position).isShowLevel);
            } else {
                // Selecting another item first clears every item's selection and level display, so
                // at most one item is selected after this branch.
                for (int i = 0; i < filterAdapter.filterlist.size(); i++) {
                    filterAdapter.filterlist.get(i).isSelected = false;
                    filterAdapter.filterlist.get(i).isShowLevel = false;
                }
                filterAdapter.filterlist.get(position).isSelected = true;

                //更新列表
                filterAdapter.notifyDataSetChanged();
                mListener.onFilterSelected(item.filterType, item.filterName);
                // The scroll listener is detached here and restored at the end of this method,
                // before the delayed scroll runs.
                setOnScrollListener(null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int itemLeftX = view.getLeft();
                        int itemRightX = view.getRight();
                        int scrollRange = getWidth();
                        int itemWidth = getChildAt(getChildCount() - 1).getWidth();
                        if (itemLeftX - itemWidth < 0) {
                            smoothScrollToPosition(position - 1);
                        }

                        if (itemRightX + itemWidth > scrollRange) {
                            smoothScrollToPosition(position + 1);
                        }
                    }
                }, 300);
            }

            //保存各滤镜的选中状态和当前选中滤镜的名称、等级、类型
            for (int i = 0; i < filterAdapter.filterlist.size(); i++) {
                // Every item's per-name selected key is reset, then the tapped item's key is set
                // again. Both branches above leave that item selected, so after a tap one stored
                // flag is true.
                CameraPrefs.putBoolean("filter_state_selected" + filterAdapter.filterlist.get(i).filterName, getContext(), false);
            }
            CameraPrefs.putBoolean("filter_state_selected" + item.filterName, getContext(), item.isSelected);

            // The current filter's name, level and type are also saved under fixed keys, separate
            // from the per-index keys that setArrayList reads.
            CameraPrefs.putString(CameraPrefs.KEY_FILTER_NAME, InstaBeautyApplication.appContext, item.filterName);
            CameraPrefs.putFloat("filter_state_filterLevel", InstaBeautyApplication.appContext, item.filterLevel);
            CameraPrefs.putString("filter_state_filterType", InstaBeautyApplication.appContext, item.filterType.toString());
            setOnScrollListener(mScrollListener);

            // The new flag is cleared in preferences and on the item. The badge view is also
            // hidden directly, because the toggle branch does not redraw the list.
            if (item != null && item.isNew) {
                PrefsHelper.putBoolean(getContext(), item.filterName + "_isNew", false);
                item.isNew = false;

                if (view != null) {
                    View newView = view.findViewById(R.id.flag_newproedit);
                    if (newView != null)
                        newView.setVisibility(View.GONE);
                }

            }
        }
    };

    private AdapterView.d mItemLongListener = new AdapterView.d() {

        @Override
        public boolean a(AdapterView<?> parent, View view, int position, long id) {
            Log.e(TAG, "position2:" + position);

            // Long presses are always consumed by returning true. The scroll, the listener call
            // and the list rebuild all run 300 ms later.
            final CameraFilterItem item = filterAdapter.filterlist.get(position);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!recommendShown) {
                        float itemWidth = getChildAt(getChildCount() - 1).getWidth();
                        Log.e(TAG, "filter item count:" + getChildCount());
                        // Tags are adapter positions. With item width 100: if the last visible
                        // position is within 2 of the end of the adapter's list, the scroll is 0.
                        // If the first visible position is 2 or less, it is 130 px. Otherwise it
                        // is 200 px.
                        int firstItem = (Integer) getChildAt(0).getTag();
                        float scrollPixels = 0.0f;
                        int lastItem = (Integer) getChildAt(getChildCount() - 1).getTag();
                        if (lastItem >= filterAdapter.getCount() - 2) {
                            scrollPixels = 0.0f;
                        } else if (firstItem - 2 <= 0) {
                            scrollPixels = itemWidth * 1.3f;
                        } else {
                            scrollPixels = itemWidth * 2.0f;
                        }


                        smoothScrollBy((int) scrollPixels, 0);
                    } else {
                        // After the first long press, each later one scrolls by the width of the
                        // last visible child.
                        View recomendItem = getChildAt(getChildCount() - 1);
                        smoothScrollBy(recomendItem.getWidth(), 0);
                    }

                    recommendShown = true;
                    if (mListener != null) {
                        mListener.onRecommendShown();
                    }

                    // Rebuilding replaces the adapter's list, so items added only to filterlist,
                    // such as an ad from setFilterIsCam, are dropped.
                    setArrayList();
                }
            }, 300);

            return true;
        }
    };

    public void setArrayList() {
        ArrayList<CameraFilterItem> listAll = new ArrayList<>();
        // A new list is built on every call, so earlier results are never changed afterwards.
        arrayFilters = new ArrayList<>();
        ArrayList<CameraFilterItem> arrRecommend = qw.a().b;
        ArrayList<CameraFilterItem> list = qw.a().a;

        int recommendItemCount = arrRecommend.size();

        if (recommendItemCount > 0) {
            listAll.addAll(arrRecommend);
            // A blank CameraFilterItem is placed between the recommended filters and the regular
            // ones, and only when there are recommended filters.
            listAll.add(new CameraFilterItem());
        } else {
            recommendShown = false;
        }

        listAll.addAll(list);

        //从SharedPreferences读取用户对滤镜的自定义：是否显示,是否选中，滤镜等级
        boolean isDeal = CameraPrefs.getBoolean("dealFilters", getContext(), false);
        // Stored state is read by index into listAll, so it must match the current order. The
        // selected flag is read by the stored name instead. An index with nothing stored keeps
        // the item's own name, icon and type; a stored type must be a valid constant name,
        // because Enum.valueOf throws on unknown names. The level defaults to 0.1.
        if (isDeal) {
            int unselectedCount = 0;
            for (int i = 0; i < listAll.size(); i++) {
                // Items with no stored visibility are shown.
                boolean isNeedShow = CameraPrefs.getBoolean("filter_state" + i, getContext(), true);
                listAll.get(i).isNeedShow = isNeedShow;

                String filterName = CameraPrefs.getString("filter_state_name" + i, getContext(), listAll.get(i).filterName);
                String filterIconPath = CameraPrefs.getString("filter_state_iconPath" + i, getContext(), listAll.get(i).iconPath);
                String strTYpe = CameraPrefs.getString("filter_state_filterType" + i, getContext(), null);
                float filterLevel = CameraPrefs.getFloat("filter_state_filterLevel" + i, getContext(), 0.1f);
                boolean isselected = CameraPrefs.getBoolean("filter_state_selected" + filterName, getContext(), false);
                //到这里取出滤镜是否显示，是否选中，滤镜等级

                if (!isselected) {
                    unselectedCount++;
                } else {
                    // Each stored selected item overwrites the current-filter keys, so if several
                    // are stored as selected, the last one in list order wins.
                    CameraPrefs.putString(CameraPrefs.KEY_FILTER_NAME, InstaBeautyApplication.appContext, filterName);
                    CameraPrefs.putFloat("filter_state_filterLevel", InstaBeautyApplication.appContext, filterLevel);
                    CameraPrefs.putString("filter_state_filterType", InstaBeautyApplication.appContext, strTYpe);

                }
                listAll.get(i).filterName = filterName;
                listAll.get(i).iconPath = filterIconPath;
                if (strTYpe != null) {
                    listAll.get(i).filterType = Enum.valueOf(GPUImageBeautyFilterFactory.BEAUTYCAM_FILTER_TYPE.class,strTYpe);
                }
                listAll.get(i).filterLevel = filterLevel;
                listAll.get(i).isSelected = isselected;
            }
            //都没选上的话选中第一个
            if (unselectedCount == listAll.size()) {
                listAll.get(0).isSelected = true;
            }
        }
        //只保留需要显示的滤镜并合成列表
        for (int i = 0; i < listAll.size(); i++) {
            if (listAll.get(i).isNeedShow) {
                arrayFilters.add(listAll.get(i));
            }
        }
        filterAdapter.setListData(arrayFilters);
    }

    /**
     * 切换到下一个 或者 上一个特效
     *
     * @param isNext
     */
    public void nextOneSelected(final boolean isNext) {
        // If no item is selected, index stays 0, so moving forward selects position 1 and moving
        // back wraps to the last item.
        int index = 0;
        for (int i = 0; i < filterAdapter.filterlist.size(); i++) {
            final CameraFilterItem item = filterAdapter.filterlist.get(i);
            if (item.isSelected) {
                item.isSelected = false;
                index = i;
                break;
            }
        }

        if (filterAdapter.filterlist.size() > 0) {
            if (isNext) {
                index++;
            } else {
                index--;
            }

            // Adding the size before the modulo keeps a step back from 0 non-negative: with 5
            // items, -1 becomes (-1 + 5) % 5 = 4.
            index = (index + filterAdapter.filterlist.size()) % filterAdapter.filterlist.size();

            final int target = index;

            final CameraFilterItem item = filterAdapter.filterlist.get(index);
            item.isSelected = true;

            filterAdapter.notifyDataSetChanged();

            // The selection changes and is redrawn even without a listener, but the callback and
            // the delayed scroll happen only when one is set.
            if (mListener != null) {
                mListener.onFilterSelected(item.filterType, item.filterName);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smoothScrollToPosition(target);
                    }
                }, 300);
            }
        }
    }

    public void setFilterIsCam(boolean isCam, boolean addAd) {
        if(addAd) {
            // The ad item is inserted only when this check returns false.
            if (!ta.a(getContext(), or.k)) {
                CameraFilterItem ad = new CameraFilterItem();
                ad.filterName = ADITEMTAG;
                ad.iconPath = "filtericon/filter_ad_pipcamera.jpg";
                ad.filterLevel = 0.7f;
                ad.needSetLevel = false;
                ad.isSelected = false;

                // Inserting at 0 shifts every other item's position by one. The item goes only
                // into the adapter's list, not into arrayFilters.
                filterAdapter.filterlist.add(0, ad);

            }
        }

        if (filterAdapter.filterlist != null) {
            for (int i = 0; i < filterAdapter.filterlist.size(); i++) {
                // Replaces the -1 default on every item, so getView applies this color through
                // setBgColor.
                filterAdapter.filterlist.get(i).selColor = 0xE0F96468;
            }
        }
        reloadData();
    }
}
