package com.ipt.epbett.entity;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Stand-in for the framework's EP_ROLE_APP entity: an application that a role holds. The main
 * and mas rec keys are the role's.
 */
@Entity
public class EpRoleApp {

    @Id
    private BigDecimal recKey;
    private BigInteger mainRecKey;
    private BigInteger masRecKey;
    private String roleId;
    private String appCode;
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

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
