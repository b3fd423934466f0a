/*
 * Converts the FHIR UsageContext.Value choice to and from a flat serializable form that holds one
 * nullable field per possible value type, each encoded by its own serializer. Decoding fills these
 * fields and toModel rebuilds the choice, while fromModel flattens a model value back into fields
 * for encoding.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.RangeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class UsageContextValueSurrogate(
  @Serializable(CodeableConceptSerializer::class) var valueCodeableConcept: CodeableConcept? = null,
  @Serializable(QuantitySerializer::class) var valueQuantity: Quantity? = null,
  @Serializable(RangeSerializer::class) var valueRange: Range? = null,
  @Serializable(ReferenceSerializer::class) var valueReference: Reference? = null,
) {
  /**
   * All four fields go to UsageContext.Value.from, and if it returns null, the !! throws a
   * NullPointerException instead of yielding a null value.
   */
  fun toModel(): UsageContext.Value {
    return UsageContext.Value.from(
      valueCodeableConcept = valueCodeableConcept,
      valueQuantity = valueQuantity,
      valueRange = valueRange,
      valueReference = valueReference
    )!!
  }

  companion object {

    /**
     * Each asX() accessor is read with a safe call, so any accessor returning null leaves its
     * field null.
     */
    fun fromModel(model: UsageContext.Value): UsageContextValueSurrogate {
      return UsageContextValueSurrogate(
        valueCodeableConcept = model.asCodeableConcept()?.value,
        valueQuantity = model.asQuantity()?.value,
        valueRange = model.asRange()?.value,
        valueReference = model.asReference()?.value
      )
    }
  }
}
