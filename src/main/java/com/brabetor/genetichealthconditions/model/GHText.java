/*
 * Holds one text entry, its role string and its html paragraphs;
 * HealthConditionSummary.getDescription picks entries by this role.
 */
package com.brabetor.genetichealthconditions.model;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "text", strict = false)
public class GHText {
  @ElementList(name = "html", required = false)
  public List<Paragraph> html;
  @Element(name = "text-role", required = false)
  public String textRole;
}
