/*
 * Maps an episode-of-care diagnosis between surrogate and model. condition is a required Reference
 * copied as is, and role is optional. rank travels as an Int plus a _rank Element, which
 * PositiveInt.of merges in toModel and fromModel splits back.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.EpisodeOfCare
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class EpisodeOfCareDiagnosisSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var condition: Reference,
  @Serializable(with = CodeableConceptSerializer::class)
  var role: CodeableConcept? = null,
  var rank: Int? = null,
  var _rank: Element? = null,
) {
  fun toModel(): EpisodeOfCare.Diagnosis =
    EpisodeOfCare.Diagnosis(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      condition = condition,
      role = role,
      rank = PositiveInt.of(rank, _rank),
    )

  companion object {
    fun fromModel(model: EpisodeOfCare.Diagnosis): EpisodeOfCareDiagnosisSurrogate =
      EpisodeOfCareDiagnosisSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        condition = model.condition,
        role = model.role,
        rank = model.rank?.value,
        _rank = model.rank?.toElement(),
      )
  }
}
