/*
 * Holds the text content of one synonym element, listed by getSynonymsString.
 */
package com.brabetor.genetichealthconditions.model;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name="synonym",strict = false)
public class Synonym {
  @Text(required = false)
  public String synonym;
}
