/*
 * Converts a charge item price component between its model class and a flat, serializable form for
 * kotlinx serialization. Each primitive is split into a raw value (type, factor) and a separate
 * Element (_type, _factor). toModel joins these pairs back together and fromModel splits them
 * apart. Lists left out of the input become empty lists in the model, and empty lists are written
 * as null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ChargeItemDefinition
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MoneySerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ChargeItemDefinitionPropertyGroupPriceComponentSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var type: String? = null,
  public var _type: Element? = null,
  public var code: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
  public var factor: @Serializable(with = DoubleSerializer::class) Double? = null,
  public var _factor: Element? = null,
  public var amount: @Serializable(with = MoneySerializer::class) Money? = null,
) {
  /**
   * Requires type to be non-null, because the !! throws NullPointerException when it is absent,
   * even if _type is present. Each value is paired with its Element before the model is built.
   */
  public fun toModel(): ChargeItemDefinition.PropertyGroup.PriceComponent =
      ChargeItemDefinition.PropertyGroup.PriceComponent(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    type = Enumeration.of(ChargeItemDefinition.InvoicePriceComponentType.fromCode(type!!), _type),
    code = code,
    factor = Decimal.of(factor, _factor),
    amount = amount,
  )

  public companion object {
    // A decimal factor whose text form is 1.10 parses to the Double 1.1, so its trailing zero is
    // lost. An absent factor yields null for both factor and _factor.
    public fun fromModel(
      model: ChargeItemDefinition.PropertyGroup.PriceComponent
    ): ChargeItemDefinitionPropertyGroupPriceComponentSurrogate =
        ChargeItemDefinitionPropertyGroupPriceComponentSurrogate(
          id = model.id,
          extension = model.extension.takeUnless { it.isEmpty()  },
          modifierExtension = model.modifierExtension.takeUnless { it.isEmpty()  },
          type = model.type.value?.code,
          _type = model.type.toElement(),
          code = model.code,
          // Converted through the decimal's text form
          factor = model.factor?.value?.toString()?.toDouble(),
          _factor = model.factor?.toElement(),
          amount = model.amount,
        )
  }
}
