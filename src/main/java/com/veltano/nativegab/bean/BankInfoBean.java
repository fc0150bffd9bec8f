/*
 * Holds the data part t of a response as a nested TBean with a bank name and card number, beside
 * the inherited code and msg; nothing here checks or formats either value.
 */
package com.veltano.nativegab.bean;

import com.veltano.nativegab.base.BaseResponsePojo;

public class BankInfoBean extends BaseResponsePojo {

    private TBean t;

    public TBean getT() {
        return t;
    }

    public void setT(TBean t) {
        this.t = t;
    }

    public static class TBean {

        private String bank;
        private String bankCard;

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBankCard() {
            return bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }
    }
}
