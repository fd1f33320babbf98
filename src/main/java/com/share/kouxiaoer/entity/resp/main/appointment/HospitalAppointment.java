/*
 * Describes one doctor's appointment entry inside a hospital as plain public fields with matching
 * getters and setters: display text, doctor and group names, three status flags and schedule data.
 * The schedule is held as DoctorSchedulingDetailDateHospitalPeriod values, one in otherHospital
 * and a list in appointmentDetailList. Two static nested classes, OtherHospitalBean and
 * AppointmentDetailListBean, carry similar doctor data with extra fields such as org id, date,
 * times and quantity counters, and they have no link to an outer instance. No method computes or
 * validates anything; every value is stored exactly as given.
 */
package com.share.kouxiaoer.entity.resp.main.appointment;

import java.util.List;

/**
 * 医院内专家
 */
public class HospitalAppointment {

    /**
     * Text fields are stored as given; nothing trims or formats them, and each stays null until
     * set.
     */
    public String hint;
    public String showName;
    public String operator;
    /**
     * The three boolean flags default to false when never set, so an object filled without them
     * reads false for temporaryStop, rest and endRegistration.
     */
    public boolean temporaryStop;
    public String doctorNo;
    public String groupName;
    public boolean rest;
    public String photo;
    /**
     * A single period object kept apart from appointmentDetailList; both use the same element
     * type, and either may be null.
     */
    public DoctorSchedulingDetailDateHospitalPeriod otherHospital;
    public String orgName;
    public String shift;
    public boolean endRegistration;
    public String resume;
    public String doctorName;
    /**
     * Null until assigned; getAppointmentDetailList returns this same list object, so changes made
     * through the returned reference show up in this appointment.
     */
    public List<DoctorSchedulingDetailDateHospitalPeriod> appointmentDetailList;

