/*
 * Holds an observation component in a flat shape that kotlinx.serialization can encode and decode,
 * with each FHIR field type given its own serializer. Decoded data becomes the model through
 * toModel, and a model becomes this shape through fromModel. Lists are nullable here but non-null
 * in the model, so a missing list and an empty list are treated as the same value in both
 * directions.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Observation
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ObservationComponentValueSerializer
import dev.ohs.fhir.model.r5.serializers.ObservationReferenceRangeSerializer
import kotlinx.serialization.Serializable

/**
 * Only code has no default, so decoding fails when it is absent; every other field may be missing.
 */
@Serializable
public data class ObservationComponentSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var code: CodeableConcept,
  @Serializable(with = ObservationComponentValueSerializer::class)
  public var value: Observation.Component.Value? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var dataAbsentReason: CodeableConcept? = null,
  public var interpretation: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  public var referenceRange:
    List<@Serializable(with = ObservationReferenceRangeSerializer::class) Observation.ReferenceRange>? = null,
) {
  /**
   * Each null list becomes an empty list, while the single-valued fields pass through unchanged.
   */
  public fun toModel(): Observation.Component =
    Observation.Component(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      code = code,
      value = value,
      dataAbsentReason = dataAbsentReason,
      interpretation = interpretation ?: emptyList(),
      referenceRange = referenceRange ?: emptyList(),
    )

  public companion object {
    // Each empty list becomes null, so a component with no extensions turns back into empty lists
    // when passed through toModel.
    public fun fromModel(model: Observation.Component): ObservationComponentSurrogate {
      with(model) {
        return ObservationComponentSurrogate(
          id = id,
          extension = extension.takeIf { it.isNotEmpty() },
          modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
          code = code,
          value = value,
          dataAbsentReason = dataAbsentReason,
          interpretation = interpretation.takeIf { it.isNotEmpty() },
          referenceRange = referenceRange.takeIf { it.isNotEmpty() },
        )
      }
    }
  }
}
