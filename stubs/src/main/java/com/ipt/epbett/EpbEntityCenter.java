package com.ipt.epbett;

import java.util.Collections;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

/**
 * Stand-in for the framework's entity center: the client's local database through the JPA
 * persistence unit "epb" (META-INF/persistence.xml). The system property epb.db.url replaces the
 * unit's database URL. A database whose EP_APP is empty is filled from sample-data.sql once, so
 * saved changes survive a restart.
 */
public class EpbEntityCenter {

    private static final EntityManagerFactory FACTORY = createFactory();

    private static EntityManagerFactory createFactory() {

        String url = System.getProperty("epb.db.url");
        EntityManagerFactory factory = Persistence.createEntityManagerFactory("epb",
                url == null ? Collections.emptyMap() : Collections.singletonMap("javax.persistence.jdbc.url", url));
        EntityManager em = factory.createEntityManager();
        if ((Long) em.createQuery("SELECT count(e) FROM EpApp e").getSingleResult() == 0) {
            em.getTransaction().begin();
            em.createNativeQuery("RUNSCRIPT FROM 'classpath:/sample-data.sql'").executeUpdate();
            em.getTransaction().commit();
        }
        em.close();
        return factory;
    }

    /**
     * Returns a new EntityManager on each call. Outside a transaction Hibernate gives the
     * connection back after each query, so managers that are never closed hold none.
     */
    public static EntityManager getEntityManager() {
        return FACTORY.createEntityManager();
    }

    public static Query getQuery(EntityManager em, String jpql) {
        return em.createQuery(jpql);
    }

    public static List getResultList(String jpql, int maxResults) {

        EntityManager em = getEntityManager();
        try {
            return em.createQuery(jpql).setMaxResults(maxResults).getResultList();
        } finally {
            em.close();
        }
    }

    /**
     * Merges the entity in a transaction of its own.
     */
    public static void merge(Object entity) {

        EntityManager em = getEntityManager();
        em.getTransaction().begin();
        em.merge(entity);
        em.getTransaction().commit();
        em.close();
    }

    /**
     * Persists each entity within the caller's open transaction on em.
     */
    public static void persist(EntityManager em, List<?> entities) {

        for (Object entity : entities) {
            em.persist(entity);
        }
    }
}
