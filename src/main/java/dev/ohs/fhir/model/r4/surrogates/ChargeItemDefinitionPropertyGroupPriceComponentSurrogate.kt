/*
 * Converts a charge item definition price component to and from a flat serializable form in which
 * each primitive value sits beside a separate underscore-prefixed Element. The file-level
 * annotation supplies the serializers for doubles, extensions, codeable concepts and money fields.
 * fromModel flattens the model for encoding and toModel rebuilds it after decoding.
 */
@file:UseSerializers(
  DoubleSerializer::class,
  ExtensionSerializer::class,
  CodeableConceptSerializer::class,
  MoneySerializer::class,
)

package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ChargeItemDefinition
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

@Serializable
internal data class ChargeItemDefinitionPropertyGroupPriceComponentSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var code: CodeableConcept? = null,
  var factor: Double? = null,
  var _factor: Element? = null,
  var amount: Money? = null,
) {
  /**
   * A missing type throws NullPointerException through the non-null assertion, and null extension
   * lists become empty lists.
   */
  fun toModel(): ChargeItemDefinition.PropertyGroup.PriceComponent {
    return ChargeItemDefinition.PropertyGroup.PriceComponent(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      Enumeration.of(
        type!!.let { ChargeItemDefinition.InvoicePriceComponentType.fromCode(it) },
        _type,
      ),
      code,
      Decimal.of(factor, _factor),
      amount,
    )
  }

  companion object {
    /**
     * Empty extension lists become null rather than empty lists, and the type enum is stored as
     * its code string.
     */
    fun fromModel(
      model: ChargeItemDefinition.PropertyGroup.PriceComponent,
    ): ChargeItemDefinitionPropertyGroupPriceComponentSurrogate {
      // The factor passes through its string form, so a value of 1.5 becomes "1.5" and then 1.5 as
      // a Double.
      return ChargeItemDefinitionPropertyGroupPriceComponentSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.modifierExtension.ifEmpty { null },
        model.type.value?.let { it.code },
        model.type.toElement(),
        model.code,
        model.factor?.let { it.value?.toString()?.toDouble() },
        model.factor?.toElement(),
        model.amount,
      )
    }
  }
}
