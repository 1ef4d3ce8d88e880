/*
 * Gives callers typed, final references to 69 views of one layout, so they can use each view
 * without looking it up by id. The only code is a constructor that stores each argument in the
 * field of the same name. ActivityReadBookBindingImpl supplies those arguments by casting slots of
 * the array that mapBindings filled from the inflated view tree. No layout variables or observable
 * fields are declared, so the references are set once and the class never rebinds anything itself.
 */
package com.jallenia.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.ralteto.booklib.bookpage.PageView;

public abstract class ActivityReadBookBinding extends ViewDataBinding {

    /**
     * Filled from bindings slot 1, the first id registered in sViewsWithIds, and the only field
     * typed PageView.
     */
    @NonNull
    public final PageView pageView;
    @NonNull
    public final ImageView ivTableTab;
    @NonNull
    public final ImageView ivBlack;
    @NonNull
    public final LinearLayoutCompat optionRowB;
    @NonNull
    public final ImageFilterView ivBgColor3;
    @NonNull
    public final ImageView ivWhite;
    @NonNull
    public final ImageFilterView ivBgColor1;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RelativeLayout flAd;
    @NonNull
    public final LinearLayoutCompat viewSortOrder;
    @NonNull
    public final LinearLayoutCompat llSetting;
    @NonNull
    public final TextView tvTableTab;
    /**
     * sbBrightness takes slot 17 and sbChapterProgress slot 11; both are AppCompatSeekBar, so
     * swapping their slots would still compile.
     */
    @NonNull
    public final AppCompatSeekBar sbBrightness;
    @NonNull
    public final ShapeLinearLayout layoutDownloading;
    @NonNull
    public final LinearLayoutCompat llNight;
    @NonNull
    public final TextView tvIndex;
    /**
     * stvBuyBook and stvBuyVip take slots 57 and 58, while layoutBuyMore, ivCloseBuyMore and
     * tvBuyTip come from slots 61, 68 and 16.
     */
    @NonNull
    public final ShapeTextView stvBuyBook;
    @NonNull
    public final ImageFilterView ivBgColor4;
    @NonNull
    public final ShapeRelativeLayout shapeBuyContent;
    @NonNull
    public final LinearLayout layoutSettingMenu;
    @NonNull
    public final TextView tvMark;
    /**
     * rvMark takes slot 74 and rvTable slot 73; their two sViewsWithIds entries sit next to each
     * other, so an off-by-one slot edit would silently swap the two lists.
     */
    @NonNull
    public final RecyclerView rvMark;
    @NonNull
    public final ConstraintLayout layoutBuyMore;
    @NonNull
    public final TextView tvAddMark;
    @NonNull
    public final ImageFilterView ivBgColor2;
    @NonNull
    public final LinearLayout layoutDrawerHeader;
    /**
     * tvFontMinus, tvFontSize and tvFontPlus come from slots 69, 26 and 72.
     */
    @NonNull
    public final TextView tvFontMinus;
    @NonNull
    public final TextView tvPageMode4;
    @NonNull
    public final ShapeLinearLayout layoutAddShelf;
    @NonNull
    public final LinearLayoutCompat llMore;
    @NonNull
    public final TextView tvFontSize;
    /**
     * tvSortOrder is slot 27 and tvMarkOrder is slot 25; both are ShapeTextView, so swapping them
     * compiles.
     */
    @NonNull
    public final ShapeTextView tvSortOrder;
    @NonNull
    public final ImageFilterView ivBookCover;
    @NonNull
    public final TextView tvTable;
    @NonNull
    public final TextView tvPageMode3;
    @NonNull
    public final LinearLayoutCompat llCatalog;
    /**
     * Slot 0 of the bindings array, which mapBindings fills with the root view; the implementation
     * clears this view's tag right after construction.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final LinearLayoutCompat layoutShowAd;
    @NonNull
    public final TextView tvAuthor;
    /**
     * ivBgColor0 to ivBgColor4 take consecutive slots 20 to 24, so each slot is the digit in the
     * name plus 20. Another colour view would need a new sViewsWithIds entry, a larger array size
     * and a new constructor parameter.
     */
    @NonNull
    public final ImageFilterView ivBgColor0;
    @NonNull
    public final ImageFilterView ivNight;
    @NonNull
    public final NestedScrollView layoutBottomMenu;
    @NonNull
    public final ShapeTextView stvBuyVip;
    /**
     * optionRowA, optionRowB and optionRowC come from slots 9, 19 and 15, so their letter order
     * does not follow slot order.
     */
    @NonNull
    public final LinearLayoutCompat optionRowA;
    /**
     * tvPageMode0 to tvPageMode4 take slots 28 to 32 in order, so each slot is the digit in the
     * name plus 28.
     */
    @NonNull
    public final TextView tvPageMode0;
    /**
     * llDownload and tvDownload use adjacent slots 5 and 6, while layoutDownloading and
     * tvDownloadProgress use slots 46 and 47.
     */
    @NonNull
    public final LinearLayoutCompat llDownload;
    @NonNull
    public final TextView tvBookName;
    @NonNull
    public final ImageView ivPink;
    @NonNull
    public final AppCompatSeekBar sbChapterProgress;
    @NonNull
    public final RecyclerView rvTable;
    @NonNull
    public final TextView tvFontPlus;
    @NonNull
    public final LinearLayoutCompat layoutTableSort;
    @NonNull
    public final ImageFilterView ivCloseBuyMore;
    @NonNull
    public final TextView tvPageMode2;
    @NonNull
    public final TextView tvPageMode1;
    @NonNull
    public final LinearLayoutCompat optionRowC;
    @NonNull
    public final TextView tvBuyTip;
    /**
     * layoutTopMenu is slot 7, and layoutBottomMenu, a NestedScrollView, is slot 48.
     */
    @NonNull
    public final LinearLayoutCompat layoutTopMenu;
    @NonNull
    public final ShapeTextView tvMarkOrder;
    @NonNull
    public final ImageView ivReadGuide;
    @NonNull
    public final TextView tvRewardAuthor;
    @NonNull
    public final TextView tvSystemBrightness;
    @NonNull
    public final TextView tvPink;
    @NonNull
    public final TextView tvDownload;
    @NonNull
    public final TextView tvWhite;
    /**
     * ivEyeCare is slot 14 and ivMarkSort is slot 13, the two lowest ImageView slots after
     * ivBack's slot 4.
     */
    @NonNull
    public final ImageView ivEyeCare;
    @NonNull
    public final ImageView ivMarkSort;
    @NonNull
    public final ShapeLinearLayout layoutMarkSort;
    @NonNull
    public final TextView tvDownloadProgress;
    /**
     * Arguments are matched by position, not by name, and the declaration order of the fields
     * above does not follow this order. The subclass passes each argument from a fixed bindings
     * index. If two parameters of the same type are swapped (for example tvFontMinus and tvFontPlus), the
     * code still compiles, but each field then points at the other view. If the types differ, the
     * subclass's cast throws ClassCastException during inflation.
     */
    public ActivityReadBookBinding(Object _bindingComponent, View _root, DrawerLayout drawerLayout,
                                      RelativeLayout flAd, ImageView ivBack,
                                      ImageFilterView ivBgColor0, ImageFilterView ivBgColor1, ImageFilterView ivBgColor2, ImageFilterView ivBgColor3,
                                      ImageFilterView ivBgColor4, ImageView ivBlack, ImageFilterView ivBookCover, ImageView ivEyeCare,
                                      ImageFilterView ivCloseBuyMore, ImageFilterView ivNight, ImageView ivPink, ImageView ivReadGuide,
                                      ImageView ivTableTab, ImageView ivWhite, ImageView ivMarkSort, ShapeLinearLayout layoutAddShelf,
                                      NestedScrollView layoutBottomMenu, ShapeLinearLayout layoutDownloading, ConstraintLayout layoutBuyMore,
                                      LinearLayout layoutDrawerHeader, ShapeLinearLayout layoutMarkSort, LinearLayout layoutSettingMenu,
                                      LinearLayoutCompat layoutShowAd, LinearLayoutCompat optionRowA, LinearLayoutCompat optionRowB,
                                      LinearLayoutCompat optionRowC, LinearLayoutCompat llDownload, LinearLayoutCompat layoutTableSort,
                                      LinearLayoutCompat layoutTopMenu, LinearLayoutCompat llCatalog, LinearLayoutCompat llMore,
                                      LinearLayoutCompat llNight, LinearLayoutCompat llSetting, LinearLayoutCompat viewSortOrder,
                                      AppCompatSeekBar sbBrightness, AppCompatSeekBar sbChapterProgress, RecyclerView rvMark,
                                      PageView pageView, RecyclerView rvTable, ShapeRelativeLayout shapeBuyContent,
                                      ShapeTextView stvBuyBook, ShapeTextView stvBuyVip, TextView tvAuthor, TextView tvAddMark, TextView tvFontSize,
                                      TextView tvDownloadProgress, TextView tvDownload, TextView tvBookName, TextView tvBuyTip, TextView tvFontMinus, TextView tvFontPlus,
                                      TextView tvPageMode0, TextView tvPageMode1, TextView tvPageMode2, TextView tvPageMode3, TextView tvPageMode4, TextView tvIndex,
                                      TextView tvMark, TextView tvPink, TextView tvRewardAuthor, TextView tvSystemBrightness, TextView tvTable, ShapeTextView tvSortOrder,
                                      ShapeTextView tvMarkOrder, TextView tvTableTab, TextView tvWhite) {
        // The 0 is the count of local observable fields given to ViewDataBinding. It matches the
        // implementation's onFieldChange, which handles no field id.
        super(_bindingComponent, _root, 0);
        // Each parameter is stored as given, with no null check, so a slot that mapBindings left
        // empty becomes a null field despite @NonNull. The order of these assignments has no
        // effect, because nothing here reads the fields.
        this.drawerLayout = drawerLayout;
        this.flAd = flAd;
        this.ivBack = ivBack;
        this.ivBgColor0 = ivBgColor0;
        this.ivBgColor1 = ivBgColor1;
        this.ivBgColor2 = ivBgColor2;
        this.ivBgColor3 = ivBgColor3;
        this.ivBgColor4 = ivBgColor4;
        this.ivBlack = ivBlack;
        this.ivBookCover = ivBookCover;
        this.ivEyeCare = ivEyeCare;
        this.ivCloseBuyMore = ivCloseBuyMore;
        this.ivNight = ivNight;
        this.ivPink = ivPink;
        this.ivReadGuide = ivReadGuide;
        this.ivTableTab = ivTableTab;
        this.ivWhite = ivWhite;
        this.ivMarkSort = ivMarkSort;
        this.layoutAddShelf = layoutAddShelf;
        this.layoutBottomMenu = layoutBottomMenu;
        this.layoutDownloading = layoutDownloading;
        this.layoutBuyMore = layoutBuyMore;
        this.layoutDrawerHeader = layoutDrawerHeader;
        this.layoutMarkSort = layoutMarkSort;
        this.layoutSettingMenu = layoutSettingMenu;
        this.layoutShowAd = layoutShowAd;
        this.optionRowA = optionRowA;
        this.optionRowB = optionRowB;
        this.optionRowC = optionRowC;
        this.llDownload = llDownload;
        this.layoutTableSort = layoutTableSort;
        this.layoutTopMenu = layoutTopMenu;
        this.llCatalog = llCatalog;
        this.llMore = llMore;
        this.llNight = llNight;
        this.llSetting = llSetting;
        this.viewSortOrder = viewSortOrder;
        this.sbBrightness = sbBrightness;
        this.sbChapterProgress = sbChapterProgress;
        this.rvMark = rvMark;
        this.pageView = pageView;
        this.rvTable = rvTable;
        this.shapeBuyContent = shapeBuyContent;
        this.stvBuyBook = stvBuyBook;
        this.stvBuyVip = stvBuyVip;
        this.tvAuthor = tvAuthor;
        this.tvAddMark = tvAddMark;
        this.tvFontSize = tvFontSize;
        this.tvDownloadProgress = tvDownloadProgress;
        this.tvDownload = tvDownload;
        this.tvBookName = tvBookName;
        this.tvBuyTip = tvBuyTip;
        this.tvFontMinus = tvFontMinus;
        this.tvFontPlus = tvFontPlus;
        this.tvPageMode0 = tvPageMode0;
        this.tvPageMode1 = tvPageMode1;
        this.tvPageMode2 = tvPageMode2;
        this.tvPageMode3 = tvPageMode3;
        this.tvPageMode4 = tvPageMode4;
        this.tvIndex = tvIndex;
        this.tvMark = tvMark;
        this.tvPink = tvPink;
        this.tvRewardAuthor = tvRewardAuthor;
        this.tvSystemBrightness = tvSystemBrightness;
        this.tvTable = tvTable;
        this.tvSortOrder = tvSortOrder;
        this.tvMarkOrder = tvMarkOrder;
        this.tvTableTab = tvTableTab;
        this.tvWhite = tvWhite;
    }
}
