// Stand-in for SplitEditTextView (not served): the listener told of each change and of a complete code.
package com.al.open;

public abstract class OnInputListener {
    public abstract void onInputFinished(String content);

    public void onInputChanged(String text) {
    }
}
