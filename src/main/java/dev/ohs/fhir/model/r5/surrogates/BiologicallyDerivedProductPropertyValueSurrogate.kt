/*
 * Holds a BiologicallyDerivedProduct property value in a flat, one-field-per-type shape for
 * serialization, and converts it to and from the model's Value. The boolean, integer and string
 * choices each use two fields: the raw value and an underscore-prefixed Element. The complex types
 * use their own serializers. toModel merges each pair back into a model primitive, and fromModel
 * splits the primitives out again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import dev.ohs.fhir.model.r5.serializers.RatioSerializer
import kotlinx.serialization.Serializable

/**
 * The underscore-prefixed twins keep a primitive's element data beside its raw value, matching the
 * JSON layout where both appear under sibling keys.
 */
@Serializable
public data class BiologicallyDerivedProductPropertyValueSurrogate(
  public var valueBoolean: Boolean? = null,
  public var _valueBoolean: Element? = null,
  public var valueInteger: Int? = null,
  public var _valueInteger: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var valueCodeableConcept: CodeableConcept? = null,
  @Serializable(with = PeriodSerializer::class)
  public var valuePeriod: Period? = null,
  @Serializable(with = QuantitySerializer::class)
  public var valueQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class)
  public var valueRange: Range? = null,
  @Serializable(with = RatioSerializer::class)
  public var valueRatio: Ratio? = null,
  public var valueString: String? = null,
  public var _valueString: Element? = null,
  @Serializable(with = AttachmentSerializer::class)
  public var valueAttachment: Attachment? = null
) {
  /**
   * Each primitive is rebuilt through of(value, element) before all nine candidates go to
   * Value.from. The !! turns a null result from Value.from into a NullPointerException.
   */
  public fun toModel(): BiologicallyDerivedProduct.Property.Value = BiologicallyDerivedProduct.Property.Value.from(
    dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
    dev.ohs.fhir.model.r5.Integer.of(valueInteger, _valueInteger), valueCodeableConcept, valuePeriod, valueQuantity,
    valueRange, valueRatio, dev.ohs.fhir.model.r5.String.of(valueString, _valueString), valueAttachment
  )!!

  public companion object {
    public fun fromModel(model: BiologicallyDerivedProduct.Property.Value): BiologicallyDerivedProductPropertyValueSurrogate {
      // Each as* result is chained with safe calls, so a variant that returns null leaves its
      // field, or its value and Element pair, null.
      return BiologicallyDerivedProductPropertyValueSurrogate(model.asBoolean()?.value?.value, model.asBoolean()?.value?.toElement(),
          model.asInteger()?.value?.value, model.asInteger()?.value?.toElement(),
          model.asCodeableConcept()?.value, model.asPeriod()?.value, model.asQuantity()?.value,
          model.asRange()?.value, model.asRatio()?.value, model.asString()?.value?.value,
          model.asString()?.value?.toElement(), model.asAttachment()?.value)
    }
  }
}
