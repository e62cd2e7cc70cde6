/*
 * Turns the @mention spans in the comment editor into the strings the publish call needs. Mentions
 * are found as UserBean span objects in the text. One method writes each mention as an [@id]
 * marker in the content, and the other joins the mentioned ids with commas.
 */
package com.lantalix.wonderfulprinter.ui.community;

import android.text.Editable;

import com.lantalix.wonderfulprinter.entity.UserBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

public class CommunityCommentDialogViewModel extends BaseViewModel {
    public String convertAtText(Editable editable) {
        UserBean[] userBeans = editable.getSpans(0, editable.length(), UserBean.class);
        if (userBeans.length == 0) {
            return editable.toString();
        }

        StringBuilder stringBuilder = new StringBuilder();
        int lastEnd = 0;
        for (UserBean userBean : userBeans) {
            int start = editable.getSpanStart(userBean);
            int end = editable.getSpanEnd(userBean);
            stringBuilder.append(editable.subSequence(lastEnd, start));
            stringBuilder.append("[@");
            stringBuilder.append(userBean.getId());
            stringBuilder.append("]");
            lastEnd = end;
        }

        // The tail is added only when characters remain after the last span.
        if (lastEnd <= editable.length() - 1) {
            stringBuilder.append(editable.subSequence(lastEnd, editable.length()));
        }

        return stringBuilder.toString();
    }


    /**
     * Returns the span ids joined with commas, in the order getSpans gives them. Users 9 and 12
     * give "9,12", and no mentions gives "".
     */
    public String getAtIdString(Editable editable) {
        UserBean[] userBeans = editable.getSpans(0, editable.length(), UserBean.class);
        if (userBeans.length == 0) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < userBeans.length; i++) {
            stringBuilder.append(userBeans[i].getId());
            if (i != (userBeans.length - 1)) {
                stringBuilder.append(",");
            }
        }


        return stringBuilder.toString();
    }
}
