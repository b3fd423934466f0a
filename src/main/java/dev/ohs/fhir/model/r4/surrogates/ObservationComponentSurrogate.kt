/*
 * Converts between the Observation.Component model and a kotlinx-serializable shape for its
 * serialized form, with each nested value bound to its own serializer. The two conversions are
 * mirror images: scalar fields pass straight through, while list fields are null in the surrogate
 * but never null in the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Observation
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ObservationComponentValueSerializer
import dev.ohs.fhir.model.r4.serializers.ObservationReferenceRangeSerializer
import kotlinx.serialization.Serializable

/**
 * Only code lacks a default, so decoding input without a code field fails, while every other field
 * may be absent.
 */
@Serializable
internal data class ObservationComponentSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept,
  @Serializable(with = ObservationComponentValueSerializer::class)
  var value: Observation.Component.Value? = null,
  @Serializable(with = CodeableConceptSerializer::class) var dataAbsentReason: CodeableConcept? = null,
  var interpretation: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  var referenceRange:
    List<@Serializable(with = ObservationReferenceRangeSerializer::class) Observation.ReferenceRange>? =
    null,
) {
  /**
   * Absent lists become empty ones. For example, decoded input with no interpretation yields a
   * Component whose interpretation is an empty list.
   */
  fun toModel(): Observation.Component =
    Observation.Component(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      value = value,
      dataAbsentReason = dataAbsentReason,
      interpretation = interpretation.orEmpty(),
      referenceRange = referenceRange.orEmpty(),
    )

  companion object {

    // Empty model lists become null, so an empty list and a missing one serialize alike and both
    // map back to empty in toModel.
    fun fromModel(model: Observation.Component): ObservationComponentSurrogate =
      ObservationComponentSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        value = model.value,
        dataAbsentReason = model.dataAbsentReason,
        interpretation = model.interpretation.ifEmpty { null },
        referenceRange = model.referenceRange.ifEmpty { null },
      )
  }
}
