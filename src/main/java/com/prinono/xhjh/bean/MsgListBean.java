package com.prinono.xhjh.bean;

import java.io.Serializable;

/**
 * One tab of the message screen: the notice type it lists ("1" notices, "2" messages) and its
 * title.
 */
public class MsgListBean implements Serializable {

    private String n_type;
    private String n_title;

    public MsgListBean(String n_type, String n_title) {
        this.n_type = n_type;
        this.n_title = n_title;
    }

    public String getN_type() {
        return n_type;
    }

    public String getN_title() {
        return n_title;
    }
}
