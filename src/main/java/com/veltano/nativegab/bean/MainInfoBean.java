/*
 * Models the home page response: t holds two lists, one of labelled figures and one of service
 * staff entries. Each figure is a type and value pair of strings, and each staff entry carries a
 * type, portrait, name, position, count and contact method. The classes only store and return what
 * was set; picking a figure by type or a staff entry by kind is left to the caller, and either
 * list is null until set.
 */
package com.veltano.nativegab.bean;

import com.veltano.nativegab.base.BaseResponsePojo;

import java.util.List;

public class MainInfoBean extends BaseResponsePojo {

    private TBean t;

    public TBean getT() {
        return t;
    }

    public void setT(TBean t) {
        this.t = t;
    }

    public static class TBean {

        /**
         * Figures are kept in list order; finding one means scanning for a matching type, since
         * there is no map keyed by type.
         */
        private List<ParameterListBean> parameterList;
        /**
         * Staff entries of both kinds share this one list and are told apart only by their type
         * string.
         */
        private List<ServiceListBean> serviceList;

        public List<ParameterListBean> getParameterList() {
            return parameterList;
        }

        public void setParameterList(List<ParameterListBean> parameterList) {
            this.parameterList = parameterList;
        }

        public List<ServiceListBean> getServiceList() {
            return serviceList;
        }

        public void setServiceList(List<ServiceListBean> serviceList) {
            this.serviceList = serviceList;
        }

        /**
         * A home figure: type names it, value is its display text.
         */
        public static class ParameterListBean {

            /**
             * Value is a String even when it reads as a number, so no rounding or formatting
             * happens here.
             */
            private String type;
            private String value;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * A service staff member; type is consulting (WeChat) or phone_service.
         */
        public static class ServiceListBean {

            private String type;
            private String headPortrait;
            private String name;
            private String position;
            /**
             * An unset count reads as 0.
             */
            private int count;
            /**
             * contactMethod is free text; nothing here ties its format to type.
             */
            private String contactMethod;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getContactMethod() {
                return contactMethod;
            }

            public void setContactMethod(String contactMethod) {
                this.contactMethod = contactMethod;
            }
        }
    }
}
