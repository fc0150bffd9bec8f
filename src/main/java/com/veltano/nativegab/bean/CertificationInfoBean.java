/*
 * Carries a certification record in t, holding name, identity, bank, card number, status and
 * remarks, next to the inherited code and msg. TBean only stores and returns values; it does no
 * masking, validation or formatting, so the card and identity text come back exactly as set.
 */
package com.veltano.nativegab.bean;

import com.veltano.nativegab.base.BaseResponsePojo;

public class CertificationInfoBean extends BaseResponsePojo {

    private TBean t;

    public TBean getT() {
        return t;
    }

    public void setT(TBean t) {
        this.t = t;
    }

    public static class TBean {

        private String name;
        private String identity;
        private String bank;
        private String bankCard;
        /**
         * Status is a String, so compare it with equals rather than ==, and expect null if it was
         * never set.
         */
        private String status;
        private String remarks;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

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
    }
}
