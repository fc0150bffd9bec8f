/*
 * Models the response for one case: the inherited code and msg sit beside a single TBean t, which
 * carries the case's photo, creator, encoded title and content, amounts, help count, status,
 * remarks and a list of attached files. Each nested type is a plain holder whose getters return
 * exactly what its setters stored, with no conversion or checking, so any Base64 decoding of title
 * and content has to happen in the caller. Strings and lists that were never set stay null.
 */
package com.veltano.nativegab.bean;

import com.veltano.nativegab.base.BaseResponsePojo;

import java.util.List;

public class CaseInfoBean extends BaseResponsePojo {

    private TBean t;

    public TBean getT() {
        return t;
    }

    public void setT(TBean t) {
        this.t = t;
    }

    /**
     * Title and content stay Base64-encoded as the server sends them.
     */
    public static class TBean {

        private String photoPath;
        private String createMember;
        private String title;
        private String content;
        /**
         * Amounts are doubles; a field left unset keeps Java's default of 0.0, which cannot be
         * told apart from a real zero amount, and the same holds for an unset helpCount reading 0.
         */
        private double money;
        private double completeMoney;
        private int helpCount;
        /**
         * Status is kept as the text that was set, not parsed into a number or enum.
         */
        private String status;
        private String remarks;
        /**
         * Null when never set, so callers iterating it must check first; each element wraps one
         * file path.
         */
        private List<OrderFileVOListBean> orderFileVOList;

        public String getPhotoPath() {
            return photoPath;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

        public String getCreateMember() {
            return createMember;
        }

        public void setCreateMember(String createMember) {
            this.createMember = createMember;
        }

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

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getCompleteMoney() {
            return completeMoney;
        }

        public void setCompleteMoney(double completeMoney) {
            this.completeMoney = completeMoney;
        }

        public int getHelpCount() {
            return helpCount;
        }

        public void setHelpCount(int helpCount) {
            this.helpCount = helpCount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public List<OrderFileVOListBean> getOrderFileVOList() {
            return orderFileVOList;
        }

        public void setOrderFileVOList(List<OrderFileVOListBean> orderFileVOList) {
            this.orderFileVOList = orderFileVOList;
        }

        public static class OrderFileVOListBean {

            private String filePath;

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }
        }
    }
}
