/*
 * Describes a charge to pay: an integer amount, a description and the list of payment choices,
 * each a nested bean. Both the outer class and the nested bean implement Parcelable, writing their
 * fields in a fixed order and reading them back through a protected Parcel constructor that a
 * static CREATOR calls. The outer parcel embeds the list by delegating to the nested CREATOR, so
 * the two classes must change together.
 */
package com.norrolio.l4_clean.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PayMyCar implements Parcelable {

    /**
     * Unlike the amount strings in the other beans, this one is an int and defaults to 0.
     */
    private int amount;
    private String charge_desc;
    private List<PaymentMethodBean> payment_method;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getCharge_desc() {
        return charge_desc;
    }

    public void setCharge_desc(String charge_desc) {
        this.charge_desc = charge_desc;
    }

    public List<PaymentMethodBean> getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(List<PaymentMethodBean> payment_method) {
        this.payment_method = payment_method;
    }

    public static class PaymentMethodBean implements Parcelable {
        public PaymentMethodBean() {
        }

        @Override
        public String toString() {
            return "PaymentMethodBean{" +
                    "payment='" + payment + '\'' +
                    ", icon='" + icon + '\'' +
                    ", name='" + name + '\'' +
                    ", trade_type='" + trade_type + '\'' +
                    '}';
        }

        /**
         * These four strings are written and read in exactly this order; adding a field means
         * adding it at the same place in both writeToParcel and the Parcel constructor.
         */
        private String payment;
        private String icon;
        private String name;
        private String trade_type;

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTrade_type() {
            return trade_type;
        }

        public void setTrade_type(String trade_type) {
            this.trade_type = trade_type;
        }

        @Override
        public int describeContents() {
            // Zero says the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.payment);
            dest.writeString(this.icon);
            dest.writeString(this.name);
            dest.writeString(this.trade_type);
        }

        protected PaymentMethodBean(Parcel in) {
            this.payment = in.readString();
            this.icon = in.readString();
            this.name = in.readString();
            this.trade_type = in.readString();
        }

        /**
         * createFromParcel builds each element through the Parcel constructor, and
         * createTypedArrayList in the outer class relies on it.
         */
        public static final Creator<PaymentMethodBean> CREATOR = new Creator<PaymentMethodBean>() {
            @Override
            public PaymentMethodBean createFromParcel(Parcel source) {
                return new PaymentMethodBean(source);
            }

            @Override
            public PaymentMethodBean[] newArray(int size) {
                return new PaymentMethodBean[size];
            }
        };
    }

    @Override
    public String toString() {
        return "PayMyCar{" +
                "amount=" + amount +
                ", charge_desc='" + charge_desc + '\'' +
                ", payment_method=" + payment_method +
                '}';
    }

    /**
     * Leaves amount at 0 and the other fields null until setters fill them.
     */
    public PayMyCar() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is amount, description, list; the Parcel constructor must read in this same order
        // or values land in the wrong fields.
        dest.writeInt(this.amount);
        dest.writeString(this.charge_desc);
        // A null list is written as a marker and comes back null from createTypedArrayList, so
        // readers still need a null check.
        dest.writeTypedList(this.payment_method);
    }

    protected PayMyCar(Parcel in) {
        this.amount = in.readInt();
        this.charge_desc = in.readString();
        this.payment_method = in.createTypedArrayList(PaymentMethodBean.CREATOR);
    }

    public static final Parcelable.Creator<PayMyCar> CREATOR = new Parcelable.Creator<PayMyCar>() {
        @Override
        public PayMyCar createFromParcel(Parcel source) {
            return new PayMyCar(source);
        }

        @Override
        public PayMyCar[] newArray(int size) {
            return new PayMyCar[size];
        }
    };
}
