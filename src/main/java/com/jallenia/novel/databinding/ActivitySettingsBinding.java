/*
 * Holds final, non-null references to seven views: four LinearLayoutCompat rows, a SwitchCompat, a
 * plain View and a ShapeButton. Subclasses pass them once through the constructor, and the base
 * class is told to watch no observable fields.
 */
package com.jallenia.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemFirst;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemSecond;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemThird;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat notificationSwitch;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final com.allen.library.shape.ShapeButton logoutButton;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat itemFourth;

    /**
     * The constructor takes itemFourth right after itemThird, though its field is declared last.
     * Callers must follow this parameter order, and because the four rows share a type, a swap
     * compiles silently.
     */
    public ActivitySettingsBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.LinearLayoutCompat itemFirst, androidx.appcompat.widget.LinearLayoutCompat itemSecond, androidx.appcompat.widget.LinearLayoutCompat itemThird, androidx.appcompat.widget.LinearLayoutCompat itemFourth, androidx.appcompat.widget.SwitchCompat notificationSwitch, android.view.View divider, com.allen.library.shape.ShapeButton logoutButton) {
        super(_bindingComponent, _root, 0);
        this.itemFirst = itemFirst;
        this.itemSecond = itemSecond;
        this.itemThird = itemThird;
        this.itemFourth = itemFourth;
        this.notificationSwitch = notificationSwitch;
        this.divider = divider;
        this.logoutButton = logoutButton;
    }

}
