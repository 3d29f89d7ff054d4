package com.prinono.xhjh.adapter;

/**
 * Named only by an unused field of WorkOrderDetailsAc, which shows its images with
 * GridViewImgAdapter; no caller uses any member.
 */
public class ImgGridViewAdapter {
}
