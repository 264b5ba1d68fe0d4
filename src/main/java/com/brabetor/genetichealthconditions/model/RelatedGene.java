/*
 * Maps a related-gene element, reading its gene symbol and its ghr-page element into url.
 */
package com.brabetor.genetichealthconditions.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "related-gene", strict = false)
public class RelatedGene {
  @Element(name = "gene-symbol", required = false)
  public String geneSymbol;
  @Element(name = "ghr-page", required = false)
  public String url;
}
