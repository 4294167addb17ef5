package com.ipt.epbett.util;

import com.ipt.epbett.EpbEntityCenter;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/**
 * Stand-in for the framework's query utility: application and privilege names from the local
 * database. The local database holds one language, so the charset is not used.
 */
public class EpbCommonQueryUtility {

    public static String getAppName(String appCode, String charset) {
        return getName("SELECT e.appName FROM EpApp e WHERE e.appCode=?1", appCode);
    }

    public static String getPrivilegeName(String appCode, String priId, String charset) {
        return getName("SELECT e.priName FROM EpAppPrivilege e WHERE e.appCode=?1 AND e.priId=?2", appCode, priId);
    }

    /**
     * Returns the first name found, or "" when there is none.
     */
    private static String getName(String jpql, Object... params) {

        EntityManager em = EpbEntityCenter.getEntityManager();
        try {
            Query query = EpbEntityCenter.getQuery(em, jpql);
            for (int i = 0; i < params.length; i++) {
                query.setParameter(i + 1, params[i]);
            }
            List names = query.getResultList();
            return names.isEmpty() ? "" : (String) names.get(0);
        } finally {
            em.close();
        }
    }
}
