package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

/**
 * A start-up page: the image the welcome screen shows and where a tap on it leads.
 */
public class StartupPageEntity implements Serializable {

    public int id;
    public String image;
    public int action;
    public String action_param;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getAction() {
        return action;
    }

    public String getAction_param() {
        return action_param;
    }
}
