package com.prinono.xhjh.bean;

import java.util.List;

/**
 * One province of the bundled province.json: its cities, each with its district names.
 */
public class JsonBean {

    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    public static class CityBean {

        private String name;//城市名称
        private List<String> area;//区县名称

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
