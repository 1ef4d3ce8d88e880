/*
 * Builds the concrete binding. mapBindings walks the inflated view tree and collects views into a
 * 77-slot array, using sViewsWithIds to put each id-bearing view in a fixed slot. The private
 * constructor then casts those slots into the typed fields of ActivityReadBookBinding. There are
 * no variables or observed fields, so the rebind cycle only moves mDirtyFlags. The constructor
 * calls invalidateAll, which sets the flag and requests a rebind. executeBindings later clears the
 * flag, after which hasPendingBindings reports false.
 */
package com.jallenia.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityReadBookBindingImpl extends ActivityReadBookBinding {

    /**
     * Keys are view ids from the layout and values are slots in the array mapBindings returns.
     * Values run from 1 to 76, leaving slot 0 for the root view. Changing an entry changes which
     * view every later instance receives in that slot.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each slot value appears once, and the values run from 1 to 76 with no gaps. With a
        // duplicate value, only one of the two views could end up in that slot. A value of 77 or
        // more would fall outside the array sized by the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131232360, 1);
        sViewsWithIds.put(2131232076, 2);
        sViewsWithIds.put(2131232164, 3);
        // Worked example: mapBindings stores the view whose id is the key 2131231364 in
        // bindings[4]. The private constructor casts it to ImageView and passes it third, where it
        // becomes ivBack.
        sViewsWithIds.put(2131231364, 4);
        sViewsWithIds.put(2131232128, 5);
        sViewsWithIds.put(2131232729, 6);
        sViewsWithIds.put(2131232136, 7);
        sViewsWithIds.put(2131232119, 8);
        sViewsWithIds.put(2131232120, 9);
        sViewsWithIds.put(2131232687, 10);
        sViewsWithIds.put(2131232321, 11);
        sViewsWithIds.put(2131232878, 12);
        sViewsWithIds.put(2131231448, 13);
        sViewsWithIds.put(2131231401, 14);
        sViewsWithIds.put(2131232122, 15);
        sViewsWithIds.put(2131232766, 16);
        sViewsWithIds.put(2131232320, 17);
        sViewsWithIds.put(2131232804, 18);
        sViewsWithIds.put(2131232121, 19);
        // Slots 20 to 24 become ivBgColor0 to ivBgColor4.
        sViewsWithIds.put(2131231367, 20);
        sViewsWithIds.put(2131231368, 21);
        sViewsWithIds.put(2131231369, 22);
        sViewsWithIds.put(2131231370, 23);
        sViewsWithIds.put(2131231371, 24);
        sViewsWithIds.put(2131232869, 25);
        sViewsWithIds.put(2131232718, 26);
        sViewsWithIds.put(2131232868, 27);
        // Slots 28 to 32 become tvPageMode0 to tvPageMode4 in the same order.
        sViewsWithIds.put(2131232788, 28);
        sViewsWithIds.put(2131232789, 29);
        sViewsWithIds.put(2131232790, 30);
        sViewsWithIds.put(2131232791, 31);
        sViewsWithIds.put(2131232792, 32);
        sViewsWithIds.put(2131232149, 33);
        sViewsWithIds.put(2131231444, 34);
        sViewsWithIds.put(2131232856, 35);
        sViewsWithIds.put(2131232146, 36);
        sViewsWithIds.put(2131231441, 37);
        sViewsWithIds.put(2131232853, 38);
        sViewsWithIds.put(2131232147, 39);
        sViewsWithIds.put(2131231442, 40);
        sViewsWithIds.put(2131232854, 41);
        sViewsWithIds.put(2131232148, 42);
        sViewsWithIds.put(2131231443, 43);
        sViewsWithIds.put(2131232855, 44);
        sViewsWithIds.put(2131231427, 45);
        sViewsWithIds.put(2131232080, 46);
        sViewsWithIds.put(2131232727, 47);
        sViewsWithIds.put(2131232079, 48);
        sViewsWithIds.put(2131232499, 49);
        sViewsWithIds.put(2131232693, 50);
        sViewsWithIds.put(2131231386, 51);
        sViewsWithIds.put(2131232692, 52);
        sViewsWithIds.put(2131232691, 53);
        sViewsWithIds.put(2131232840, 54);
        sViewsWithIds.put(2131232093, 55);
        sViewsWithIds.put(2131232960, 56);
        sViewsWithIds.put(2131232519, 57);
        sViewsWithIds.put(2131232520, 58);
        sViewsWithIds.put(2131231288, 59);
        sViewsWithIds.put(2131232129, 60);
        sViewsWithIds.put(2131232081, 61);
        sViewsWithIds.put(2131231387, 62);
        sViewsWithIds.put(2131232797, 63);
        sViewsWithIds.put(2131232669, 64);
        sViewsWithIds.put(2131231436, 65);
        sViewsWithIds.put(2131232871, 66);
        sViewsWithIds.put(2131232095, 67);
        sViewsWithIds.put(2131231415, 68);
        sViewsWithIds.put(2131232771, 69);
        sViewsWithIds.put(2131232088, 70);
        sViewsWithIds.put(2131231419, 71);
        sViewsWithIds.put(2131232783, 72);
        sViewsWithIds.put(2131232399, 73);
        sViewsWithIds.put(2131232358, 74);
        sViewsWithIds.put(2131232881, 75);
        sViewsWithIds.put(2131232762, 76);
    }

    /**
     * Entry point for an already inflated root. mapBindings has to run before the private
     * constructor, because every cast reads the array it returns.
     */
    public ActivityReadBookBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 77 is one root slot plus the 76 registered ids; the null argument says there are no
        // included layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 77, null, sViewsWithIds));
    }

    /**
     * Slots are read in the abstract constructor's parameter order, not slot order, so a parameter
     * inserted there needs its cast inserted at the same position here.
     */
    private ActivityReadBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                        (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                        , (android.widget.RelativeLayout) bindings[59]
                        , (android.widget.ImageView) bindings[4]
                        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[20]
                        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[21]
                        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[22]
                        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[23]
                        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[24]
                        , (android.widget.ImageView) bindings[51]
                        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[62]
                        , (android.widget.ImageView) bindings[14]
                        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[68]
                        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[71]
                        , (android.widget.ImageView) bindings[45]
                        , (android.widget.ImageView) bindings[37]
                        , (android.widget.ImageView) bindings[43]
                        , (android.widget.ImageView) bindings[34]
                        , (android.widget.ImageView) bindings[13]
                        , (com.allen.library.shape.ShapeLinearLayout) bindings[2]
                        , (androidx.core.widget.NestedScrollView) bindings[48]
                        , (com.allen.library.shape.ShapeLinearLayout) bindings[46]
                        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
                        , (android.widget.LinearLayout) bindings[70]
                        , (com.allen.library.shape.ShapeLinearLayout) bindings[55]
                        , (android.widget.LinearLayout) bindings[67]
                        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
                        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
                        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
                        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
                        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
                        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[60]
                        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
                        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[36]
                        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[39]
                        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[42]
                        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[33]
                        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
                        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[17]
                        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[11]
                        , (androidx.recyclerview.widget.RecyclerView) bindings[74]
                        , (com.ralteto.booklib.bookpage.PageView) bindings[1]
                        , (androidx.recyclerview.widget.RecyclerView) bindings[73]
                        , (com.allen.library.shape.ShapeRelativeLayout) bindings[49]
                        , (com.allen.library.shape.ShapeTextView) bindings[57]
                        , (com.allen.library.shape.ShapeTextView) bindings[58]
                        , (android.widget.TextView) bindings[64]
                        , (android.widget.TextView) bindings[53]
                        , (android.widget.TextView) bindings[26]
                        , (android.widget.TextView) bindings[47]
                        , (android.widget.TextView) bindings[6]
                        , (android.widget.TextView) bindings[76]
                        , (android.widget.TextView) bindings[16]
                        , (android.widget.TextView) bindings[69]
                        , (android.widget.TextView) bindings[72]
                        , (android.widget.TextView) bindings[28]
                        , (android.widget.TextView) bindings[29]
                        , (android.widget.TextView) bindings[30]
                        , (android.widget.TextView) bindings[31]
                        , (android.widget.TextView) bindings[32]
                        , (android.widget.TextView) bindings[63]
                        , (android.widget.TextView) bindings[18]
                        , (android.widget.TextView) bindings[54]
                        , (android.widget.TextView) bindings[38]
                        , (android.widget.TextView) bindings[44]
                        , (android.widget.TextView) bindings[35]
                        , (com.allen.library.shape.ShapeTextView) bindings[27]
                        , (com.allen.library.shape.ShapeTextView) bindings[25]
                        , (android.widget.TextView) bindings[66]
                        , (android.widget.TextView) bindings[75]
        );
        // Clears the plain tag on the slot-0 view that mapBindings matched, before setRootTag
        // attaches this binding to the root.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer of mDirtyFlags, so the all-ones initial value is
        // replaced by 0x1 here and a rebind is requested before the constructor returns.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit, because there are no variables whose changes need
            // separate bits.
            mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock; requestRebind schedules the pending bindings to run later
        // instead of running them in this call.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, so this is true from construction or
            // invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value, because the class has no variable
        // fields for executeBindings to use.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a default case exists because the superclass was told there are zero local fields,
        // so every notification is reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole binding step here: no view properties are set, because
        // there are no bound expressions. The lock matches the one taken in invalidateAll and
        // hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
