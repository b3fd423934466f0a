/*
 * Converts a substance definition property value between its JSON form, where each possible type
 * has its own field, and the model's single Value. Date and boolean values are stored as a plain
 * field plus a matching underscore-prefixed Element; toModel combines each pair and fromModel
 * splits them again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.SubstanceDefinition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SubstanceDefinitionPropertyValueSurrogate(
  // choice of one
  @SerialName("valueCodeableConcept")
  var valueCodeableConcept: CodeableConcept? = null,
  @SerialName("valueQuantity")
  var valueQuantity: Quantity? = null,
  @SerialName("valueDate")
  var valueDate: String? = null,
  @SerialName("_valueDate")
  var _valueDate: Element? = null,
  @SerialName("valueBoolean")
  var valueBoolean: Boolean? = null,
  @SerialName("_valueBoolean")
  var _valueBoolean: Element? = null,
  @SerialName("valueAttachment")
  var valueAttachment: Attachment? = null,
) {
  /**
   * Hands all five fields to Value.from and asserts the result with !!, so a null from Value.from
   * throws NullPointerException.
   */
  fun toModel(): SubstanceDefinition.Property.Value {
    return SubstanceDefinition.Property.Value.from(
      valueCodeableConcept,
      valueQuantity,
      Date.of(FhirDate.fromString(valueDate), _valueDate),
      dev.ohs.fhir.model.r4b.Boolean.of(valueBoolean, _valueBoolean),
      valueAttachment,
    )!!
  }

  companion object {
    /**
     * Any asX() accessor that returns null leaves its matching fields null; the date text comes
     * from the date value's toString().
     */
    fun fromModel(model: SubstanceDefinition.Property.Value): SubstanceDefinitionPropertyValueSurrogate {
      return SubstanceDefinitionPropertyValueSurrogate(
        model.asCodeableConcept()?.value,
        model.asQuantity()?.value,
        model.asDate()?.value?.value?.toString(),
        model.asDate()?.value?.toElement(),
        model.asBoolean()?.value?.value,
        model.asBoolean()?.value?.toElement(),
        model.asAttachment()?.value,
      )
    }
  }
}
