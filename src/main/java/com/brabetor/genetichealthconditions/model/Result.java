/*
 * Serves both as a parsed search result and as an ActiveAndroid row in the Result table;
 * isFavorite and toggle treat a stored row as a saved favorite, keyed by condition name.
 */
package com.brabetor.genetichealthconditions.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Table(name = "Result")
@Root(name = "result", strict = false)
public class Result extends Model implements Serializable {

  @Column(onUniqueConflict = Column.ConflictAction.IGNORE, unique = true)
  @Element(name = "name", required = false)
  @Path("condition")
  public String conditionName;

  /**
   * Same element name as above, but read from under gene.
   */
  @Column
  @Element(name = "name", required = false)
  @Path("gene")
  public String geneName;

  @Column
  @Element(name = "symbol", required = false)
  @Path("gene")
  public String geneSymbol;

  @Column
  @Element(name = "url", required = false)
  public String url;

  @Column
  @Element(name = "name", required = false)
  @Path("chromosome")
  public String chromosomeName;

  @Column
  @Element(name = "order", required = false)
  public int srNo;

  /**
   * True when at least one stored row has this condition name.
   */
  public static boolean isFavorite(String conditionName) {
    int count = new Select().from(Result.class).where("conditionName=?", conditionName).count();
    return count > 0;
  }

  // Saves or removes this condition as a favorite; returns true if it is now saved.
  public boolean toggle() {
    boolean newStatus = true;
    // Looks up by condition name rather than this object's id, so a freshly parsed Result finds
    // its saved match.
    Result result =
        new Select().from(Result.class).where("conditionName=?", conditionName).executeSingle();
    if(result == null) {
      save();
    } else {
      result.delete();
      newStatus = false;
    }
    return newStatus;
  }
}
