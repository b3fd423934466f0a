/*
 * Converts Patient.Communication to and from a flat serializable form. The primitive preferred is
 * split into a plain Boolean value and a separate Element in _preferred.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Patient
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class PatientCommunicationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var language: CodeableConcept,
  var preferred: Boolean? = null,
  var _preferred: Element? = null,
) {
  /**
   * Absent extension lists become empty lists, and Boolean.of merges preferred and _preferred back
   * into one primitive.
   */
  fun toModel(): Patient.Communication {
    return Patient.Communication(
      id,
      extension ?: listOf(),
      modifierExtension ?: listOf(),
      language,
      dev.ohs.fhir.model.r4b.Boolean.of(preferred, _preferred)
    )
  }

  companion object {
    /**
     * The reverse of toModel: empty lists are stored as null, and a null preferred leaves both
     * preferred and _preferred null.
     */
    fun fromModel(model: Patient.Communication): PatientCommunicationSurrogate {
      return model.run {
        PatientCommunicationSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          language = language,
          preferred = preferred?.value,
          _preferred = preferred?.toElement()
        )
      }
    }
  }
}
