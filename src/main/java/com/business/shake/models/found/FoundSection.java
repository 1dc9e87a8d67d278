/*
 * Holds one section's users together with its type and header settings. The numeric constructor
 * picks a fixed title for types 1 to 4 and hides the header only for type 1.
 */
package com.business.shake.models.found;

import com.business.shake.network.model.User;

import java.util.List;

public class FoundSection {

    public int type;
    public List<User> users;
    public String title;
    public boolean showTitle = true;

    public FoundSection(int type, List<User> data) {
        this.type = type;
        switch (type) {
            case 1:
                showTitle = false;
                title = "明星音乐人";
                break;
            case 2:
                title = "消费排行榜";
                break;
            case 3:
                title = "名人堂";
                break;
            case 4:
                title = "新人馆";
                break;
        }
        this.users = data;
    }

    /**
     * This constructor leaves type at 0 and showTitle true.
     */
    public FoundSection(String title, List<User> data) {
        this.title = title;
        this.users = data;
    }
}
