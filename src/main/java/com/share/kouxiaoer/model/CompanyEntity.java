/*
 * Holds one organization's profile as a Serializable bean: name, contact details, address, ids,
 * status, an about text and map coordinates. Fields are public and also have getters and setters.
 * Only the coordinate setters add logic, replacing a null with 0.0. Writing a field directly skips
 * that replacement, and a coordinate that was never set stays null.
 */
package com.share.kouxiaoer.model;

import java.io.Serializable;

/**
 * @category 医院信息
 */
public class CompanyEntity implements Serializable
{
    /**
     * Fixed version id for Java serialization. Changing it makes objects written with the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Being public, the fields can be read or written without the accessors. Apart from MapX and
     * MapY, the accessors add no checks anyway, so both routes behave the same.
     */
    public String Account;
    public String SeniorID;
    public String CompanyName;
    public String CompanyPhone;
    public String CompanyEmail;
    public String CompanyID;
    public String CompanyAddress;
    public String TypeID;
    public String CreatorID;
    public String CreateDate;
    public String CompanyAdminID;
    public String CompanyAdmin;
    public String Status;
    // 客服id
    public String kefuID;
    public String Aboutus;
    /**
     * The coordinates are boxed Doubles and are null until set. Unboxing a null result from
     * getMapY or getMapX into a double throws NullPointerException.
     */
    public Double MapY;
    public Double MapX;
    
    public String getAccount()
    {
        return Account;
    }
    
    public void setAccount(String account)
    {
        Account = account;
    }
    
    public String getSeniorID()
    {
        return SeniorID;
    }
    
    public void setSeniorID(String seniorID)
    {
        SeniorID = seniorID;
    }
    
    public String getCompanyName()
    {
        return CompanyName;
    }
    
    public void setCompanyName(String companyName)
    {
        this.CompanyName = companyName;
    }
    
    public String getCompanyPhone()
    {
        return CompanyPhone;
    }
    
    public void setCompanyPhone(String companyPhone)
    {
        this.CompanyPhone = companyPhone;
    }
    
    public String getCompanyEmail()
    {
        return CompanyEmail;
    }
    
    public void setCompanyEmail(String companyEmail)
    {
        this.CompanyEmail = companyEmail;
    }
    
    public String getCompanyID()
    {
        return CompanyID;
    }
    
    public void setCompanyID(String companyID)
    {
        this.CompanyID = companyID;
    }
    
    public String getCompanyAddress()
    {
        return CompanyAddress;
    }
    
    public void setCompanyAddress(String companyAddress)
    {
        this.CompanyAddress = companyAddress;
    }
    
    public String getTypeID()
    {
        return TypeID;
    }
    
    public void setTypeID(String typeID)
    {
        TypeID = typeID;
    }
    
    public String getCreatorID()
    {
        return CreatorID;
    }
    
    public void setCreatorID(String creatorID)
    {
        CreatorID = creatorID;
    }
    
    public String getCreateDate()
    {
        return CreateDate;
    }
    
    public void setCreateDate(String createDate)
    {
        CreateDate = createDate;
    }
    
    public String getCompanyAdminID()
    {
        return CompanyAdminID;
    }
    
    public void setCompanyAdminID(String companyAdminID)
    {
        CompanyAdminID = companyAdminID;
    }
    
    public String getCompanyAdmin()
    {
        return CompanyAdmin;
    }
    
    public void setCompanyAdmin(String companyAdmin)
    {
        CompanyAdmin = companyAdmin;
    }
    
    public String getStatus()
    {
        return Status;
    }
    
    public void setStatus(String status)
    {
        Status = status;
    }
    
    public String getKefuID()
    {
        return kefuID;
    }
    
    public void setKefuID(String kefuID)
    {
        this.kefuID = kefuID;
    }
    
    public String getAboutus()
    {
        return Aboutus;
    }
    
    public void setAboutus(String aboutus)
    {
        Aboutus = aboutus;
    }
    
    public Double getMapY()
    {
        return MapY;
    }
    
    /**
     * A null argument is stored as 0.0, so after any setMapY call getMapY never returns null. For
     * example, setMapY(null) then getMapY() gives 0.0, while setMapY(22.5) gives 22.5. The
     * parameter has the same name as the field, so this. is required to reach it.
     */
    public void setMapY(Double MapY)
    {
        if (MapY == null)
        {
            this.MapY = 0.0;
        }
        else
        {
            this.MapY = MapY;
        }
    }
    
    public Double getMapX()
    {
        return MapX;
    }
    
    /**
     * Follows the same rule as setMapY: null becomes 0.0, and any other value is stored unchanged
     * through this. because the parameter has the field's name.
     */
    public void setMapX(Double MapX)
    {
        if (MapX == null)
        {
            this.MapX = 0.0;
        }
        else
        {
            this.MapX = MapX;
        }
    }
    
    @Override
    public String toString()
    {
        // Concatenates all fields in a fixed order, with Account placed last. Null fields print as
        // "null", and the coordinates print through Double.toString, so a defaulted value shows as
        // 0.0.
        return "AboutEntity [CompanyName=" + CompanyName + ", CompanyPhone=" + CompanyPhone + ", CompanyEmail=" + CompanyEmail + ", CompanyID=" + CompanyID + ", CompanyAddress=" + CompanyAddress + ", TypeID=" + TypeID
               + ", CreatorID=" + CreatorID + ", CreateDate=" + CreateDate + ", CompanyAdminID=" + CompanyAdminID + ", CompanyAdmin=" + CompanyAdmin + ", Status=" + Status + ", kefuID=" + kefuID + ", Aboutus="
               + Aboutus + ", MapY=" + MapY + ", MapX=" + MapX + ", Account=" + Account + "]";
    }
    
}
