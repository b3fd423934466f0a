/*
 * Converts a Practitioner.Communication to and from a flat serializable form. That form splits the
 * preferred flag into a raw value and a separate Element, so each part can serialize on its own.
 * fromModel builds the form from the model, and toModel rebuilds the model from both parts.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Boolean
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Practitioner
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * language has no default, so kotlinx.serialization treats it as required and decoding fails when
 * it is missing.
 */
@Serializable
internal data class PractitionerCommunicationSurrogate(
  // Unique id for inter-element referencing
  var id: String? = null,
  // Additional content defined by implementations
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  // Extensions that cannot be ignored even if unrecognized
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var language: CodeableConcept,
  var preferred: kotlin.Boolean? = null,
  var _preferred: Element? = null,
) {
  internal companion object {
    /**
     * Empty extension lists become null. A null preferred leaves both preferred and _preferred
     * null.
     */
    fun fromModel(model: Practitioner.Communication): PractitionerCommunicationSurrogate {
      return PractitionerCommunicationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        language = model.language,
        preferred = model.preferred?.value,
        _preferred = model.preferred?.toElement(),
      )
    }
  }

  /**
   * Null lists become empty lists again, so an empty list and an absent one give the same model.
   */
  fun toModel(): Practitioner.Communication {
    return Practitioner.Communication(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      language = language,
      preferred = Boolean.of(value = preferred, element = _preferred),
    )
  }
}
