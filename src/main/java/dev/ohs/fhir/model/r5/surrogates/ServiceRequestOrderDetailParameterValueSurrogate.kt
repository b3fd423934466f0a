/*
 * Flat serializable form of an order detail parameter value, with one nullable property for each
 * of the seven value types shown, plus underscore properties that carry Element data for the
 * boolean and string values. toModel merges the properties into the model value, and fromModel
 * splits a model value back out, so that kotlinx.serialization writes each type under its own
 * property name.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.ServiceRequest
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import dev.ohs.fhir.model.r5.serializers.RatioSerializer

import kotlinx.serialization.Serializable

@Serializable
public data class ServiceRequestOrderDetailParameterValueSurrogate(
  @Serializable(with = QuantitySerializer::class)
  public var valueQuantity: Quantity? = null,
  @Serializable(with = RatioSerializer::class)
  public var valueRatio: Ratio? = null,
  @Serializable(with = RangeSerializer::class)
  public var valueRange: Range? = null,
  public var valueBoolean: Boolean? = null,
  public var _valueBoolean: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var valueCodeableConcept: CodeableConcept? = null,
  public var valueString: String? = null,
  public var _valueString: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  public var valuePeriod: Period? = null,
) {
  /**
   * The !! turns a null result from from into a NullPointerException, so callers never receive
   * null.
   */
  public fun toModel(): ServiceRequest.OrderDetail.Parameter.Value {
    return ServiceRequest.OrderDetail.Parameter.Value.from(valueQuantity,valueRatio,valueRange,dev.ohs.fhir.model.r5.Boolean.of(valueBoolean,_valueBoolean),valueCodeableConcept,dev.ohs.fhir.model.r5.String.of(valueString,_valueString),valuePeriod)!!
  }


  public companion object {
    public fun fromModel(model: ServiceRequest.OrderDetail.Parameter.Value):
        ServiceRequestOrderDetailParameterValueSurrogate {
      // Each safe-call chain leaves its property null when that asX() accessor returns null; a
      // Boolean or String is split into its raw value and its toElement() part.
      return ServiceRequestOrderDetailParameterValueSurrogate(valueQuantity=model.asQuantity()?.value,valueRatio=model.asRatio()?.value,valueRange=model.asRange()?.value,valueBoolean=model.asBoolean()?.value?.value,_valueBoolean=model.asBoolean()?.value?.toElement(),valueCodeableConcept=model.asCodeableConcept()?.value,valueString=model.asString()?.value?.value,_valueString=model.asString()?.value?.toElement(),valuePeriod=model.asPeriod()?.value)
    }
  }
}
