package com.prinono.xhjh.bean;

/**
 * One checkable option of the bill filters, built from a name and a code array. flag marks it
 * checked.
 */
public class SkillsBean {

    private String region_name;
    private String region_code;
    private boolean flag;

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
