/*
 * Converts an episode-of-care diagnosis to and from a flat, serializable shape. Its primitive rank
 * is split into a bare value and a companion underscore element, following the FHIR JSON layout
 * for primitives.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.EpisodeOfCare
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class EpisodeOfCareDiagnosisSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class) var condition: Reference,
  @Serializable(with = CodeableConceptSerializer::class) var role: CodeableConcept? = null,
  var rank: Int? = null,
  var _rank: Element? = null
) {
  companion object {
    fun fromModel(model: EpisodeOfCare.Diagnosis) =
      with(model) {
        EpisodeOfCareDiagnosisSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          condition = condition,
          role = role,
          rank = rank?.value,
          _rank = rank?.toElement()
        )
      }
  }

  /**
   * This reverses fromModel, and PositiveInt.of rebuilds rank from the bare number and its element
   * part.
   */
  fun toModel() =
    EpisodeOfCare.Diagnosis(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      condition = condition,
      role = role,
      rank = PositiveInt.of(rank, _rank)
    )
}
