/*
 * Builds lists of display items, each made of a drawable id, a title and a follower-style label,
 * from parallel static arrays. Each static getX method walks pic_id by index and pairs the entry
 * at the same index from one title array and from follwoList. The title array and follwoList must
 * have at least as many entries as pic_id, or the call throws ArrayIndexOutOfBoundsException. Each
 * array currently holds 13 entries. The arrays are public, static and non-final, so any code can
 * replace or edit them, and that change affects every later call.
 */
package com.lantalix.wonderfulprinter.entity;

import com.lantalix.beautifulprinter.R;

import java.util.ArrayList;

public class HottopicBean {

    /**
     * Public fields that are also exposed through getters and setters, so they can be changed
     * either way.
     */
    public String title;
    public String follwo;
    public int pic;

    /**
     * The parameter order is pic, title, follwo, which differs from the order the fields are
     * declared in.
     */
    public HottopicBean(int pic, String title, String follwo) {
        this.pic = pic;
        this.title = title;
        this.follwo = follwo;
    }

    /**
     * Drives the length of every generated list; all 13 entries name the same drawable, so every
     * item shows the same image.
     */
    public static int[] pic_id = {
            R.drawable.home_pressed,
            R.drawable.home_pressed,
            R.drawable.home_pressed,
            R.drawable.home_pressed,
            R.drawable.home_pressed,
            R.drawable.home_pressed,
            R.drawable.home_pressed,
            R.drawable.home_pressed,
            R.drawable.home_pressed,
            R.drawable.home_pressed,
            R.drawable.home_pressed,
            R.drawable.home_pressed,
            R.drawable.home_pressed};

    /**
     * Read only by getPyP, index for index against pic_id.
     */
    public static String[] pyp_title = {
            "\ufffd\ufffd\u04bb\ufffd\ufffd",
            "\ufffd\ufffd\u04bb\ufffd\ufffd",
            "\ufffd\ufffd\u04bb\ufffd\ufffd",
            "\ufffd\ufffd\u04bb\ufffd\ufffd",
            "\ufffd\ufffd\u04bb\ufffd\ufffd",
            "\ufffd\ufffd\u04bb\ufffd\ufffd",
            "\ufffd\ufffd\u04bb\ufffd\ufffd",
            "\ufffd\ufffd\u04bb\ufffd\ufffd",
            "\ufffd\ufffd\u04bb\ufffd\ufffd",
            "\ufffd\ufffd\u04bb\ufffd\ufffd",
            "\ufffd\ufffd\u04bb\ufffd\ufffd",
            "\ufffd\ufffd\u04bb\ufffd\ufffd",
            "\ufffd\ufffd\u04bb\ufffd\ufffd",
    };


