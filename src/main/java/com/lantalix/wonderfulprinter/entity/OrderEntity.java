package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

public class OrderEntity implements Serializable {

    public String order_sn;
    public String pay_token;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPay_token() {
        return pay_token;
    }

    public void setPay_token(String pay_token) {
        this.pay_token = pay_token;
    }

}
