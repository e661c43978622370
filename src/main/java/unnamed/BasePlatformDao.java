package unnamed;

/**
 * Base of the DAOs whose entity is written by insert/delete (History, Track). upsert inserts, and
 * when the row already exists (insert ignored, -1) writes it through the delete adapter, which
 * updates the row by its key.
 */
public abstract class BasePlatformDao {

    public abstract Long insert(Object o);

    public abstract void delete(Object o);

    public void upsert(Object o) {
        if (insert(o) == -1L) delete(o);
    }
}
