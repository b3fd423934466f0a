/*
 * Converts a Citation cited-artifact part to and from a flat serializable form. toModel turns
 * absent lists into empty ones and passes value and _value to String.of. fromModel splits the
 * model's value back into those two fields and stores empty lists as null, matching the defaults.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CitationCitedArtifactPartSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  var value: String? = null,
  var _value: Element? = null,
  @Serializable(ReferenceSerializer::class) var baseCitation: Reference? = null,
) {
  /**
   * The text of the value and its element data come in as two separate fields, and String.of
   * receives both to rebuild the model's value.
   */
  fun toModel(): Citation.CitedArtifact.Part =
    Citation.CitedArtifact.Part(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      value = dev.ohs.fhir.model.r5.String.of(value, _value),
      baseCitation = baseCitation,
    )

  companion object {
    // When the model's value is null, both value and _value stay null.
    fun fromModel(model: Citation.CitedArtifact.Part): CitationCitedArtifactPartSurrogate {
      return CitationCitedArtifactPartSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        value = model.value?.value,
        _value = model.value?.toElement(),
        baseCitation = model.baseCitation,
      )
    }
  }
}
