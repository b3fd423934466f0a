/*
 * Enumerates FHIR version strings as entries whose code and display are the same version text
 * under one system URI. toString returns that text and fromCode maps it back. Version text cannot
 * be a Kotlin identifier, so each constant name is derived from it, and fromCode is how text
 * becomes an entry.
 */
package dev.ohs.fhir.model.r4.terminologies

/**
 * FHIR Terminology: FHIRVersion
 */
public enum class FHIRVersion(
  public val code: String,
  public val system: String,
  public val display: String?,
) {
  /**
   * Constant names are an underscore plus the version's digits with the dots removed, since an
   * identifier cannot start with a digit or contain dots. So "0.01" becomes _001 and "4.0.1"
   * becomes _401. Dropping the dots loses where they were, which is why "0.0.80" is _0080.
   */
  _001("0.01", "http://hl7.org/fhir/FHIR-version", "0.01"),
  _005("0.05", "http://hl7.org/fhir/FHIR-version", "0.05"),
  _006("0.06", "http://hl7.org/fhir/FHIR-version", "0.06"),
  _011("0.11", "http://hl7.org/fhir/FHIR-version", "0.11"),
  _0080("0.0.80", "http://hl7.org/fhir/FHIR-version", "0.0.80"),
  _0081("0.0.81", "http://hl7.org/fhir/FHIR-version", "0.0.81"),
  _0082("0.0.82", "http://hl7.org/fhir/FHIR-version", "0.0.82"),
  _040("0.4.0", "http://hl7.org/fhir/FHIR-version", "0.4.0"),
  _050("0.5.0", "http://hl7.org/fhir/FHIR-version", "0.5.0"),
  _100("1.0.0", "http://hl7.org/fhir/FHIR-version", "1.0.0"),
  _101("1.0.1", "http://hl7.org/fhir/FHIR-version", "1.0.1"),
  _102("1.0.2", "http://hl7.org/fhir/FHIR-version", "1.0.2"),
  _110("1.1.0", "http://hl7.org/fhir/FHIR-version", "1.1.0"),
  _140("1.4.0", "http://hl7.org/fhir/FHIR-version", "1.4.0"),
  _160("1.6.0", "http://hl7.org/fhir/FHIR-version", "1.6.0"),
  _180("1.8.0", "http://hl7.org/fhir/FHIR-version", "1.8.0"),
  _300("3.0.0", "http://hl7.org/fhir/FHIR-version", "3.0.0"),
  _301("3.0.1", "http://hl7.org/fhir/FHIR-version", "3.0.1"),
  _330("3.3.0", "http://hl7.org/fhir/FHIR-version", "3.3.0"),
  _350("3.5.0", "http://hl7.org/fhir/FHIR-version", "3.5.0"),
  _400("4.0.0", "http://hl7.org/fhir/FHIR-version", "4.0.0"),
  _401("4.0.1", "http://hl7.org/fhir/FHIR-version", "4.0.1");

  override fun toString(): String = code

  public companion object {
    /**
     * Lookup is by exact text. "4.0.1" gives _401, while "4.0", "v4.0.1" or "4.0.1 " throw
     * IllegalArgumentException, and no branch compares versions numerically or by prefix.
     */
    public fun fromCode(code: String): FHIRVersion =
      when (code) {
        "0.01" -> _001
        "0.05" -> _005
        "0.06" -> _006
        "0.11" -> _011
        "0.0.80" -> _0080
        "0.0.81" -> _0081
        "0.0.82" -> _0082
        "0.4.0" -> _040
        "0.5.0" -> _050
        "1.0.0" -> _100
        "1.0.1" -> _101
        "1.0.2" -> _102
        "1.1.0" -> _110
        "1.4.0" -> _140
        "1.6.0" -> _160
        "1.8.0" -> _180
        "3.0.0" -> _300
        "3.0.1" -> _301
        "3.3.0" -> _330
        "3.5.0" -> _350
        "4.0.0" -> _400
        "4.0.1" -> _401
        else -> throw IllegalArgumentException("Unknown code $code for enum FHIRVersion")
      }
  }
}
