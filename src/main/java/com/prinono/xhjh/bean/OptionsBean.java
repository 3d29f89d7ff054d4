package com.prinono.xhjh.bean;

/**
 * A picker option: the text shown, its id, and a type code.
 */
public class OptionsBean {

    private String name;
    private String id;
    private int type;

    public OptionsBean() {
    }

    public OptionsBean(String name, String id, int type) {
        this.name = name;
        this.id = id;
        this.type = type;
    }
}
