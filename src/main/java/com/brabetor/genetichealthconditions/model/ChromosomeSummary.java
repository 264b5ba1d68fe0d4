/*
 * Maps a chromosome-summary XML element to its name and its list of text entries; strict = false
 * lets unknown child elements be skipped.
 */
package com.brabetor.genetichealthconditions.model;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "chromosome-summary", strict = false)
public class ChromosomeSummary {
  @Element(name = "name", required = false)
  public String name;
  @ElementList(name = "text-list", required = false)
  public List<GHText> textList;
}