    /**
     * Read only by getXQ.
     */
    public static String[] xq_title = {
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
    };
    /**
     * Read only by getJL.
     */
    public static String[] jl_title = {
            "\ufffd\ufffd\u00bc",
            "\ufffd\ufffd\u00bc",
            "\ufffd\ufffd\u00bc",
            "\ufffd\ufffd\u00bc",
            "\ufffd\ufffd\u00bc",
            "\ufffd\ufffd\u00bc",
            "\ufffd\ufffd\u00bc",
            "\ufffd\ufffd\u00bc",
            "\ufffd\ufffd\u00bc",
            "\ufffd\ufffd\u00bc",
            "\ufffd\ufffd\u00bc",
            "\ufffd\ufffd\u00bc",
            "\ufffd\ufffd\u00bc",
    };
    /**
     * Read by getSH, not by a method named after sf.
     */
    public static String[] sf_title = {
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
    };
    /**
     * Each entry here and in the following arrays is a literal copy of the array's own name, used
     * by the matching getter.
     */
    public static String[] tc_title = {
            "tc_title",
            "tc_title",
            "tc_title",
            "tc_title",
            "tc_title",
            "tc_title",
            "tc_title",
            "tc_title",
            "tc_title",
            "tc_title",
            "tc_title",
            "tc_title",
            "tc_title",
    };
    public static String[] ad_title = {
            "ad_title",
            "ad_title",
            "ad_title",
            "ad_title",
            "ad_title",
            "ad_title",
            "ad_title",
            "ad_title",
            "ad_title",
            "ad_title",
            "ad_title",
            "ad_title",
            "ad_title",
    };
    public static String[] ah_title = {
            "ah_title",
            "ah_title",
            "ah_title",
            "ah_title",
            "ah_title",
            "ah_title",
            "ah_title",
            "ah_title",
            "ah_title",
            "ah_title",
            "ah_title",
            "ah_title",
            "ah_title",
    };
    public static String[] ecy_title = {
            "ecy_title",
            "ecy_title",
            "ecy_title",
            "ecy_title",
            "ecy_title",
            "ecy_title",
            "ecy_title",
            "ecy_title",
            "ecy_title",
            "ecy_title",
            "ecy_title",
            "ecy_title",
            "ecy_title",
    };
    public static String[] yx_title = {
            "yx_title",
            "yx_title",
            "yx_title",
            "yx_title",
            "yx_title",
            "yx_title",
            "yx_title",
            "yx_title",
            "yx_title",
            "yx_title",
            "yx_title",
            "yx_title",
            "yx_title",
    };
    public static String[] kj_title = {
            "kj_title",
            "kj_title",
            "kj_title",
            "kj_title",
            "kj_title",
            "kj_title",
            "kj_title",
            "kj_title",
            "kj_title",
            "kj_title",
            "kj_title",
            "kj_title",
            "kj_title",
    };
    /**
     * Unlike its neighbours, the final entry of this array differs from the others, so the 13th
     * item built by getZPY gets a different title.
     */
    public static String[] zpy_title = {
            "zpy_title",
            "zpy_title",
            "zpy_title",
            "zpy_title",
            "zpy_title",
            "zpy_title",
            "zpy_title",
            "zpy_title",
            "zpy_title",
            "zpy_title",
            "zpy_title",
            "zpy_title",
            "",
    };
    /**
     * Read only by getQZ.
     */
    public static String[] qz_title = {
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
            "\ufffd\ufffd\ufffd\ufffd",
    };
    /**
     * Read only by getHY.
     */
    public static String[] hy_title = {
            "\ufffd\ufffd\u04b5",
            "\ufffd\ufffd\u04b5",
            "\ufffd\ufffd\u04b5",
            "\ufffd\ufffd\u04b5",
            "\ufffd\ufffd\u04b5",
            "\ufffd\ufffd\u04b5",
            "\ufffd\ufffd\u04b5",
            "\ufffd\ufffd\u04b5",
            "\ufffd\ufffd\u04b5",
            "\ufffd\ufffd\u04b5",
            "\ufffd\ufffd\u04b5",
            "\ufffd\ufffd\u04b5",
            "\ufffd\ufffd\u04b5",
    };

    /**
     * Shared by every getter as the third constructor argument, so an item's follower label
     * depends only on its index and not on which title array was used.
     */
    public static String[] follwoList = {
            "10\ufffd\ufffd\ufffd\ufffd",
            "100\ufffd\ufffd\ufffd\ufffd",
            "1000\ufffd\ufffd\ufffd\ufffd",
            "10\ufffd\ufffd\ufffd\ufffd",
            "100\ufffd\ufffd\ufffd\ufffd",
            "1000\ufffd\ufffd\ufffd\ufffd",
            "10\ufffd\ufffd\ufffd\ufffd",
            "100\ufffd\ufffd\ufffd\ufffd",
            "1000\ufffd\ufffd\ufffd\ufffd",
            "10\ufffd\ufffd\ufffd\ufffd",
            "100\ufffd\ufffd\ufffd\ufffd",
            "1000\ufffd\ufffd\ufffd\ufffd",
            "10\ufffd\ufffd\ufffd\ufffd",
    };


    /**
     * A new ArrayList of new beans is built on each call, so callers may modify the result without
     * affecting other callers or the static arrays.
     */
    public static ArrayList<HottopicBean> getAD() {
        ArrayList<HottopicBean> hottopicBeans = new ArrayList<>();
        for (int i = 0; i < pic_id.length; i++) {
            hottopicBeans.add(new HottopicBean(pic_id[i], ad_title[i], follwoList[i]));
        }
        return hottopicBeans;
    }

    /**
     * Same loop as getAD; with 13 pic_id entries the result has 13 items titled from ah_title.
     */
    public static ArrayList<HottopicBean> getAH() {
        ArrayList<HottopicBean> hottopicBeans = new ArrayList<>();
        for (int i = 0; i < pic_id.length; i++) {
            hottopicBeans.add(new HottopicBean(pic_id[i], ah_title[i], follwoList[i]));
        }
        return hottopicBeans;
    }

    /**
     * Pairs ecy_title[i] with pic_id[i] and follwoList[i] for i from 0 to 12.
     */
    public static ArrayList<HottopicBean> getECY() {
        ArrayList<HottopicBean> hottopicBeans = new ArrayList<>();
        for (int i = 0; i < pic_id.length; i++) {
            hottopicBeans.add(new HottopicBean(pic_id[i], ecy_title[i], follwoList[i]));
        }
        return hottopicBeans;
    }

