/*
 * Describes one product with an id, a name, a unit price, two picture references, an agreement
 * text and a nested ProductDesc; both classes implement Parcelable. writeToParcel writes the outer
 * strings and passes desc to writeParcelable, which records the nested class and lets ProductDesc
 * write its own two strings. The Parcel constructor reads everything back in the same order, using
 * ProductDesc's class loader to find the nested CREATOR.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductDetail implements Parcelable {

    public String id;

    public String name;

    /**
     * Kept as text, so the price must be parsed before any calculation.
     */
    public String unitPrice;

    public String bigPicture;

    public String smallPicture;

    /**
     * May be null; writeParcelable writes a null marker for it, and readParcelable returns null on
     * the reading side.
     */
    public ProductDesc desc;

    public String agreement;

    public String getAgreement() {
        return agreement;
    }

    public String getBigPicture() {
        return bigPicture;
    }

    public ProductDesc getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSmallPicture() {
        return smallPicture;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public void setBigPicture(String bigPicture) {
        this.bigPicture = bigPicture;
    }

    public void setDesc(ProductDesc desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSmallPicture(String smallPicture) {
        this.smallPicture = smallPicture;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }


    public ProductDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.unitPrice);
        dest.writeString(this.bigPicture);
        dest.writeString(this.smallPicture);
        // desc sits between smallPicture and agreement in the stream, so this call's position must
        // match the readParcelable call in the constructor.
        dest.writeParcelable(this.desc, flags);
        dest.writeString(this.agreement);
    }

    public ProductDetail(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.unitPrice = in.readString();
        this.bigPicture = in.readString();
        this.smallPicture = in.readString();
        // Passing ProductDesc's class loader lets readParcelable resolve the nested class from the
        // name that was written into the parcel.
        this.desc = in.readParcelable(ProductDesc.class.getClassLoader());
        this.agreement = in.readString();
    }

    public static final Creator<ProductDetail> CREATOR = new Creator<ProductDetail>() {
        @Override
        public ProductDetail createFromParcel(Parcel source) {
            return new ProductDetail(source);
        }

        @Override
        public ProductDetail[] newArray(int size) {
            return new ProductDetail[size];
        }
    };

    /**
     * Nested Parcelable holding a subtitle and content; it is static, so its CREATOR can build
     * instances without an enclosing ProductDetail.
     */
    public static class ProductDesc implements Parcelable {

        public String subtitle;

        public String content;

        public String getContent() {
            return content;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }


        public ProductDesc() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // subtitle is written before content, and the Parcel constructor below must read them
            // in that order.
            dest.writeString(this.subtitle);
            dest.writeString(this.content);
        }

        public ProductDesc(Parcel in) {
            this.subtitle = in.readString();
            this.content = in.readString();
        }

        public static final Creator<ProductDesc> CREATOR = new Creator<ProductDesc>() {
            @Override
            public ProductDesc createFromParcel(Parcel source) {
                return new ProductDesc(source);
            }

            @Override
            public ProductDesc[] newArray(int size) {
                return new ProductDesc[size];
            }
        };
    }
}
