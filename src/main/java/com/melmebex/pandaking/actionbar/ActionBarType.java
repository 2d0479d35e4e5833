package com.melmebex.pandaking.actionbar;

/**
 * PandaActivity.actionBarType() 的取值
 */
public enum ActionBarType {
    /** 内容上方显示应用自己的标题栏（默认） */
    NORMAL,
    /** 不显示标题栏，由页面布局自己画标题 */
    NONE
}
