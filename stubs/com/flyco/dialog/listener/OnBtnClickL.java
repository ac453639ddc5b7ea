// Stand-in for the Flyco dialog library's button listener (not served).
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
