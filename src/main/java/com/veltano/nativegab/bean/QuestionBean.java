/*
 * Two-level question list: each QuestionBean is a titled group whose children are title and
 * content pairs. There is no deeper nesting, and no code, msg or t fields.
 */
package com.veltano.nativegab.bean;

import java.util.List;

/**
 * Read from an asset, so it has no response wrapper.
 */
public class QuestionBean {

    private String title;
    /**
     * Null until set; nothing here substitutes an empty list.
     */
    private List<ChildrenBean> children;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public static class ChildrenBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
