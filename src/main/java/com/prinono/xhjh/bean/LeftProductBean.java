/*
 * Holds only a selection flag, which is false until setSelect changes it.
 */
package com.prinono.xhjh.bean;

public class LeftProductBean  {


    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
