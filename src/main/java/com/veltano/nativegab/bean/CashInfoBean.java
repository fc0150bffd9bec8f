/*
 * Holds a parsed cash response: the base response fields plus one nested TBean with three money
 * amounts and an integer withdrawal status, read and written only through plain getters and
 * setters.
 */
package com.veltano.nativegab.bean;

import com.veltano.nativegab.base.BaseResponsePojo;

public class CashInfoBean extends BaseResponsePojo {

    /**
     * Stays null until setT is called, so CashModel hands its caller null when the response had no
     * value set here.
     */
    private TBean t;

    public TBean getT() {
        return t;
    }

    public void setT(TBean t) {
        this.t = t;
    }

    public static class TBean {

        private double money;
        private double completeMoney;
        private double availableMoney;
        /**
         * Plain int with no range check; it is 0 when never set, and the doubles above are 0.0
         * likewise.
         */
        private int withdrawStatus;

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

        public double getAvailableMoney() {
            return availableMoney;
        }

        public void setAvailableMoney(double availableMoney) {
            this.availableMoney = availableMoney;
        }

        public int getWithdrawStatus() {
            return withdrawStatus;
        }

        public void setWithdrawStatus(int withdrawStatus) {
            this.withdrawStatus = withdrawStatus;
        }
    }
}
