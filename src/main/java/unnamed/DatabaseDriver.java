/*
 * Contract for a data store. Its reads and writes each return a Deferred result, execute runs a
 * block, and close releases the store.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public interface DatabaseDriver {
    Deferred select(Map query, Transaction transaction);

    Object execute(ArityLambda block);

    Deferred query(QueryBuilder query, Map descriptor);

    Deferred queryById(int id);

    void close();

    Deferred insert(LinkedHashSet filters, boolean extension);

    Deferred getAll();

    Deferred update(Map where, ResultMapper mode, Transaction values);

    Deferred queryAll(List values);

    Deferred clear();
}
