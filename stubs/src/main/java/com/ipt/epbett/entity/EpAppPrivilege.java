package com.ipt.epbett.entity;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Stand-in for the framework's EP_APP_PRIVILEGE entity: one privilege or privilege group of an
 * application, with only the fields that this module reads.
 */
@Entity
public class EpAppPrivilege {

    @Id
    private BigDecimal recKey;
    private String appCode;
    private String priId;
    private String priName;
    private Character priType;
    private String refPriId;

    public BigDecimal getRecKey() {
        return recKey;
    }

    public String getPriId() {
        return priId;
    }

    public String getPriName() {
        return priName;
    }

    public Character getPriType() {
        return priType;
    }
}
