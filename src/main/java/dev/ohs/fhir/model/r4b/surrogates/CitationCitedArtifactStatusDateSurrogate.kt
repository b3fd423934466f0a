/*
 * Converts a citation status-date entry between the domain model and a flat serializable shape,
 * where the actual flag is split into a primitive value and its companion element data. fromModel
 * flattens a model before encoding, and toModel rebuilds it after decoding.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

/**
 * Activity and period have no defaults, so decoding fails unless both are present; every other
 * field may be omitted.
 */
@Serializable
data class CitationCitedArtifactStatusDateSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = CodeableConceptSerializer::class) var activity: CodeableConcept,
    var actual: Boolean? = null,
    var _actual: Element? = null,
    @Serializable(with = PeriodSerializer::class) var period: Period,
) {
  /**
   * Missing extension lists become empty lists, and actual and _actual are merged back into one
   * Boolean.
   */
  fun toModel(): Citation.CitedArtifact.StatusDate {
    return Citation.CitedArtifact.StatusDate(
        id = id,
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        activity = activity,
        actual = dev.ohs.fhir.model.r4b.Boolean.of(value = actual, element = _actual),
        period = period,
    )
  }

  companion object {
    fun fromModel(
        model: Citation.CitedArtifact.StatusDate,
    ): CitationCitedArtifactStatusDateSurrogate {
      // Empty extension lists are stored as null, the reverse of toModel, so they can be left out
      // of the encoded form.
      return CitationCitedArtifactStatusDateSurrogate(
          id = model.id,
          extension = model.extension.takeIf { it.isNotEmpty() },
          modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
          activity = model.activity,
          actual = model.actual?.value,
          _actual = model.actual?.toElement(),
          period = model.period,
      )
    }
  }
}
