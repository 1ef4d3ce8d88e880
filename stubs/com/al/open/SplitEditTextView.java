// Stand-in for SplitEditTextView (not served): an EditText limited to app:contentNumber characters (6 by default) that reports the code once all are typed.
package com.al.open;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Only app:contentNumber is read here, and the text shows as a plain edit field; the library view
 * also reads its border, cursor and box-style attributes and draws one box per character.
 */
public class SplitEditTextView extends AppCompatEditText {
    private int contentNumber = 6;
    private OnInputListener inputListener;

    public SplitEditTextView(Context context) {
        this(context, null);
    }

    public SplitEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SplitEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int attr = context.getResources().getIdentifier("contentNumber", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            contentNumber = a.getInt(0, contentNumber);
            a.recycle();
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(contentNumber)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (inputListener == null) return;
                String text = s.toString();
                inputListener.onInputChanged(text);
                if (text.length() == contentNumber) inputListener.onInputFinished(text);
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        inputListener = listener;
    }
}