    public List<DoctorSchedulingDetailDateHospitalPeriod> getAppointmentDetailList() {
        return appointmentDetailList;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorNo() {
        return doctorNo;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHint() {
        return hint;
    }

    public String getOperator() {
        return operator;
    }

    public String getOrgName() {
        return orgName;
    }

    public DoctorSchedulingDetailDateHospitalPeriod getOtherHospital() {
        return otherHospital;
    }

    public String getPhoto() {
        return photo;
    }

    public String getResume() {
        return resume;
    }

    public String getShift() {
        return shift;
    }

    public String getShowName() {
        return showName;
    }

    /**
     * Boolean getters use the is-prefix, while the String and list fields use get-prefixed
     * getters.
     */
    public boolean isEndRegistration() {
        return endRegistration;
    }

    public boolean isRest() {
        return rest;
    }

    public boolean isTemporaryStop() {
        return temporaryStop;
    }

    /**
     * Stores the caller's list reference without making a copy, so later changes the caller makes
     * to that list also change this object.
     */
    public void setAppointmentDetailList(List<DoctorSchedulingDetailDateHospitalPeriod> appointmentDetailList) {
        this.appointmentDetailList = appointmentDetailList;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorNo(String doctorNo) {
        this.doctorNo = doctorNo;
    }

    public void setEndRegistration(boolean endRegistration) {
        this.endRegistration = endRegistration;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOtherHospital(DoctorSchedulingDetailDateHospitalPeriod otherHospital) {
        this.otherHospital = otherHospital;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRest(boolean rest) {
        this.rest = rest;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setTemporaryStop(boolean temporaryStop) {
        this.temporaryStop = temporaryStop;
    }

    /**
     * Static, so it can be created without a HospitalAppointment; it adds orgId and date to fields
     * like those of the outer class and holds its own detail list with an unspecified element
     * type.
     */
    public static class OtherHospitalBean {

        public String hint;
        public String showName;
        public String operator;
        public boolean temporaryStop;
        public String doctorNo;
        public String groupName;
        public boolean rest;
        public String photo;
        public String orgName;
        public String doctorName;
        /**
         * An int, so an unset id reads as 0 rather than null;
         * HospitalAppointmentDateSchedulingDoctor keeps orgId as a String, so moving a value
         * between the two types needs a conversion.
         */
        public int orgId;
        public boolean endRegistration;
        public String resume;
        public String date;
        /**
         * Wildcard list: elements come out as Object and need a cast, and nothing but null can be
         * added through this reference.
         */
        public List<?> appointmentDetailList;

        public List<?> getAppointmentDetailList() {
            return appointmentDetailList;
        }

        public String getDate() {
            return date;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorNo() {
            return doctorNo;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getHint() {
            return hint;
        }

        public String getOperator() {
            return operator;
        }

        public int getOrgId() {
            return orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getResume() {
            return resume;
        }

        public String getShift() {
            return shift;
        }

        public String getShowName() {
            return showName;
        }

        public boolean isEndRegistration() {
            return endRegistration;
        }

        public boolean isRest() {
            return rest;
        }

        public boolean isTemporaryStop() {
            return temporaryStop;
        }

        /**
         * Declared after the getter that returns it; Java allows this because the textual order of
         * fields does not matter to method bodies.
         */
        public String shift;

        public void setAppointmentDetailList(List<?> appointmentDetailList) {
            this.appointmentDetailList = appointmentDetailList;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public void setDoctorNo(String doctorNo) {
            this.doctorNo = doctorNo;
        }

        public void setEndRegistration(boolean endRegistration) {
            this.endRegistration = endRegistration;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setRest(boolean rest) {
            this.rest = rest;
        }

        public void setResume(String resume) {
            this.resume = resume;
        }

        public void setShift(String shift) {
            this.shift = shift;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public void setTemporaryStop(boolean temporaryStop) {
            this.temporaryStop = temporaryStop;
        }
    }

    /**
     * Static nested class holding one detail entry: its date, startTime, endTime and endPlusTime
     * are unparsed strings, and its quantities are plain int counters.
     */
    public static class AppointmentDetailListBean {

        /**
         * The quantity counters are independent ints that default to 0. No method keeps
         * remainQuantity, alreadyQuantity, vIPRemainQuantity and maximum consistent with each
         * other, so setting maximum to 20 and alreadyQuantity to 5 does not make remainQuantity
         * 15.
         */
        public int remainQuantity;
        public String orgName;
        public String doctorNo;
        public int orgId;
        public String groupName;
        public String date;
        public boolean rest;
        public String hint;
        /**
         * Times are plain strings; comparing or ordering them needs parsing by the caller, since
         * nothing here converts them.
         */
        public String startTime;
        /**
         * An int, so a missing value reads as 0.
         */
        public int dept;
        public String photo;
        public String endTime;
        public String endPlusTime;
        public String shift;
        public String operator;
        public int alreadyQuantity;
        public String doctorName;
        public boolean endRegistration;
        public boolean temporaryStop;
        public String resume;
        public int vIPRemainQuantity;
        public String showName;
        public int maximum;
        /**
         * Same wildcard form as in OtherHospitalBean: elements read as Object and must be cast.
         */
        public List<?> appointmentDetailList;

        public int getAlreadyQuantity() {
            return alreadyQuantity;
        }

        public List<?> getAppointmentDetailList() {
            return appointmentDetailList;
        }

        public String getDate() {
            return date;
        }

        public int getDept() {
            return dept;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorNo() {
            return doctorNo;
        }

        public String getEndPlusTime() {
            return endPlusTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getHint() {
            return hint;
        }

        public int getMaximum() {
            return maximum;
        }

        public String getOperator() {
            return operator;
        }

        public int getOrgId() {
            return orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getPhoto() {
            return photo;
        }

        public int getRemainQuantity() {
            return remainQuantity;
        }

        public String getResume() {
            return resume;
        }

        public String getShift() {
            return shift;
        }

        public String getShowName() {
            return showName;
        }

        public String getStartTime() {
            return startTime;
        }

        /**
         * This accessor pair spells VIP in capitals in its method names, while the field it reads
         * and writes starts with a lower-case v.
         */
        public int getVIPRemainQuantity() {
            return vIPRemainQuantity;
        }

        public boolean isEndRegistration() {
            return endRegistration;
        }

        public boolean isRest() {
            return rest;
        }

        public boolean isTemporaryStop() {
            return temporaryStop;
        }

        public void setAlreadyQuantity(int alreadyQuantity) {
            this.alreadyQuantity = alreadyQuantity;
        }

        public void setAppointmentDetailList(List<?> appointmentDetailList) {
            this.appointmentDetailList = appointmentDetailList;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDept(int dept) {
            this.dept = dept;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public void setDoctorNo(String doctorNo) {
            this.doctorNo = doctorNo;
        }

        public void setEndPlusTime(String endPlusTime) {
            this.endPlusTime = endPlusTime;
        }

        public void setEndRegistration(boolean endRegistration) {
            this.endRegistration = endRegistration;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setMaximum(int maximum) {
            this.maximum = maximum;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setRemainQuantity(int remainQuantity) {
            this.remainQuantity = remainQuantity;
        }

        public void setRest(boolean rest) {
            this.rest = rest;
        }

        public void setResume(String resume) {
            this.resume = resume;
        }

        public void setShift(String shift) {
            this.shift = shift;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTemporaryStop(boolean temporaryStop) {
            this.temporaryStop = temporaryStop;
        }

        /**
         * The parameter name is capitalised but the assignment still goes to the lower-case field
         * through this.
         */
        public void setVIPRemainQuantity(int VIPRemainQuantity) {
            this.vIPRemainQuantity = VIPRemainQuantity;
        }
    }
}
