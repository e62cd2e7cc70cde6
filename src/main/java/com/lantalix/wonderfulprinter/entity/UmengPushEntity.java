package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

/**
 * A push message; its extra data says where a tap leads (action and action_param).
 */
public class UmengPushEntity implements Serializable {

    public ExtraBean extra;

    public ExtraBean getExtra() {
        return extra;
    }

    public static class ExtraBean implements Serializable {
        public DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean implements Serializable {
            public int action;
            public String action_param;

            public int getAction() {
                return action;
            }

            public String getAction_param() {
                return action_param;
            }
        }
    }
}
