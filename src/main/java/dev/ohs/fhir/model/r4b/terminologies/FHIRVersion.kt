/*
 * Enumerates the listed version strings as constants, each carrying the same code system string
 * and a display equal to its code. toString returns the version string, and fromCode maps it back
 * by exact match, throwing IllegalArgumentException for any string not listed. Constants appear in
 * ascending version order, so ordinal order follows that listing.
 */
package dev.ohs.fhir.model.r4b.terminologies

enum class FHIRVersion(
  val code: kotlin.String,
  val system: kotlin.String,
  val display: kotlin.String?,
) {
  /**
   * Names are the version strings with dots and hyphens turned into underscores and a leading
   * underscore added, because a Kotlin identifier cannot start with a digit; for example, 4.0.1
   * becomes _4_0_1.
   */
  _0_01("0.01", "http://hl7.org/fhir/FHIR-version", "0.01"),
  _0_05("0.05", "http://hl7.org/fhir/FHIR-version", "0.05"),
  _0_06("0.06", "http://hl7.org/fhir/FHIR-version", "0.06"),
  _0_11("0.11", "http://hl7.org/fhir/FHIR-version", "0.11"),
  _0_0_80("0.0.80", "http://hl7.org/fhir/FHIR-version", "0.0.80"),
  _0_0_81("0.0.81", "http://hl7.org/fhir/FHIR-version", "0.0.81"),
  _0_0_82("0.0.82", "http://hl7.org/fhir/FHIR-version", "0.0.82"),
  _0_4_0("0.4.0", "http://hl7.org/fhir/FHIR-version", "0.4.0"),
  _0_5_0("0.5.0", "http://hl7.org/fhir/FHIR-version", "0.5.0"),
  _1_0_0("1.0.0", "http://hl7.org/fhir/FHIR-version", "1.0.0"),
  _1_0_1("1.0.1", "http://hl7.org/fhir/FHIR-version", "1.0.1"),
  _1_0_2("1.0.2", "http://hl7.org/fhir/FHIR-version", "1.0.2"),
  _1_1_0("1.1.0", "http://hl7.org/fhir/FHIR-version", "1.1.0"),
  _1_4_0("1.4.0", "http://hl7.org/fhir/FHIR-version", "1.4.0"),
  _1_6_0("1.6.0", "http://hl7.org/fhir/FHIR-version", "1.6.0"),
  _1_8_0("1.8.0", "http://hl7.org/fhir/FHIR-version", "1.8.0"),
  _3_0_0("3.0.0", "http://hl7.org/fhir/FHIR-version", "3.0.0"),
  _3_0_1("3.0.1", "http://hl7.org/fhir/FHIR-version", "3.0.1"),
  _3_0_2("3.0.2", "http://hl7.org/fhir/FHIR-version", "3.0.2"),
  _3_3_0("3.3.0", "http://hl7.org/fhir/FHIR-version", "3.3.0"),
  _3_5_0("3.5.0", "http://hl7.org/fhir/FHIR-version", "3.5.0"),
  _4_0_0("4.0.0", "http://hl7.org/fhir/FHIR-version", "4.0.0"),
  _4_0_1("4.0.1", "http://hl7.org/fhir/FHIR-version", "4.0.1"),
  _4_1_0("4.1.0", "http://hl7.org/fhir/FHIR-version", "4.1.0"),
  /**
   * Pre-release codes keep their hyphenated suffix and are separate constants, so 4.3.0-snapshot1
   * never matches 4.3.0.
   */
  _4_3_0_Cibuild("4.3.0-cibuild", "http://hl7.org/fhir/FHIR-version", "4.3.0-cibuild"),
  _4_3_0_Snapshot1("4.3.0-snapshot1", "http://hl7.org/fhir/FHIR-version", "4.3.0-snapshot1"),
  _4_3_0("4.3.0", "http://hl7.org/fhir/FHIR-version", "4.3.0"),
  ;

  override fun toString(): kotlin.String = code

  companion object {
    /**
     * This is plain string equality, not version comparison: "4.0" or "4.00.1" throws even though
     * each resembles a listed version.
     */
    fun fromCode(code: kotlin.String): FHIRVersion =
      when (code) {
        "0.01" -> _0_01
        "0.05" -> _0_05
        "0.06" -> _0_06
        "0.11" -> _0_11
        "0.0.80" -> _0_0_80
        "0.0.81" -> _0_0_81
        "0.0.82" -> _0_0_82
        "0.4.0" -> _0_4_0
        "0.5.0" -> _0_5_0
        "1.0.0" -> _1_0_0
        "1.0.1" -> _1_0_1
        "1.0.2" -> _1_0_2
        "1.1.0" -> _1_1_0
        "1.4.0" -> _1_4_0
        "1.6.0" -> _1_6_0
        "1.8.0" -> _1_8_0
        "3.0.0" -> _3_0_0
        "3.0.1" -> _3_0_1
        "3.0.2" -> _3_0_2
        "3.3.0" -> _3_3_0
        "3.5.0" -> _3_5_0
        "4.0.0" -> _4_0_0
        "4.0.1" -> _4_0_1
        "4.1.0" -> _4_1_0
        "4.3.0-cibuild" -> _4_3_0_Cibuild
        "4.3.0-snapshot1" -> _4_3_0_Snapshot1
        "4.3.0" -> _4_3_0
        else -> throw IllegalArgumentException("Unknown code $code for enum FHIRVersion")
      }
  }
}
