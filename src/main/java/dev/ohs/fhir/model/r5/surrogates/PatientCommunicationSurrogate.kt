package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Patient
import kotlinx.serialization.Serializable

/**
 * A language which may be used to communicate with the patient about their health.
 *
 * If no language is specified, this *implies* that the default local language is spoken.  If you
 * need to convey proficiency for multiple modes, then you need multiple
 * Patient.communication associations.  If you need to convey proficiency for multiple languages,
 * then you need multiple Patient.communication associations.
 */
@Serializable
data class PatientCommunicationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  /**
   * The ISO-639-1 alpha 2 code in lower case for the language, optionally followed by a hyphen
   * and the ISO-3166-1 alpha 2 code for the region in upper case; e.g. "en" for English, or "en-US"
   * for American English versus "en-EN" for England English.
   */
  var language: CodeableConcept,
  /**
   * Indicates whether or not the patient prefers this language (over other languages he masters
   * up a certain level).
   */
  var preferred: Boolean? = null,
  /**
   * Element data (id and extensions) belonging to the primitive [preferred] value.
   */
  var _preferred: Element? = null
) {
  /**
   * Absent extension lists become empty lists, so the model never holds null lists. The preferred
   * value and its _preferred element data are recombined into one model field.
   */
  fun toModel(): Patient.Communication = Patient.Communication(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    language = language,
    preferred = dev.ohs.fhir.model.r5.Boolean.of(preferred, _preferred),
  )
  
  companion object {
    // Reverses toModel: empty lists become null and preferred is split into its raw value and its
    // element data in _preferred. A null preferred leaves both fields null. Passing the result
    // back through toModel yields empty lists again, not nulls.
    fun fromModel(model: Patient.Communication): PatientCommunicationSurrogate = PatientCommunicationSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      language = model.language,
      preferred = model.preferred?.value,
      _preferred = model.preferred?.toElement(),
    )
  }
}
