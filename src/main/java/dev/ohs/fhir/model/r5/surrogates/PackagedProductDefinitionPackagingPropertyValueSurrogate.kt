package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.PackagedProductDefinition
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Serializable form of [PackagedProductDefinition.Packaging.Property.Value], with each choice type
 * and the extension elements of its primitive choices held in separate fields.
 */
@Serializable
public data class PackagedProductDefinitionPackagingPropertyValueSurrogate(
  /** Expected options to provide any of the listed primitive types, and potentially more. */
  @Serializable(with = CodeableConceptSerializer::class)
  public var valueCodeableConcept: CodeableConcept? = null,
  /** Expected options to provide any of the listed primitive types, and potentially more. */
  @Serializable(with = QuantitySerializer::class) public var valueQuantity: Quantity? = null,
  /** Expected options to provide any of the listed primitive types, and potentially more. */
  public var valueDate: String? = null,
  /** Extension container element for [valueDate] */
  public var _valueDate: Element? = null,
  /** Expected options to provide any of the listed primitive types, and potentially more. */
  public var valueBoolean: kotlin.Boolean? = null,
  /** Extension container element for [valueBoolean] */
  public var _valueBoolean: Element? = null,
  /** Expected options to provide any of the listed primitive types, and potentially more. */
  @Serializable(with = AttachmentSerializer::class) public var valueAttachment: Attachment? = null,
) {
  /**
   * Rebuilds the single choice value. The date string and its `_valueDate` extension element are
   * recombined into one Date, and likewise the boolean with `_valueBoolean`. `Boolean` is fully
   * qualified because the bare name means `kotlin.Boolean`, the raw field type here. The `!!`
   * turns a null result from `from` into a NullPointerException.
   */
  public fun toModel(): PackagedProductDefinition.Packaging.Property.Value =
    PackagedProductDefinition.Packaging.Property.Value.from(
      valueCodeableConcept,
      valueQuantity,
      Date.of(FhirDate.fromString(valueDate), _valueDate),
      dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
      valueAttachment,
    )!!

  public companion object {
    /**
     * Each field comes from its own accessor, and the safe calls leave it null when that accessor
     * gives null. A date is split into its string form and its extension element, so both are
     * kept.
     */
    public fun fromModel(
      model: PackagedProductDefinition.Packaging.Property.Value
    ): PackagedProductDefinitionPackagingPropertyValueSurrogate =
      PackagedProductDefinitionPackagingPropertyValueSurrogate(
        valueCodeableConcept = model.asCodeableConcept()?.value,
        valueQuantity = model.asQuantity()?.value,
        valueDate = model.asDate()?.value?.value?.toString(),
        _valueDate = model.asDate()?.value?.toElement(),
        valueBoolean = model.asBoolean()?.value?.value,
        _valueBoolean = model.asBoolean()?.value?.toElement(),
        valueAttachment = model.asAttachment()?.value,
      )
  }
}
