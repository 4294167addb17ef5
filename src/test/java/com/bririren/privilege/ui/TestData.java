/*
 * Gives the UI tests a known database. load runs test-data.sql as an H2 script in one committed
 * transaction. rows runs native SQL with its arguments bound to ?1, ?2 and so on in order, and
 * returns the raw result list.
 */
package com.bririren.privilege.ui;

import com.ipt.epbett.EpbEntityCenter;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/**
 * Replaces the rows of the in-memory test database with test-data.sql and reads them back.
 */
class TestData {

    static void load() {

        EntityManager em = EpbEntityCenter.getEntityManager();
        em.getTransaction().begin();
        em.createNativeQuery("RUNSCRIPT FROM 'classpath:/test-data.sql'").executeUpdate();
        em.getTransaction().commit();
        em.close();
    }

    static List<?> rows(String sql, Object... params) {

        EntityManager em = EpbEntityCenter.getEntityManager();
        try {
            Query query = em.createNativeQuery(sql);
            for (int i = 0; i < params.length; i++) {
                // JPA numbers positional parameters from 1.
                query.setParameter(i + 1, params[i]);
            }
            return query.getResultList();
        } finally {
            // The manager is closed even when the query fails.
            em.close();
        }
    }
}
