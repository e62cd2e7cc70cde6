package com.lantalix.wonderfulprinter.entity;

/**
 * demo
 * <p>
 * [
 * {
 * "id": 1,
 * "tips": "今天打印了吗？"
 * },
 * {
 * "id": 2,
 * "tips": "用Poooli去旅行吧！"
 * },
 * {
 * "id": 3,
 * "tips": "用Poooli记录我的梦想"
 * },
 * {
 * "id": 4,
 * "tips": "今天打印了吗？"
 * }
 * ]
 */

public class DynamicPublishTipEntity {

    /**
     * id : 1
     * tips : 今天打印了吗？
     */

    private int id;
    /**
     * Text of one tip; id pairs with it as in the sample.
     */
    private String tips;

    public int getId() {
        return id;
    }

    public String getTips() {
        return tips;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
