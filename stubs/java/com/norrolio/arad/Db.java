// Stand-in for the maker's Arad library: the app database, a thin wrapper over LiteOrm.
package com.norrolio.arad;

import com.litesuits.orm.LiteOrm;

import java.util.List;

public class Db {
    private final LiteOrm liteOrm;

    public Db(LiteOrm liteOrm) {
        this.liteOrm = liteOrm;
    }

    public <T> List<T> findAll(Class<T> cls) {
        return liteOrm.query(cls);
    }

    public void save(Object entity) {
        liteOrm.save(entity);
    }

    public LiteOrm getLiteOrm() {
        return liteOrm;
    }
}
