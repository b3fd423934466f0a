/*
 * Converts Evidence.Statistic.SampleSize to and from a serializable surrogate. Its three counts
 * and its description are split primitives: an Int or string value plus an underscore-prefixed
 * Element holding the primitive's id and extensions. toModel wraps the counts with UnsignedInt.of
 * and the description with Markdown.of, and fromModel unwraps them with value and toElement.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Evidence
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * The counts are decoded as Kotlin Int, so a JSON number outside the Int range fails decoding
 * before UnsignedInt.of is reached.
 */
@Serializable
internal data class EvidenceStatisticSampleSizeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var numberOfStudies: Int? = null,
  var _numberOfStudies: Element? = null,
  var numberOfParticipants: Int? = null,
  var _numberOfParticipants: Element? = null,
  var knownDataCount: Int? = null,
  var _knownDataCount: Element? = null,
) {
  /**
   * Each count is joined with its own element field, so when fields are added or reordered the
   * three value and element pairs must not be crossed.
   */
  fun toModel(): Evidence.Statistic.SampleSize =
    Evidence.Statistic.SampleSize(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      description = Markdown.of(description, _description),
      note = note.orEmpty(),
      numberOfStudies = UnsignedInt.of(numberOfStudies, _numberOfStudies),
      numberOfParticipants = UnsignedInt.of(numberOfParticipants, _numberOfParticipants),
      knownDataCount = UnsignedInt.of(knownDataCount, _knownDataCount),
    )

  companion object {
    // Each count is unwrapped into its Int value and its element separately; an absent count
    // leaves both fields null.
    fun fromModel(model: Evidence.Statistic.SampleSize): EvidenceStatisticSampleSizeSurrogate =
      EvidenceStatisticSampleSizeSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        note = model.note.ifEmpty { null },
        numberOfStudies = model.numberOfStudies?.value,
        _numberOfStudies = model.numberOfStudies?.toElement(),
        numberOfParticipants = model.numberOfParticipants?.value,
        _numberOfParticipants = model.numberOfParticipants?.toElement(),
        knownDataCount = model.knownDataCount?.value,
        _knownDataCount = model.knownDataCount?.toElement(),
      )
  }
}
