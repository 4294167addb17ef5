package com.ipt.epbett.entity;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Stand-in for the framework's EP_APP entity: one application or application group of the
 * client's local database, with only the fields that this module reads.
 */
@Entity
public class EpApp {

    @Id
    private BigDecimal recKey;
    private String appId;
    private String appCode;
    private String appName;
    private Character appType;
    private Character internal;
    private String refAppId;

    public BigDecimal getRecKey() {
        return recKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppCode() {
        return appCode;
    }

    public Character getAppType() {
        return appType;
    }
}
