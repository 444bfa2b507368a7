/*
 * Groups one home-page module: its list of HomePageModulesDataBean items, its
 * HomePageModulesInfoBean layout settings, and two strings naming its kind. The fields have no
 * initializers, so each getter returns null until its setter runs.
 */
package com.melrezo.shoppingguide.page.index.home.bean;

import java.util.List;

public class HomePageModulesListBean {

    // 模块内容
    private List<HomePageModulesDataBean> module_data;
    // 模块设定参数
    private HomePageModulesInfoBean module_info;

    // 模块类别名称
    private String module_name;

    // 模块类别标识
    private String module_type;

    /**
     * Returns the stored list itself, so changes a caller makes to it change this bean's content.
     */
    public List<HomePageModulesDataBean> getModule_data() {
        return module_data;
    }

    public HomePageModulesInfoBean getModule_info() {
        return module_info;
    }

    public String getModule_name() {
        return module_name;
    }

    public String getModule_type() {
        return module_type;
    }

    public void setModule_data(List<HomePageModulesDataBean> module_data) {
        this.module_data = module_data;
    }

    public void setModule_info(HomePageModulesInfoBean module_info) {
        this.module_info = module_info;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }
}
