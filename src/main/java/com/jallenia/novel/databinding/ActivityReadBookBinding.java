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

/**
 * Holds one final reference per view with an id in the read-book layout. The subclass constructor
 * fills every reference once, and none is reassigned afterwards.
 */
public abstract class ActivityReadBookBinding extends ViewDataBinding {

    @NonNull
    public final PageView pageView;
    @NonNull
    public final ImageView iconImage5;
    @NonNull
    public final ImageView iconImage1;
    @NonNull
    public final LinearLayoutCompat optionRow3;
    @NonNull
    public final ImageFilterView filterIcon4;
    @NonNull
    public final ImageView iconImage6;
    @NonNull
    public final ImageFilterView filterIcon2;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final RelativeLayout readRootLayout;
    @NonNull
    public final LinearLayoutCompat optionRow12;
    @NonNull
    public final LinearLayoutCompat optionRow11;
    @NonNull
    public final TextView text14;
    @NonNull
    public final AppCompatSeekBar brightnessSeekBar;
    @NonNull
    public final ShapeLinearLayout settingsPanelLayout;
    @NonNull
    public final LinearLayoutCompat optionRow10;
    @NonNull
    public final TextView text8;
    @NonNull
    public final ShapeTextView shapeText1;
    @NonNull
    public final ImageFilterView filterIcon5;
    @NonNull
    public final ShapeRelativeLayout catalogPanelLayout;
    @NonNull
    public final LinearLayout brightnessPanelLayout;
    @NonNull
    public final TextView text9;
    @NonNull
    public final RecyclerView chapterRecycler;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView label2;
    @NonNull
    public final ImageFilterView filterIcon3;
    @NonNull
    public final LinearLayout topBarLayout;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text7;
    @NonNull
    public final ShapeLinearLayout bottomMenuLayout;
    @NonNull
    public final LinearLayoutCompat optionRow9;
    @NonNull
    public final TextView label3;
    @NonNull
    public final ShapeTextView shapeText3;
    @NonNull
    public final ImageFilterView filterIcon6;
    @NonNull
    public final TextView text13;
    @NonNull
    public final TextView text6;
    @NonNull
    public final LinearLayoutCompat optionRow8;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final LinearLayoutCompat optionRow1;
    @NonNull
    public final TextView label1;
    @NonNull
    public final ImageFilterView filterIcon1;
    @NonNull
    public final ImageFilterView filterIcon8;
    @NonNull
    public final NestedScrollView contentScrollView;
    @NonNull
    public final ShapeTextView shapeText2;
    @NonNull
    public final LinearLayoutCompat optionRow2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final LinearLayoutCompat optionRow5;
    @NonNull
    public final TextView label6;
    @NonNull
    public final ImageView iconImage3;
    @NonNull
    public final AppCompatSeekBar fontSizeSeekBar;
    @NonNull
    public final RecyclerView catalogRecycler;
    @NonNull
    public final TextView text2;
    @NonNull
    public final LinearLayoutCompat optionRow6;
    @NonNull
    public final ImageFilterView filterIcon7;
    @NonNull
    public final TextView text5;
    @NonNull
    public final TextView text4;
    @NonNull
    public final LinearLayoutCompat optionRow4;
    @NonNull
    public final TextView label7;
    @NonNull
    public final LinearLayoutCompat optionRow7;
    @NonNull
    public final ShapeTextView shapeText4;
    @NonNull
    public final ImageView iconImage4;
    @NonNull
    public final TextView text11;
    @NonNull
    public final TextView text12;
    @NonNull
    public final TextView text10;
    @NonNull
    public final TextView label5;
    @NonNull
    public final TextView text15;
    @NonNull
    public final ImageView iconImage2;
    @NonNull
    public final ImageView iconImage7;
    @NonNull
    public final ShapeLinearLayout chapterPanelLayout;
    @NonNull
    public final TextView label4;
    /**
     * Arguments are matched by position, not by name, and the declaration order of the fields
     * above does not follow this order. The subclass passes each argument from a fixed bindings
     * index. If two parameters of the same type are swapped (for example text1 and text2), the
     * code still compiles, but each field then points at the other view. If the types differ, the
     * subclass's cast throws ClassCastException during inflation.
     */
    public ActivityReadBookBinding(Object _bindingComponent, View _root, DrawerLayout drawerLayout,
                                      RelativeLayout readRootLayout, ImageView backgroundImage,
                                      ImageFilterView filterIcon1, ImageFilterView filterIcon2, ImageFilterView filterIcon3, ImageFilterView filterIcon4,
                                      ImageFilterView filterIcon5, ImageView iconImage1, ImageFilterView filterIcon6, ImageView iconImage2,
                                      ImageFilterView filterIcon7, ImageFilterView filterIcon8, ImageView iconImage3, ImageView iconImage4,
                                      ImageView iconImage5, ImageView iconImage6, ImageView iconImage7, ShapeLinearLayout bottomMenuLayout,
                                      NestedScrollView contentScrollView, ShapeLinearLayout settingsPanelLayout, ConstraintLayout rootLayout,
                                      LinearLayout topBarLayout, ShapeLinearLayout chapterPanelLayout, LinearLayout brightnessPanelLayout,
                                      LinearLayoutCompat optionRow1, LinearLayoutCompat optionRow2, LinearLayoutCompat optionRow3,
                                      LinearLayoutCompat optionRow4, LinearLayoutCompat optionRow5, LinearLayoutCompat optionRow6,
                                      LinearLayoutCompat optionRow7, LinearLayoutCompat optionRow8, LinearLayoutCompat optionRow9,
                                      LinearLayoutCompat optionRow10, LinearLayoutCompat optionRow11, LinearLayoutCompat optionRow12,
                                      AppCompatSeekBar brightnessSeekBar, AppCompatSeekBar fontSizeSeekBar, RecyclerView chapterRecycler,
                                      PageView pageView, RecyclerView catalogRecycler, ShapeRelativeLayout catalogPanelLayout,
                                      ShapeTextView shapeText1, ShapeTextView shapeText2, TextView label1, TextView label2, TextView label3,
                                      TextView label4, TextView label5, TextView label6, TextView label7, TextView text1, TextView text2,
                                      TextView text3, TextView text4, TextView text5, TextView text6, TextView text7, TextView text8,
                                      TextView text9, TextView text10, TextView text11, TextView text12, TextView text13, ShapeTextView shapeText3,
                                      ShapeTextView shapeText4, TextView text14, TextView text15) {
        // The trailing 0 is the count of observable local fields. With no observables registered,
        // onFieldChange in the subclass never receives a field to handle.
        super(_bindingComponent, _root, 0);
        this.drawerLayout = drawerLayout;
        this.readRootLayout = readRootLayout;
        this.backgroundImage = backgroundImage;
        this.filterIcon1 = filterIcon1;
        this.filterIcon2 = filterIcon2;
        this.filterIcon3 = filterIcon3;
        this.filterIcon4 = filterIcon4;
        this.filterIcon5 = filterIcon5;
        this.iconImage1 = iconImage1;
        this.filterIcon6 = filterIcon6;
        this.iconImage2 = iconImage2;
        this.filterIcon7 = filterIcon7;
        this.filterIcon8 = filterIcon8;
        this.iconImage3 = iconImage3;
        this.iconImage4 = iconImage4;
        this.iconImage5 = iconImage5;
        this.iconImage6 = iconImage6;
        this.iconImage7 = iconImage7;
        this.bottomMenuLayout = bottomMenuLayout;
        this.contentScrollView = contentScrollView;
        this.settingsPanelLayout = settingsPanelLayout;
        this.rootLayout = rootLayout;
        this.topBarLayout = topBarLayout;
        this.chapterPanelLayout = chapterPanelLayout;
        this.brightnessPanelLayout = brightnessPanelLayout;
        this.optionRow1 = optionRow1;
        this.optionRow2 = optionRow2;
        this.optionRow3 = optionRow3;
        this.optionRow4 = optionRow4;
        this.optionRow5 = optionRow5;
        this.optionRow6 = optionRow6;
        this.optionRow7 = optionRow7;
        this.optionRow8 = optionRow8;
        this.optionRow9 = optionRow9;
        this.optionRow10 = optionRow10;
        this.optionRow11 = optionRow11;
        this.optionRow12 = optionRow12;
        this.brightnessSeekBar = brightnessSeekBar;
        this.fontSizeSeekBar = fontSizeSeekBar;
        this.chapterRecycler = chapterRecycler;
        this.pageView = pageView;
        this.catalogRecycler = catalogRecycler;
        this.catalogPanelLayout = catalogPanelLayout;
        this.shapeText1 = shapeText1;
        this.shapeText2 = shapeText2;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
        this.shapeText3 = shapeText3;
        this.shapeText4 = shapeText4;
        this.text14 = text14;
        this.text15 = text15;
    }
}
