/*
 * Plain holder for one banner: an id, a title, two URLs, an action code with its parameter, and
 * start and end times kept as unparsed strings. Every field except id is public, so it can be read
 * or written directly as well as through the accessors.
 */
package com.lantalix.wonderfulprinter.entity;

public class Banner {
    private Long id;
    public String dest_url;
    public String start_time;
    public String end_time;
    public String title;
    public String link_url;
    public int action;
    public String action_param;


    /**
     * Parameter order differs from field order: title comes second and the two times come last, so
     * positional calls must follow this list.
     */
    public Banner(Long id, String title, String dest_url, String link_url, int action, String action_param, String start_time, String end_time) {
        this.id =id ;
        this. title =  title;
        this. dest_url =  dest_url;
        this. link_url =  link_url;
        this. action =  action;
        this. action_param =  action_param;
        this. start_time =  start_time;
        this. end_time =  end_time;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Overload for a primitive long; the value is boxed into the Long field, so either form of id
     * can be passed.
     */
    public void setId(long id) {
        this.id = id;
    }

    public Banner(){

    }

    public int getAction() {
        return action;
    }

    public String getAction_param() {
        return action_param;
    }

    public String getDest_url() {
        return dest_url;
    }

    public String getEnd_time() {
        return end_time;
    }

    /**
     * Null when the banner was built with the no-argument constructor and no id was set.
     */
    public Long getId() {

        return id;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setAction_param(String action_param) {
        this.action_param = action_param;
    }

    public void setDest_url(String dest_url) {
        this.dest_url = dest_url;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
