/*
 * Represents a list response: t is a List of case rows, each with an id, file and photo paths,
 * creator, begin date, target and completed amounts, help count and status. The list is returned
 * as stored, so it is null if t was never set and empty if an empty array was set; no row is
 * validated or sorted here.
 */
package com.veltano.nativegab.bean;

import com.veltano.nativegab.base.BaseResponsePojo;

import java.util.List;

public class CollectCaseBean extends BaseResponsePojo {

    private List<TBean> t;

    public List<TBean> getT() {
        return t;
    }

    public void setT(List<TBean> t) {
        this.t = t;
    }

    /**
     * One case row; status is "10" to "40".
     */
    public static class TBean {

        private String id;
        private String filePath;
        private String photoPath;
        private String createMember;
        /**
         * The begin date stays as text; no date parsing happens in this class.
         */
        private String beginDate;
        /**
         * money and completeMoney are separate doubles; nothing here keeps completeMoney at or
         * below money.
         */
        private double money;
        private double completeMoney;
        private int helpCount;
        /**
         * Held as a String such as "10", so compare with equals rather than by number.
         */
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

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

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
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
    }
}
