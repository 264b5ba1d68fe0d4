/*
 * Maps a gene-summary element to the gene symbol, name, synonyms and text entries.
 */
package com.brabetor.genetichealthconditions.model;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "gene-summary", strict = false)
public class GeneSummary {

  @Element(name = "gene-symbol", required = false)
  public String geneSymbol;
  @ElementList(name = "synonym-list", required = false)
  public List<Synonym> synonymList;
  /**
   * With no name given, Simple matches this field to an element named after it, name.
   */
  @Element(required = false)
  public String name;

  @ElementList(name = "text-list", required = false)
  public List<GHText> textList;
}
