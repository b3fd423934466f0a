/*
 * Flattens the UsageContext.Value choice type into one nullable property per allowed type, so that
 * kotlinx.serialization can read and write it as separate valueX fields; fromModel and toModel
 * convert between this form and the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

/**
 * Each field uses its type's own serializer, and each defaults to null so that keys missing from
 * the input decode without error.
 */
@Serializable
data class UsageContextValueSurrogate(
    @Serializable(with = CodeableConceptSerializer::class)
    var valueCodeableConcept: CodeableConcept? = null,
    @Serializable(with = QuantitySerializer::class)
    var valueQuantity: Quantity? = null,
    @Serializable(with = RangeSerializer::class)
    var valueRange: Range? = null,
    @Serializable(with = ReferenceSerializer::class)
    var valueReference: Reference? = null,
) {
  fun toModel(): UsageContext.Value {
    // UsageContext.Value.from builds the value from the four fields. The !! makes a null result
    // from it throw instead of returning a null Value.
    return UsageContext.Value.from(valueCodeableConcept, valueQuantity, valueRange, valueReference)!!
  }
  companion object {
    /**
     * Each field takes the value from its matching asX() accessor. A field stays null when that
     * accessor returns null.
     */
    fun fromModel(model: UsageContext.Value): UsageContextValueSurrogate {
      return UsageContextValueSurrogate(
        valueCodeableConcept = model.asCodeableConcept()?.value,
        valueQuantity = model.asQuantity()?.value,
        valueRange = model.asRange()?.value,
        valueReference = model.asReference()?.value,
      )
    }
  }
}
