/*
 * Maps a related-health-condition element to its name and ghr-page url; without strict = false,
 * Simple defaults to strict matching here.
 */
package com.brabetor.genetichealthconditions.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="related-health-condition")
public class RelatedHealthCondition {
  @Element(name = "name", required = false)
  public String name;
  @Element(name = "ghr-page", required = false)
  public String url;

}