    /**
     * Uses hy_title; it breaks if hy_title is shorter than pic_id.
     */
    public static ArrayList<HottopicBean> getHY() {
        ArrayList<HottopicBean> hottopicBeans = new ArrayList<>();
        for (int i = 0; i < pic_id.length; i++) {
            hottopicBeans.add(new HottopicBean(pic_id[i], hy_title[i], follwoList[i]));
        }
        return hottopicBeans;
    }

    /**
     * Uses jl_title; element i is built as new HottopicBean(pic_id[i], jl_title[i],
     * follwoList[i]).
     */
    public static ArrayList<HottopicBean> getJL() {
        ArrayList<HottopicBean> hottopicBeans = new ArrayList<>();
        for (int i = 0; i < pic_id.length; i++) {
            hottopicBeans.add(new HottopicBean(pic_id[i], jl_title[i], follwoList[i]));
        }
        return hottopicBeans;
    }

    /**
     * Uses kj_title with the same index pairing.
     */
    public static ArrayList<HottopicBean> getKJ() {
        ArrayList<HottopicBean> hottopicBeans = new ArrayList<>();
        for (int i = 0; i < pic_id.length; i++) {
            hottopicBeans.add(new HottopicBean(pic_id[i], kj_title[i], follwoList[i]));
        }
        return hottopicBeans;
    }

    /**
     * Uses pyp_title; the list length comes from pic_id, not from pyp_title.
     */
    public static ArrayList<HottopicBean> getPyP() {
        ArrayList<HottopicBean> hottopicBeans = new ArrayList<>();
        for (int i = 0; i < pic_id.length; i++) {
            hottopicBeans.add(new HottopicBean(pic_id[i], pyp_title[i], follwoList[i]));
        }
        return hottopicBeans;
    }


    /**
     * Uses qz_title with the same index pairing.
     */
    public static ArrayList<HottopicBean> getQZ() {
        ArrayList<HottopicBean> hottopicBeans = new ArrayList<>();
        for (int i = 0; i < pic_id.length; i++) {
            hottopicBeans.add(new HottopicBean(pic_id[i], qz_title[i], follwoList[i]));
        }
        return hottopicBeans;
    }

    /**
     * Reads sf_title even though the method name says SH.
     */
    public static ArrayList<HottopicBean> getSH() {
        ArrayList<HottopicBean> hottopicBeans = new ArrayList<>();
        for (int i = 0; i < pic_id.length; i++) {
            hottopicBeans.add(new HottopicBean(pic_id[i], sf_title[i], follwoList[i]));
        }
        return hottopicBeans;
    }


    /**
     * Uses tc_title, so every item's title is the same literal text.
     */
    public static ArrayList<HottopicBean> getTC() {
        ArrayList<HottopicBean> hottopicBeans = new ArrayList<>();
        for (int i = 0; i < pic_id.length; i++) {
            hottopicBeans.add(new HottopicBean(pic_id[i], tc_title[i], follwoList[i]));
        }
        return hottopicBeans;
    }


    /**
     * Uses xq_title with the same index pairing.
     */
    public static ArrayList<HottopicBean> getXQ() {
        ArrayList<HottopicBean> hottopicBeans = new ArrayList<>();
        for (int i = 0; i < pic_id.length; i++) {
            hottopicBeans.add(new HottopicBean(pic_id[i], xq_title[i], follwoList[i]));
        }
        return hottopicBeans;
    }


    /**
     * Uses yx_title with the same index pairing.
     */
    public static ArrayList<HottopicBean> getYX() {
        ArrayList<HottopicBean> hottopicBeans = new ArrayList<>();
        for (int i = 0; i < pic_id.length; i++) {
            hottopicBeans.add(new HottopicBean(pic_id[i], yx_title[i], follwoList[i]));
        }
        return hottopicBeans;
    }

    /**
     * Uses zpy_title, whose last entry differs from the rest, so item 12 carries that value as its
     * title.
     */
    public static ArrayList<HottopicBean> getZPY() {
        ArrayList<HottopicBean> hottopicBeans = new ArrayList<>();
        for (int i = 0; i < pic_id.length; i++) {
            hottopicBeans.add(new HottopicBean(pic_id[i], zpy_title[i], follwoList[i]));
        }
        return hottopicBeans;
    }

    /**
     * Returns the public follwo field, which may have been changed directly rather than through
     * setFollwo.
     */
    public String getFollwo() {
        return follwo;
    }

    public int getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public void setFollwo(String follwo) {
        this.follwo = follwo;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
