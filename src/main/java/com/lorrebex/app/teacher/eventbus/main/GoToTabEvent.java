/*
 * Names a target tab as an int and an optional sub-tab string that both have setters.
 */
package com.lorrebex.app.teacher.eventbus.main;

/**
 * 主界面Fragment切换响应事件
 */

public class GoToTabEvent {
    private int tab;
    private String subTab;

    public int getTab() {
        return tab;
    }

    public String getSubTab() {
        return subTab;
    }

    public void setSubTab(String subTab) {
        this.subTab = subTab;
    }

    public GoToTabEvent(int tab, String subTab) {
        this.tab = tab;
        this.subTab = subTab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    /**
     * subTab stays null here, so a receiver of this form gets a null sub-tab.
     */
    public GoToTabEvent(int tab) {
        this.tab = tab;
    }
}
