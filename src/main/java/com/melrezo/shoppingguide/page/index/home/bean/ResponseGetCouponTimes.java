/*
 * Carries a response made of a status code, the paging numbers page, total and size, a cac_id
 * string, a server_time stamp and a DataBean payload. The payload holds a list of TotalSavingBean
 * entries, each pairing a time with a coupon_num count as longs. Every class here is a plain
 * getter and setter holder with no checks, and its object fields stay null until set.
 */
package com.melrezo.shoppingguide.page.index.home.bean;

import java.util.List;

public class ResponseGetCouponTimes {

    private int status;
    private int page;
    private int total;
    private int size;
    private String cac_id;
    private long server_time;
    private DataBean data;

    public String getCac_id() {
        return cac_id;
    }

    public DataBean getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public long getServer_time() {
        return server_time;
    }

    public int getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested, so a DataBean can be created without an enclosing ResponseGetCouponTimes
     * instance.
     */
    public static class DataBean {
        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        public static class TotalSavingBean {
            /**
             * Long rather than int, so values above 2,147,483,647 still fit.
             */
            private long time;
            private long coupon_num;

            public long getCoupon_num() {
                return coupon_num;
            }

            public long getTime() {
                return time;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
