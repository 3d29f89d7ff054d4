package com.prinono.xhjh.bean;

/**
 * The latest app version from the server; its version number is compared with the local version
 * code.
 */
public class VersionBean {

    private String version;//服务器最新的版本号
    private String url;//新版本安装包地址

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
