/*
 * Converts an Observation.Component to and from a serializable surrogate, and gives each field an
 * explicit kotlinx serializer. fromModel turns each empty list into null, and toModel turns null
 * back into an empty list. A round trip therefore keeps the model's lists non-null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Observation.Component
import dev.ohs.fhir.model.r4b.Observation.Component.Value
import dev.ohs.fhir.model.r4b.Observation.ReferenceRange
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ObservationComponentValueSerializer
import dev.ohs.fhir.model.r4b.serializers.ObservationReferenceRangeSerializer
import kotlinx.serialization.Serializable

/**
 * code has no default, so decoding input without it fails, while every other field may be absent.
 */
@Serializable
public data class ObservationComponentSurrogate(
  var id: String? = null,
  var extension:
    List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  var modifierExtension:
    List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  var code:
    @Serializable(with = CodeableConceptSerializer::class)
    CodeableConcept,
  var value:
    @Serializable(with = ObservationComponentValueSerializer::class)
    Value? =
    null,
  var dataAbsentReason:
    @Serializable(with = CodeableConceptSerializer::class)
    CodeableConcept? =
    null,
  var interpretation:
    List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  var referenceRange:
    List<@Serializable(with = ObservationReferenceRangeSerializer::class) ReferenceRange>? =
    null,
) {
  public companion object {
    /**
     * Example: a component with no interpretations gives interpretation = null here, while id,
     * code, value and dataAbsentReason pass through unchanged.
     */
    public fun fromModel(model: Component): ObservationComponentSurrogate {
      return ObservationComponentSurrogate(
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
  public fun toModel(): Component {
    // orEmpty restores the lists the surrogate left null, so Component never receives a null list;
    // an empty list that was present in the input also comes back as an empty list.
    return Component(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      value = value,
      dataAbsentReason = dataAbsentReason,
      interpretation = interpretation.orEmpty(),
      referenceRange = referenceRange.orEmpty(),
    )
  }
}
