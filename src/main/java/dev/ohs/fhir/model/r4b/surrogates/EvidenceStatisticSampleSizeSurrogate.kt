/*
 * Converts Evidence.Statistic.SampleSize to and from a flat, kotlinx-serializable shape. Each
 * primitive field is split into a raw value and an underscore-prefixed Element, the FHIR JSON
 * convention for a primitive's id and extensions. toModel and fromModel are inverse mappings.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Evidence
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.UnsignedInt
import dev.ohs.fhir.model.r4b.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * All fields are nullable and default to null, so any property missing from the input decodes as
 * null.
 */
@Serializable
data class EvidenceStatisticSampleSizeSurrogate(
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
   * Null lists become empty lists. String.of and UnsignedInt.of combine each value with its
   * Element into a single typed field. String is written fully qualified so it is not confused
   * with kotlin.String, which the properties above use.
   */
  fun toModel(): Evidence.Statistic.SampleSize =
    Evidence.Statistic.SampleSize(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      description =
        dev.ohs.fhir.model.r4b.String.of(value = description, element = _description),
      note = note.orEmpty(),
      numberOfStudies = UnsignedInt.of(value = numberOfStudies, element = _numberOfStudies),
      numberOfParticipants =
        UnsignedInt.of(value = numberOfParticipants, element = _numberOfParticipants),
      knownDataCount = UnsignedInt.of(value = knownDataCount, element = _knownDataCount),
    )

  companion object {
    // Empty lists map to null here, and toModel turns null back into an empty list, so an empty
    // note survives a round trip as an empty note.
    fun fromModel(model: Evidence.Statistic.SampleSize) =
      EvidenceStatisticSampleSizeSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        note = model.note.takeIf { it.isNotEmpty() },
        numberOfStudies = model.numberOfStudies?.value,
        _numberOfStudies = model.numberOfStudies?.toElement(),
        numberOfParticipants = model.numberOfParticipants?.value,
        _numberOfParticipants = model.numberOfParticipants?.toElement(),
        knownDataCount = model.knownDataCount?.value,
        _knownDataCount = model.knownDataCount?.toElement(),
      )
  }
}
