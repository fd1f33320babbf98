/*
 * Carries one home tip built around a registration record: doctor, department, patient, payment,
 * cancellation, queue and schedule values, plus an int tipType. It extends SimpleBannerInfo so
 * these items can feed an XBanner, and it implements Parcelable so an item can be handed between
 * components. Every field is public and has a getter and setter over the same storage.
 * writeToParcel and TipGuahao(Parcel) walk the fields in declaration order, and CREATOR links the
 * Parcel constructor to the platform.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class TipGuahao extends SimpleBannerInfo implements Parcelable {
    /**
     * The only int field and the first value in the parcel. A new instance leaves it at 0 until it
     * is set.
     */
    public int tipType;            //首页提示类型
    /**
     * From here on every field is a String, including amounts, counts and times. This class does
     * no number or date parsing and leaves any such checks to whoever reads the values.
     */
    public String amount;
    public String cancelCause;
    public String cancelMark;
    public String cancelOperator;
    public String dept;            //科室
    public String deptCategory;
    public String directId;
    public String discount;
    public String discountendtime;
    public String doctorName;      //医生姓名
    public String doctorNo;
    public String doctorPhoto;
    public String endTime;         //结束时间
    public String flag;
    public String id;
    public String makeCardAmount;
    public String numberStatus;
    public String operator;
    public String orderNo;
    public String orgId;
    public String orgName;         //院所名称
    public String originAmount;
    public String originStatus;
    public String patientNo;       //患者卡号
    public String paytime;
    public String printcount;
    /**
     * Stored as text, and nothing here compares it. Any sorting by this value depends on how
     * callers compare it: compared as text, "10" sorts before "9".
     */
    public String sortTime;        //排序时间
    public String patientName;     //患者姓名
    public String pay;
    public String paySeq;
    /**
     * prStringcount and printcount are separate fields with their own getters, setters and parcel
     * slots, so changing one never touches the other.
     */
    public String prStringcount;
    public String queueSeq;
    public String recommendDoctor;
    public String recommendDoctorName;
    public String recommendDoctorPhoto;
    public String refundAmount;
    public String registrationCategory;
    public String registrationNo;
    public String registrationSeq;
    public String registrationTime;
    public String registrationType;
    public String securitycode;
    public String seeDoctorShortTime;
    public String seeDoctorStatus;
    public String seeDoctorTime;
    public String showName; 		    //就诊名单显示的姓名
    public String startTime;           //开始时间
    public String visitShift;          //就诊班次

    /**
     * Returns the static CREATOR, for callers that reach it through a method.
     */
    public static Parcelable.Creator<TipGuahao> getCREATOR() {
        return CREATOR;
    }

    public int getTipType() {
        return tipType;
    }

    public void setTipType(int tipType) {
        this.tipType = tipType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCancelCause() {
        return cancelCause;
    }

    public void setCancelCause(String cancelCause) {
        this.cancelCause = cancelCause;
    }

    public String getCancelMark() {
        return cancelMark;
    }

    public void setCancelMark(String cancelMark) {
        this.cancelMark = cancelMark;
    }

    public String getCancelOperator() {
        return cancelOperator;
    }

    public void setCancelOperator(String cancelOperator) {
        this.cancelOperator = cancelOperator;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getDeptCategory() {
        return deptCategory;
    }

    public void setDeptCategory(String deptCategory) {
        this.deptCategory = deptCategory;
    }

    public String getDirectId() {
        return directId;
    }

    public void setDirectId(String directId) {
        this.directId = directId;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscountendtime() {
        return discountendtime;
    }

    public void setDiscountendtime(String discountendtime) {
        this.discountendtime = discountendtime;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorNo() {
        return doctorNo;
    }

    public void setDoctorNo(String doctorNo) {
        this.doctorNo = doctorNo;
    }

    public String getDoctorPhoto() {
        return doctorPhoto;
    }

    public void setDoctorPhoto(String doctorPhoto) {
        this.doctorPhoto = doctorPhoto;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMakeCardAmount() {
        return makeCardAmount;
    }

    public void setMakeCardAmount(String makeCardAmount) {
        this.makeCardAmount = makeCardAmount;
    }

    public String getNumberStatus() {
        return numberStatus;
    }

    public void setNumberStatus(String numberStatus) {
        this.numberStatus = numberStatus;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOriginAmount() {
        return originAmount;
    }

    public void setOriginAmount(String originAmount) {
        this.originAmount = originAmount;
    }

    public String getOriginStatus() {
        return originStatus;
    }

    public void setOriginStatus(String originStatus) {
        this.originStatus = originStatus;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getPrintcount() {
        return printcount;
    }

    public void setPrintcount(String printcount) {
        this.printcount = printcount;
    }

    public String getSortTime() {
        return sortTime;
    }

    public void setSortTime(String sortTime) {
        this.sortTime = sortTime;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getPaySeq() {
        return paySeq;
    }

    public void setPaySeq(String paySeq) {
        this.paySeq = paySeq;
    }

    public String getPrStringcount() {
        return prStringcount;
    }

    public void setPrStringcount(String prStringcount) {
        this.prStringcount = prStringcount;
    }

    public String getQueueSeq() {
        return queueSeq;
    }

    public void setQueueSeq(String queueSeq) {
        this.queueSeq = queueSeq;
    }

    public String getRecommendDoctor() {
        return recommendDoctor;
    }

    public void setRecommendDoctor(String recommendDoctor) {
        this.recommendDoctor = recommendDoctor;
    }

    public String getRecommendDoctorName() {
        return recommendDoctorName;
    }

    public void setRecommendDoctorName(String recommendDoctorName) {
        this.recommendDoctorName = recommendDoctorName;
    }

    public String getRecommendDoctorPhoto() {
        return recommendDoctorPhoto;
    }

    public void setRecommendDoctorPhoto(String recommendDoctorPhoto) {
        this.recommendDoctorPhoto = recommendDoctorPhoto;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRegistrationCategory() {
        return registrationCategory;
    }

    public void setRegistrationCategory(String registrationCategory) {
        this.registrationCategory = registrationCategory;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    public String getRegistrationSeq() {
        return registrationSeq;
    }

    public void setRegistrationSeq(String registrationSeq) {
        this.registrationSeq = registrationSeq;
    }

    public String getRegistrationTime() {
        return registrationTime;
    }

    public void setRegistrationTime(String registrationTime) {
        this.registrationTime = registrationTime;
    }

    public String getRegistrationType() {
        return registrationType;
    }

    public void setRegistrationType(String registrationType) {
        this.registrationType = registrationType;
    }

    public String getSecuritycode() {
        return securitycode;
    }

    public void setSecuritycode(String securitycode) {
        this.securitycode = securitycode;
    }

    public String getSeeDoctorShortTime() {
        return seeDoctorShortTime;
    }

    public void setSeeDoctorShortTime(String seeDoctorShortTime) {
        this.seeDoctorShortTime = seeDoctorShortTime;
    }

    public String getSeeDoctorStatus() {
        return seeDoctorStatus;
    }

    public void setSeeDoctorStatus(String seeDoctorStatus) {
        this.seeDoctorStatus = seeDoctorStatus;
    }

    public String getSeeDoctorTime() {
        return seeDoctorTime;
    }

    public void setSeeDoctorTime(String seeDoctorTime) {
        this.seeDoctorTime = seeDoctorTime;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getVisitShift() {
        return visitShift;
    }

    public void setVisitShift(String visitShift) {
        this.visitShift = visitShift;
    }

    @Override
    public Object getXBannerUrl() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This writeInt pairs with the readInt that opens the constructor. Changing the type of
        // tipType means changing both calls together.
        dest.writeInt(this.tipType);
        // writeString accepts null and readString returns it as null, so unset fields survive the
        // round trip unchanged rather than turning into empty text.
        dest.writeString(this.amount);
        dest.writeString(this.cancelCause);
        dest.writeString(this.cancelMark);
        dest.writeString(this.cancelOperator);
        dest.writeString(this.dept);
        dest.writeString(this.deptCategory);
        dest.writeString(this.directId);
        dest.writeString(this.discount);
        dest.writeString(this.discountendtime);
        dest.writeString(this.doctorName);
        dest.writeString(this.doctorNo);
        dest.writeString(this.doctorPhoto);
        dest.writeString(this.endTime);
        dest.writeString(this.flag);
        dest.writeString(this.id);
        dest.writeString(this.makeCardAmount);
        dest.writeString(this.numberStatus);
        dest.writeString(this.operator);
        dest.writeString(this.orderNo);
        dest.writeString(this.orgId);
        dest.writeString(this.orgName);
        dest.writeString(this.originAmount);
        dest.writeString(this.originStatus);
        dest.writeString(this.patientNo);
        dest.writeString(this.paytime);
        dest.writeString(this.printcount);
        dest.writeString(this.sortTime);
        dest.writeString(this.patientName);
        dest.writeString(this.pay);
        dest.writeString(this.paySeq);
        // prStringcount gets its own slot after paySeq, separate from printcount written after
        // paytime. Dropping either write without dropping its read shifts all later values.
        dest.writeString(this.prStringcount);
        dest.writeString(this.queueSeq);
        dest.writeString(this.recommendDoctor);
        dest.writeString(this.recommendDoctorName);
        dest.writeString(this.recommendDoctorPhoto);
        dest.writeString(this.refundAmount);
        dest.writeString(this.registrationCategory);
        dest.writeString(this.registrationNo);
        dest.writeString(this.registrationSeq);
        dest.writeString(this.registrationTime);
        dest.writeString(this.registrationType);
        dest.writeString(this.securitycode);
        dest.writeString(this.seeDoctorShortTime);
        dest.writeString(this.seeDoctorStatus);
        dest.writeString(this.seeDoctorTime);
        dest.writeString(this.showName);
        dest.writeString(this.startTime);
        // visitShift is the last value written, so the constructor's last read must be this field.
        dest.writeString(this.visitShift);
    }

    /**
     * Leaves tipType at 0 and every String null. Values arrive through setters or direct field
     * writes.
     */
    public TipGuahao() {
    }

    /**
     * Rebuilds an instance by reading the values back in exactly the order writeToParcel wrote
     * them. The platform reaches it through CREATOR.createFromParcel.
     */
    public TipGuahao(Parcel in) {
        // Must be the first read because writeToParcel writes tipType first. Reading a String here
        // would consume the int and misalign every later field.
        this.tipType = in.readInt();
        this.amount = in.readString();
        this.cancelCause = in.readString();
        this.cancelMark = in.readString();
        this.cancelOperator = in.readString();
        this.dept = in.readString();
        this.deptCategory = in.readString();
        this.directId = in.readString();
        this.discount = in.readString();
        this.discountendtime = in.readString();
        this.doctorName = in.readString();
        this.doctorNo = in.readString();
        this.doctorPhoto = in.readString();
        this.endTime = in.readString();
        this.flag = in.readString();
        this.id = in.readString();
        this.makeCardAmount = in.readString();
        this.numberStatus = in.readString();
        this.operator = in.readString();
        this.orderNo = in.readString();
        this.orgId = in.readString();
        this.orgName = in.readString();
        this.originAmount = in.readString();
        this.originStatus = in.readString();
        this.patientNo = in.readString();
        this.paytime = in.readString();
        this.printcount = in.readString();
        this.sortTime = in.readString();
        this.patientName = in.readString();
        this.pay = in.readString();
        this.paySeq = in.readString();
        this.prStringcount = in.readString();
        this.queueSeq = in.readString();
        this.recommendDoctor = in.readString();
        this.recommendDoctorName = in.readString();
        this.recommendDoctorPhoto = in.readString();
        this.refundAmount = in.readString();
        this.registrationCategory = in.readString();
        this.registrationNo = in.readString();
        this.registrationSeq = in.readString();
        this.registrationTime = in.readString();
        this.registrationType = in.readString();
        this.securitycode = in.readString();
        this.seeDoctorShortTime = in.readString();
        this.seeDoctorStatus = in.readString();
        this.seeDoctorTime = in.readString();
        this.showName = in.readString();
        this.startTime = in.readString();
        // Last read, matching the final write of visitShift. It leaves the parcel position just
        // past this object's data, so anything written after the object in the same parcel is read
        // next.
        this.visitShift = in.readString();
    }

    /**
     * Android looks this field up by name to unparcel the type, so it must stay public static
     * final and keep the name CREATOR.
     */
    public static final Parcelable.Creator<TipGuahao> CREATOR = new Parcelable.Creator<TipGuahao>() {
        @Override
        public TipGuahao createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the read order is defined in a single place.
            return new TipGuahao(source);
        }

        @Override
        public TipGuahao[] newArray(int size) {
            // Allocates an array of nulls of the requested size for the platform to fill.
            return new TipGuahao[size];
        }
    };
}
