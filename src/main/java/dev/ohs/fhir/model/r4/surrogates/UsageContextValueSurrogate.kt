/*
 * Converts the UsageContext.Value choice type to and from a flat serializable holder with one
 * nullable field for each alternative, and each field uses its own serializer. fromModel copies
 * whatever the model's as-accessors yield into those fields. toModel hands all four fields back to
 * UsageContext.Value.from.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Value that defines the context.
 */
@Serializable
public data class UsageContextValueSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var valueCodeableConcept: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class)
  var valueQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class)
  var valueRange: Range? = null,
  @Serializable(with = ReferenceSerializer::class)
  var valueReference: Reference? = null
) {
  /**
   * If from returns null for the current mix of fields, the !! throws a NullPointerException
   * instead of returning a value.
   */
  public fun toModel(): UsageContext.Value =
      UsageContext.Value.from(
          valueCodeableConcept = valueCodeableConcept,
          valueQuantity = valueQuantity,
          valueRange = valueRange,
          valueReference = valueReference
      )!!

  public companion object {
    /**
     * Each accessor's result is unwrapped with a safe call, so every alternative whose accessor
     * yields null leaves its field null.
     */
    public fun fromModel(model: UsageContext.Value): UsageContextValueSurrogate =
        UsageContextValueSurrogate(
            valueCodeableConcept = model.asCodeableConcept()?.value,
            valueQuantity = model.asQuantity()?.value,
            valueRange = model.asRange()?.value,
            valueReference = model.asReference()?.value
        )
  }
}
