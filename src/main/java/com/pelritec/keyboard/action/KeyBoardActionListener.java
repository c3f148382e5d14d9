package com.pelritec.keyboard.action;

import android.text.Editable;

/**
 * 数字键盘回调
 */
public interface KeyBoardActionListener {

    /**
     * 内容变化（输入、删除、清空之后）
     */
    void onTextChange(Editable editable);

    /**
     * 输入框已输满（按输入框的最大长度）
     */
    void onComplete();

    /**
     * 清空键
     */
    void onClearAll();

    /**
     * 删除键
     */
    void onClear();
}
