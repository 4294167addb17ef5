package com.ipt.epbett.entity;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Stand-in for the framework's EP_ROLE_APP_PRIVILEGE entity: a privilege that a role holds. The
 * main rec key is the role's, the mas rec key that of its EP_ROLE_APP row.
 */
@Entity
public class EpRoleAppPrivilege {

    @Id
    private BigDecimal recKey;
    private BigInteger mainRecKey;
    private BigInteger masRecKey;
    private String roleId;
    private String appCode;
    private String priId;
    private String timeStamp;

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setPriId(String priId) {
        this.priId = priId;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
