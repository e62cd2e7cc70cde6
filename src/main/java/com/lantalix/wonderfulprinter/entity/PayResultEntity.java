package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

public class PayResultEntity implements Serializable {
    public String order_sn;
    public int pay_status;


    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }
    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
}
