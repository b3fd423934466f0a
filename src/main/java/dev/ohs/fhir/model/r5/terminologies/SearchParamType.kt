/*
 * Lists the search-parameter type codes with system URI and display text. toString returns the
 * lower-case code.
 */
package dev.ohs.fhir.model.r5.terminologies

enum class SearchParamType(
  val code: kotlin.String,
  val system: kotlin.String,
  val display: kotlin.String,
) {
  Number("number", "http://hl7.org/fhir/search-param-type", "Number"),
  /**
   * One code, "date", covers both date and date-time parameters, as its display shows.
   */
  Date("date", "http://hl7.org/fhir/search-param-type", "Date/DateTime"),
  String("string", "http://hl7.org/fhir/search-param-type", "String"),
  Token("token", "http://hl7.org/fhir/search-param-type", "Token"),
  Reference("reference", "http://hl7.org/fhir/search-param-type", "Reference"),
  Composite("composite", "http://hl7.org/fhir/search-param-type", "Composite"),
  Quantity("quantity", "http://hl7.org/fhir/search-param-type", "Quantity"),
  Uri("uri", "http://hl7.org/fhir/search-param-type", "URI"),
  Special("special", "http://hl7.org/fhir/search-param-type", "Special");

  override fun toString(): kotlin.String = code

  companion object {
    /**
     * Lookup uses the lower-case code, so "Date" or "String" throws IllegalArgumentException even
     * though they match constant names.
     */
    fun fromCode(code: kotlin.String): SearchParamType =
      entries.firstOrNull { it.code == code }
        ?: throw IllegalArgumentException("Unknown code $code for enum SearchParamType")
  }
}
