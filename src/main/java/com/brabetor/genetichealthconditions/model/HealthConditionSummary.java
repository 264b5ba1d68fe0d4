/*
 * Maps a health-condition-summary element and turns its parts into HTML strings for display.
 */
package com.brabetor.genetichealthconditions.model;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "health-condition-summary", strict = false)
public class HealthConditionSummary {

  /**
   * These three lists lack required = false, so Simple treats them as required.
   */
  @ElementList(name = "inheritance-pattern-list")
  public List<InheritancePattern> inheritancePatternList;
  @Element(required = false)
  public String name;
  @ElementList(name = "synonym-list")
  public List<Synonym> synonymList;
  @ElementList(name = "text-list")
  public List<GHText> textList;

  /**
   * Joins the paragraphs of each text entry whose role is description, ignoring case, each wrapped
   * in p tags: paragraphs A and B give <p>A</p><p>B</p>; no match gives an empty string.
   */
  public String getDescription() {
    String text = "";
    for(GHText txt : textList) {
      if("description".equalsIgnoreCase(txt.textRole)) {
        for(Paragraph s : txt.html) {
          text += "<p>" + s.text + "</p>";
        }
      }
    }
    return text;

  }

  /**
   * Builds one item per pattern as code, dash, memo; an empty list yields <ul></ul>.
   */
  public String getInheritancePatternString() {
    String html = "<ul>";
    for(InheritancePattern pattern : inheritancePatternList) {
      html += "<li>" + pattern.code + " - " + pattern.memo + "</li>";
    }
    html += "</ul>";
    return html;
  }

  /**
   * Synonym text is inserted without escaping.
   */
  public String getSynonymsString() {
    String html = "<ul>";
    for(Synonym synonym : synonymList) {
      html += "<li>" + synonym.synonym + "</li>";
    }
    html += "</ul>";
    return html;
  }

}
