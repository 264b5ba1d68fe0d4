/*
 * Maps the search_results root: the count attribute and each result element directly beneath it,
 * as inline = true means no wrapper element.
 */
package com.brabetor.genetichealthconditions.model;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "search_results", strict = false)
public class SearchResults {

  @Attribute(name = "count", required = false)
  public int count;
  @ElementList(inline = true, required = false)
  public List<Result> resultList = new ArrayList<>();

}
