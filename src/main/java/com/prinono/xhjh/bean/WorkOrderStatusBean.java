package com.prinono.xhjh.bean;

/**
 * One step of the work-order progress bar. type is set by the adapter: 0 before the current step,
 * 1 the current step, 2 after it.
 */
public class WorkOrderStatusBean {

    private int usedResImg;//已到达图标
    private int unusedResImg;//未到达图标
    private String statusStr;//步骤名称
    private String status;//流程状态编码
    private String dateStr;//到达时间
    private int type;

    public WorkOrderStatusBean(int usedResImg, int unusedResImg, String statusStr, String status, String dateStr, int type) {
        this.usedResImg = usedResImg;
        this.unusedResImg = unusedResImg;
        this.statusStr = statusStr;
        this.status = status;
        this.dateStr = dateStr;
        this.type = type;
    }

    public int getUsedResImg() {
        return usedResImg;
    }

    public int getUnusedResImg() {
        return unusedResImg;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getStatus() {
        return status;
    }

    public String getDateStr() {
        return dateStr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
