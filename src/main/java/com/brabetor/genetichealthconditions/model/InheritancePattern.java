/*
 * Maps an inheritance-pattern element to a code and memo, which getInheritancePatternString joins
 * with a dash.
 */
package com.brabetor.genetichealthconditions.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "inheritance-pattern", strict = false)
public class InheritancePattern {
  @Element(required = false)
  public String code;
  @Element(required = false)
  public String memo;
}
