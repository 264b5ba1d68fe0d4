/*
 * Captures the text content of a p element; the field is package-private so HealthConditionSummary
 * can read it.
 */
package com.brabetor.genetichealthconditions.model;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "p", strict = false)
@Namespace(prefix = "html",reference = "")
public class Paragraph {
  @Text(required = false)
  String text;
}
