package com.solvivo.shopping.bean;

import java.util.List;

/**
 * Filter groups read from the search JSON assets: each group holds chips with a label (name),
 * the value sent to the server (status) and a selection flag (is_select, 1 = selected).
 */
public class SearchBean {
    private List<TopListBean> topList;

    public List<TopListBean> getTopList() {
        return topList;
    }

    public static class TopListBean {
        private List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            private String name;
            private String status;
            private int is_select;

            public String getName() {
                return name;
            }

            public String getStatus() {
                return status;
            }

            public int getIs_select() {
                return is_select;
            }

            public void setIs_select(int is_select) {
                this.is_select = is_select;
            }
        }
    }
}
