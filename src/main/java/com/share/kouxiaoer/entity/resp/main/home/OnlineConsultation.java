/*
 * Describes a patient's consultation options: the patient's name, number and age, a hint, and two
 * offerings, consult and fastConsult, each with its own disable flag, name and subtitle. The
 * nested Consult type groups the doctor lists, description and working hours of the first
 * offering, while fastConsult uses RemoteConsultationQuick. localCheckedRemoteConsultationType and
 * Consult.localCurrentPosition are int fields on the same objects, changed only through setters or
 * direct writes.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import java.io.Serializable;
import java.util.List;

public class OnlineConsultation implements Serializable {

    public String age;
    /**
     * Consult must stay Serializable because Java serialization of this object writes this field
     * as well; RemoteConsultationQuick is subject to the same rule.
     */
    public OnlineConsultation.Consult consult;
    /**
     * consultDisable and fastConsultDisable default to false, so both offerings read as enabled
     * until a setter changes them.
     */
    public boolean consultDisable;
    public String consultName;
    public String consultSubtitle;
    public RemoteConsultationQuick fastConsult;
    public boolean fastConsultDisable;
    public String fastConsultName;
    public String fastConsultSubtitle;
    public String hint;
    /**
     * Defaults to 0; the class defines no constants for its values and never checks it against
     * consult or fastConsult.
     */
    public int localCheckedRemoteConsultationType;
    public String patientName;
    public String patientNo;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public OnlineConsultation.Consult getConsult() {
        return consult;
    }

    public void setConsult(OnlineConsultation.Consult consult) {
        this.consult = consult;
    }

    public boolean isConsultDisable() {
        return consultDisable;
    }

    public void setConsultDisable(boolean consultDisable) {
        this.consultDisable = consultDisable;
    }

    public String getConsultName() {
        return consultName;
    }

    public void setConsultName(String consultName) {
        this.consultName = consultName;
    }

    public String getConsultSubtitle() {
        return consultSubtitle;
    }

    public void setConsultSubtitle(String consultSubtitle) {
        this.consultSubtitle = consultSubtitle;
    }

    public RemoteConsultationQuick getFastConsult() {
        return fastConsult;
    }

    public void setFastConsult(RemoteConsultationQuick fastConsult) {
        this.fastConsult = fastConsult;
    }

    public boolean isFastConsultDisable() {
        return fastConsultDisable;
    }

    public void setFastConsultDisable(boolean fastConsultDisable) {
        this.fastConsultDisable = fastConsultDisable;
    }

    public String getFastConsultName() {
        return fastConsultName;
    }

    public void setFastConsultName(String fastConsultName) {
        this.fastConsultName = fastConsultName;
    }

    public String getFastConsultSubtitle() {
        return fastConsultSubtitle;
    }

    public void setFastConsultSubtitle(String fastConsultSubtitle) {
        this.fastConsultSubtitle = fastConsultSubtitle;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getLocalCheckedRemoteConsultationType() {
        return localCheckedRemoteConsultationType;
    }

    public void setLocalCheckedRemoteConsultationType(int localCheckedRemoteConsultationType) {
        this.localCheckedRemoteConsultationType = localCheckedRemoteConsultationType;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    /**
     * One consultation kind: its doctors, the ones shown, the ones consulted before.
     */
    public static class Consult implements Serializable {
        /**
         * allDoctor, desc and workingHours have getters but no setters, yet they are public, so
         * callers can still assign them directly.
         */
        public List<OnlineConsultationFamousDoctor> allDoctor;
        /**
         * showDoctor is a separate list from allDoctor; nothing here keeps it a subset of
         * allDoctor or copies entries between them.
         */
        public List<OnlineConsultationFamousDoctor> showDoctor;
        /**
         * historyDoctor holds OnlineConsultationFamousDoctorRecordDoctor, which lacks the checked,
         * more and online flags of the doctor type used in the other two lists.
         */
        public List<OnlineConsultationFamousDoctorRecordDoctor> historyDoctor;
        public String desc;
        public String workingHours;
        /**
         * showDoctorStatus defaults to 0 and is only stored and returned here.
         */
        public int showDoctorStatus;
        /**
         * Starts at -1, a value no list index can take, so a never-set position is distinguishable
         * from position 0.
         */
        public int localCurrentPosition = -1;

        public List<OnlineConsultationFamousDoctor> getAllDoctor() {
            return allDoctor;
        }

        public List<OnlineConsultationFamousDoctor> getShowDoctor() {
            return showDoctor;
        }

        public void setShowDoctor(List<OnlineConsultationFamousDoctor> showDoctor) {
            this.showDoctor = showDoctor;
        }

        public List<OnlineConsultationFamousDoctorRecordDoctor> getHistoryDoctor() {
            return historyDoctor;
        }

        public void setHistoryDoctor(List<OnlineConsultationFamousDoctorRecordDoctor> historyDoctor) {
            this.historyDoctor = historyDoctor;
        }

        public String getDesc() {
            return desc;
        }

        public String getWorkingHours() {
            return workingHours;
        }

        public int getShowDoctorStatus() {
            return showDoctorStatus;
        }

        public void setShowDoctorStatus(int showDoctorStatus) {
            this.showDoctorStatus = showDoctorStatus;
        }

        public int getLocalCurrentPosition() {
            return localCurrentPosition;
        }

        public void setLocalCurrentPosition(int localCurrentPosition) {
            this.localCurrentPosition = localCurrentPosition;
        }
    }
}
