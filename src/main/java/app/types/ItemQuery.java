/*
 * Declares nine lookups that each return a raw, untyped List; six take a Database as their first
 * argument, and the interface itself holds no logic.
 */
package app.types;

import entries.Entry;
import java.util.List;
import model.Criteria;
import model.Group;
import model.Paging;
import model.Query;
import model.Source;
import scope.Scope;

public abstract interface ItemQuery
{
  public abstract List findByCriteria(Database database, Criteria criteria);
  
  /**
   * Takes the same arguments as findEntries, plus an int index and a Paging value.
   */
  public abstract List findEntriesPaged(Database database, Entry key, Order order, int index, Paging paging);
  
  public abstract List findEntries(Database database, Entry key, Order order);
  
  public abstract List findByGroup(Database database, Group group);
  
  public abstract List searchByCriteria(Database database, Criteria criteria);
  
  /**
   * This and findByQuery take a Scope instead of a Database.
   */
  public abstract List findBySource(Source source, Scope scope);
  
  public abstract List findByTable(Database.Table table);
  
  public abstract List findMatchingEntries(Database database, Entry key, Order order);
  
  public abstract List findByQuery(Query query, Scope scope);
}
